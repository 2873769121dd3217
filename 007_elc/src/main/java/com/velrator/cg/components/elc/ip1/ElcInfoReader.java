/*
 * Loads an XML file of event link data once, at construction, into two lists, then filters them
 * for one device's pin count and ROM size. The constructor stores the device values and parses at
 * once. Each start element is offered to both the source parser (EventItem elements) and the
 * destination parser (Module elements), which build one record per element by passing every
 * attribute through a row of name-matching setters. getDesInfo keeps destinations whose pin-count
 * and ROM-size lists admit the device. getSrcInfo applies the same test to sources and also drops
 * those sharing the given destination's moduleId.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.elc.ELCUtility;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class ElcInfoReader {
	private String infoPath;
	/**
	 * Device values, compared by exact string equality against each trimmed entry of an element's
	 * pinCount and romSize lists, so "064" would not match "64".
	 */
	private String pinCount;
	private String romSize;
	/**
	 * Filled in document order by readELCinfor; both lists stay null if opening the file or
	 * creating the reader fails, because they are created only after those steps.
	 */
	private List<ElcDesInfo> desInfo;
	private List<ElcSrcInfo> srcInfo;

	public ElcInfoReader(String path, String pinCount, String romSize) {
		this.infoPath = path;
		this.pinCount = pinCount;
		this.romSize = romSize;
		// Parsing happens here, so the getters can be used as soon as construction returns; a read
		// error is only logged, not thrown.
		readELCinfor(this.infoPath);
	}

	private void readELCinfor(String elcINfoPaht) {
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support is off and the external DTD and schema access properties are empty, so
			// the parser resolves no external entities or schemas named in the file.
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
			inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalSchema", "");
			InputStream in = ELCUtility.getInputStream(elcINfoPaht);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			this.srcInfo = new ArrayList<ElcSrcInfo>();
			this.desInfo = new ArrayList<ElcDesInfo>();
			while (eventReader.hasNext()) {
				XMLEvent event = (XMLEvent) eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					parseSourceData(startElement);
					// Both parsers see every start element, but each acts only on its own element
					// name, matched ignoring case, so one element yields at most one record.
					parseDestinationData(startElement);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			// Failures are logged and swallowed; records parsed before the error stay in the
			// lists.
			ELCUtility.logException(ELCUtility.class, "Error reading Event Link Info file", e);
		}
	}

	private void parseSourceData(StartElement startElement) {
		if ("EventItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			ElcSrcInfo info = new ElcSrcInfo();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// Names are compared by the attribute's full name text, so an attribute in a
				// namespace, whose text carries the namespace in braces, matches none of the
				// setters.
				if (!attribute.getName().toString().isEmpty()) {
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					// Every setter is called for every attribute, and each stores the value only
					// when the name equals its own key ignoring case; unknown attributes are
					// ignored, and an absent attribute leaves that field of the record untouched.
					setSrcItemId(info, attr, attrname);
					setSrcEnName(info, attr, attrname);
					setSrcJpName(info, attr, attrname);
					setSrcRegName(info, attr, attrname);
					setSrcPinCount(info, attr, attrname);
					setSrcRomSize(info, attr, attrname);
					setSrcModuleId(info, attr, attrname);
				}
			}
			// The record is added even when none of its attributes matched.
			this.srcInfo.add(info);
		}
	}

	private void parseDestinationData(StartElement startElement) {
		if ("Module".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			ElcDesInfo info = new ElcDesInfo();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if (!attribute.getName().toString().isEmpty()) {
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					setDesModuleId(info, attr, attrname);
					setDesEnName(info, attr, attrname);
					setDesJpName(info, attr, attrname);
					setDesValueName(info, attr, attrname);
					setDesPinCount(info, attr, attrname);
					setDesRomSize(info, attr, attrname);
				}
			}
			this.desInfo.add(info);
		}
	}

	private void setDesModuleId(ElcDesInfo info, String attr, String attrname) {
		if ("moduleId".equalsIgnoreCase(attrname)) {
			info.setModuleId(attr);
		}
	}

	private void setDesEnName(ElcDesInfo info, String attr, String attrname) {
		if ("enName".equalsIgnoreCase(attrname)) {
			info.setEnName(attr);
		}
	}
	
	private void setDesJpName(ElcDesInfo info, String attr, String attrname) {
		if ("jpName".equalsIgnoreCase(attrname)) {
			info.setJpName(attr);
		}
	}
	
	private void setDesValueName(ElcDesInfo info, String attr, String attrname) {
		if ("regValue".equalsIgnoreCase(attrname)) {
			info.setRegValue(attr);
		}
	}
	
	private void setDesPinCount(ElcDesInfo info, String attr, String attrname) {
		if ("pinCount".equalsIgnoreCase(attrname)) {
			List<String> pinCounts = new LinkedList<>();
			// A value such as "48, 64" becomes ["48", "64"]; an empty value becomes a one-element
			// list holding an empty string, which matches only an empty device value.
			for (String pinCount : attr.split(",")) {
				pinCounts.add(pinCount.trim());
			}
			info.setPinCount(pinCounts);
		}
	}
	
	private void setDesRomSize(ElcDesInfo info, String attr, String attrname) {
		if ("romSize".equalsIgnoreCase(attrname)) {
			List<String> romSizes = new LinkedList<>();
			for (String romSize : attr.split(",")) {
				romSizes.add(romSize.trim());
			}
			info.setRomSize(romSizes);
		}
	}
	
	private void setSrcItemId(ElcSrcInfo info, String attr, String attrname) {
		if ("itemId".equalsIgnoreCase(attrname)) {
			info.setItemId(attr);
		}
	}

	private void setSrcEnName(ElcSrcInfo info, String attr, String attrname) {
		if ("enName".equalsIgnoreCase(attrname)) {
			info.setEnName(attr);
		}
	}
	
	private void setSrcJpName(ElcSrcInfo info, String attr, String attrname) {
		if ("jpName".equalsIgnoreCase(attrname)) {
			info.setJpName(attr);
		}
	}

	private void setSrcRegName(ElcSrcInfo info, String attr, String attrname) {
		if ("regName".equalsIgnoreCase(attrname)) {
			info.setRegName(attr);
		}
	}
	
	private void setSrcPinCount(ElcSrcInfo info, String attr, String attrname) {
		if ("pinCount".equalsIgnoreCase(attrname)) {
			List<String> pinCounts = new LinkedList<>();
			// Same comma splitting and trimming as for destinations.
			for (String pinCount : attr.split(",")) {
				pinCounts.add(pinCount.trim());
			}
			info.setPinCount(pinCounts);
		}
	}
	
	private void setSrcRomSize(ElcSrcInfo info, String attr, String attrname) {
		if ("romSize".equalsIgnoreCase(attrname)) {
			List<String> romSizes = new LinkedList<>();
			for (String romSize : attr.split(",")) {
				romSizes.add(romSize.trim());
			}
			info.setRomSize(romSizes);
		}
	}
	
	private void setSrcModuleId(ElcSrcInfo info, String attr, String attrname) {
		if ("moduleId".equalsIgnoreCase(attrname)) {
			info.setModuleId(attr);
		}
	}
	/**
	 * The function for getting the User's destination infor
	 */
		
	public List<ElcDesInfo> getDesInfo() {
		// Builds a new list on each call, holding the same parsed record objects in file order.
		List<ElcDesInfo> desInfoCopy = new LinkedList<ElcDesInfo>();
		for (ElcDesInfo elcDesInfo : desInfo) {
			if (isSupportDes(elcDesInfo)) {
				desInfoCopy.add(elcDesInfo);
			}
		}
		return desInfoCopy;
	}
	
	private boolean isSupportDes(ElcDesInfo elcDesInfo) {
		List<String> pinCounts = elcDesInfo.getPinCount();
		// A null list means the element sets no restriction on that value. Example: device pin
		// count "64" against ["48", "64"] passes, but ROM size "128" against ["256"] drops the
		// record.
		if (pinCounts != null && !pinCounts.contains(this.pinCount)) {
			return false;
		}
		List<String> romSizes = elcDesInfo.getRomSize();
		if (romSizes != null && !romSizes.contains(this.romSize)) {
			return false;
		}
		return true;
	}
	
	/**
	 * The function for getting the User's Source infor
	 */
		
	public List<ElcSrcInfo> getSrcInfo(ElcDesInfo desInfo) {
		// The destination's moduleId is dereferenced for every source that passes the pin and ROM
		// checks, so it must not be null then.
		List<ElcSrcInfo> srcInfoCopy = new LinkedList<ElcSrcInfo>();
		for (ElcSrcInfo elcSrcInfo : srcInfo) {
			if (isSupportSrc(desInfo, elcSrcInfo)) {
				srcInfoCopy.add(elcSrcInfo);
			}
		}
		return srcInfoCopy;
	}
	
	private boolean isSupportSrc(ElcDesInfo desInfo, ElcSrcInfo srcInfo) {
		List<String> pinCounts = srcInfo.getPinCount();
		if (pinCounts != null && !pinCounts.contains(this.pinCount)) {
			return false;
		}
		List<String> romSizes = srcInfo.getRomSize();
		if (romSizes != null && !romSizes.contains(this.romSize)) {
			return false;
		}
		String moduleId = srcInfo.getModuleId();
		// A source whose moduleId equals the destination's is excluded; a source with no moduleId
		// compares unequal and is kept.
		if (desInfo.getModuleId().equals(moduleId)) {
			return false;
		}
		return true;
	}
}
