/*
 * Loads the pin table for one device from an XML resource into a map of port name to pin list,
 * plus per-port default strings. The constructor first scans the given file for a Dependence
 * element whose DependenceFileName attribute names another file under resource/PortInformation; if
 * one is found, that file is read instead. Reading walks StAX start elements in document order.
 * Each PORTKey opens a new, empty pin list and records its pmcDefault and pmDefault attributes,
 * and each later PORTpin becomes a PortPin appended to the list of the most recent PORTKey.
 * Results are read back through the three getters after construction.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.port.PortUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class GetdevicePORTinformation {

	/**
	 * Path actually read; the constructor replaces it with the dependency target when the scan
	 * reports one.
	 */
	private String pininforPath = "";
	/**
	 * Built by setPath from a DependenceFileName attribute; stays empty until such an attribute is
	 * seen.
	 */
	private String newpinpath = "";
	/**
	 * Ordered by MapKeyComparator so ports iterate letter prefix first, then by number; stays null
	 * when the resource cannot be found.
	 */
	private SortedMap<String, ArrayList<PortPin>> portInfo;
	protected SortedMap<String, String> pmcDefaultValue;
	protected SortedMap<String, String> pmDefaultValue;
	/**
	 * These two strings hold the defaults of the PORTKey being parsed until readPininfor moves
	 * them into the maps and clears them.
	 */
	protected String pmDefaultValueStr = "";
	protected String pmcDefaultValueStr = "";

	public GetdevicePORTinformation(String pinpath) {

		// Information xml path entered
		if (checkDependency(pinpath)) {
			pininforPath = newpinpath;
		} else {
			pininforPath = pinpath;
		}
		// Parsing happens once, here; the getters return only what this call built.
		readPininfor(pininforPath);
	}

	/**
	 * Returns true when the file holds a Dependence element with a DependenceFileName attribute,
	 * and also when the path does not resolve to a resource at all. Every start element goes
	 * through setPath, so a later matching element overwrites newpinpath.
	 */
	private boolean checkDependency(String pathcheck) {
		// check dependency flag and new path
		URL fileURL = PortUtility.getEntry(pathcheck);

		boolean dependency = false;

		if (fileURL == null) {

			pininforPath = null;
			dependency = true;
			return dependency;
		}

		try {
			XMLInputFactory inputFactory = XMLInputFactory.newDefaultFactory();
			// External entities are turned off so the parser does not pull in other documents
			// referenced from the file.
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// read  XML file done line by line
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					// set new path
					dependency = setPath(dependency, event);
				}
			}

			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			
			// On a read or parse error the flag keeps the value it had reached, so a dependency
			// found before the error is still used.
			PortUtility.logException(getClass(), "check error", e);
		}
		return dependency;
	}

	/**
	 * Only a Dependence element can change the flag, and only from false to true; other elements
	 * return the incoming value unchanged. For DependenceFileName X the new path becomes
	 * resource/PortInformation/X.xml.
	 */
	private boolean setPath(boolean dependency, XMLEvent event) {
		StartElement startElement = event.asStartElement();
		// read data in dependence
		if ("Dependence".equals(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// set new path
				if ("DependenceFileName".equals(attribute.getName().toString())) {
					newpinpath = "resource/PortInformation/"
							+ attribute.getValue() + ".xml";
					dependency = true;
				}
			}
			return dependency;
		}
		return dependency;
	}

	private void readPininfor(String pininforPath) {

		URL fileURL = PortUtility.getEntry(pininforPath);
		// A path with no resource leaves portInfo and both default maps null.
		if (fileURL == null) {
			return;
		}

		try {
			InputStream in = fileURL.openStream();

			// read xml
			XMLInputFactory inputFactory = XMLInputFactory.newDefaultFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// Set PORT Information
			portInfo = new TreeMap<>(new MapKeyComparator());
			// The default maps use natural String order, unlike portInfo.
			pmcDefaultValue = new TreeMap<String, String>();
			pmDefaultValue = new TreeMap<String, String>();
			// Carried across events so each PORTpin attaches to the last PORTKey seen.
			String curPortName = "";
			// read  XML file done line by line
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					// set port name
					curPortName = setPORTname(curPortName, startElement);
					// Runs on every start element, but the strings are cleared after each put, so
					// a PORTKey's defaults are stored once under its own name. A PORTKey without
					// pmDefault or pmcDefault gets no entry in that map.
					if (!curPortName.isEmpty()) {
						if (!pmDefaultValueStr.isEmpty()) {
							pmDefaultValue.put(curPortName, pmDefaultValueStr);
							pmDefaultValueStr = "";
						}
						if (!pmcDefaultValueStr.isEmpty()) {
							pmcDefaultValue
									.put(curPortName, pmcDefaultValueStr);
							pmcDefaultValueStr = "";
						}
					}
					// set pin infor
					setPininfor(curPortName, startElement);
				}
			}

			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			
			// After an error the maps keep the ports and pins parsed up to that point.
			PortUtility.logException(getClass(), "Pininfor error", e);
		}

	}

	/**
	 * Returns the portName of a PORTKey element, or curPortName unchanged for any other element. A
	 * repeated portName replaces the earlier list with a new empty one, dropping pins already
	 * collected for it.
	 */
	private String setPORTname(String curPortName, StartElement startElement) {
		// set port name according to event
		if (startElement.getName().getLocalPart().equals("PORTKey")) {
			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// set port name for distinction， initialize 
				if ("portName".equals(attribute.getName().toString())) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> portPins = new ArrayList<PortPin>();
					portInfo.put(curPortName, portPins);
					// set pmc default infor
				} else if ("pmcDefault".equals(attribute.getName().toString())) {
					pmcDefaultValueStr = attribute.getValue();
					// set pm default infor
				} else if ("pmDefault".equals(attribute.getName().toString())) {
					pmDefaultValueStr = attribute.getValue();
				}
			}
			return curPortName;
		}
		return curPortName;
	}

	/**
	 * Each non-empty attribute name is offered to every setter below, and each setter acts only on
	 * its own name, so unknown attributes are ignored. A pin read before any PORTKey has an empty
	 * port name and is built but not stored.
	 */
	private void setPininfor(String curPortName, StartElement startElement) {
		if (startElement.getName().getLocalPart().equals("PORTpin")) {
			PortPin portPin = new PortPin();
			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// read pin attributes and set pin information
				if (!attribute.getName().toString().isEmpty()) {
					String attr = attribute.getValue();
					setPinName(portPin, attribute, attr);
					setIO(portPin, attribute, attr);
					setPullup(portPin, attribute, attr);
					setTTLbuffer(portPin, attribute, attr);
					setInputBuffer(portPin, attribute, attr);
					setNchan(portPin, attribute, attr);
					setOutputCurrent(portPin, attribute, attr);
					setCCS15(portPin, attribute, attr);
					setPMC(portPin, attribute, attr);
					setPMCT(portPin, attribute, attr);
					setPMCE(portPin, attribute, attr);
					setPIMxRegistor(portPin, attribute, attr);
				}
			}
			if (portInfo.containsKey(curPortName)) {
				portInfo.get(curPortName).add(portPin);
			}

			return;
		}
	}

	private void setPinName(PortPin portPin, Attribute attribute,
			String attr) {
		if ("pinName".equals(attribute.getName().toString())) {
			portPin.setPinName(attr);
		}
	}

	private void setIO(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PinInputOutput".equals(attribute.getName().toString())) {
			portPin.setPinInputOutput(attr);
		}
	}

	private void setPullup(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PullupRegistor".equals(attribute.getName().toString())) {
			portPin.setPullup(attr);
		}
	}

	private void setTTLbuffer(PortPin portPin, Attribute attribute,
			String attr) {
		if ("TTLbuffer".equals(attribute.getName().toString())) {
			portPin.setTTLbuffer(attr);
		}
	}

	private void setInputBuffer(PortPin portPin, Attribute attribute,
			String attr) {
		if ("InputBuffer".equals(attribute.getName().toString())) {
			portPin.setInputBuffer(attr);
		}
	}

	private void setNchan(PortPin portPin, Attribute attribute,
			String attr) {
		if ("NchOpenDrain".equals(attribute.getName().toString())) {
			portPin.setNchOpenDrain(attr);
		}
	}

	private void setOutputCurrent(PortPin portPin, Attribute attribute,
			String attr) {
		if ("CCDERegistor".equals(attribute.getName().toString())) {
			portPin.setOutputCurrent(attr);
		}
	}

	private void setCCS15(PortPin portPin, Attribute attribute,
			String attr) {
		if ("CCS15".equals(attribute.getName().toString())) {
			portPin.setCCS15(attr);
		}
	}

	private void setPMC(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PMCRegistor".equals(attribute.getName().toString())) {
			portPin.setPMC(attr);
		}
	}

	private void setPMCT(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PMCTRegistor".equals(attribute.getName().toString())) {
			portPin.setPMCT(attr);
		}
	}

	private void setPMCE(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PMCERegistor".equals(attribute.getName().toString())) {
			portPin.setPMCE(attr);
		}
	}

	private void setPIMxRegistor(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PIMxRegistor".equals(attribute.getName().toString())) {
			portPin.setTTLbuffer(attr);
		}
	}

	// input information xml file path
	public void setPath(String path) {
		// Only stores the path; nothing is re-read, so the getters keep returning the data parsed
		// by the constructor.
		pininforPath = path;
	}

	/**
	 * Returns the map itself, so changes made by a caller are seen by every other holder of it.
	 */
	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {

		return portInfo;
	}

	public SortedMap<String, String> getPMCDefaultValue() {

		return pmcDefaultValue;
	}

	public SortedMap<String, String> getPMDefaultValue() {

		return pmDefaultValue;
	}
}
