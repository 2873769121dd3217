/*
 * Builds a list of serial units from an XML resource whose URL comes from SerialUtility.getEntry,
 * parsing it with a StAX event reader inside the constructor. Each "Item" start element opens a
 * new SerialUnit. Each later "Channel" start element becomes a SerialChannel on the most recent
 * unit, whatever the nesting. Parse or I/O errors are logged, not thrown, so the list may be empty
 * or hold only the units read before the failure.
 */
package com.velrator.cg.components.serial.sau.ip1.ui;

import com.velrator.cg.components.serial.SerialUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class GetdeviceSerialInformation {

	/**
	 * Filled only during construction; getSerialUnits hands out this same list, so callers'
	 * changes affect it.
	 */
	private List<SerialUnit> serialUnits = new ArrayList<SerialUnit>();

	/**
	 * GetdeviceSerialInformation constructor
	 * 
	 * @param path
	 *            the path of SerialInfo file
	 */
	public GetdeviceSerialInformation(String path) {
		// A path that resolves to no URL leaves the list empty and logs nothing.
		readInfor(path);
	}

	/**
	 * get All SerialUnits
	 * 
	 * @return the list of SerialUnits
	 */
	public List<SerialUnit> getSerialUnits() {
		return this.serialUnits;
	}

	/**
	 * read SerialInfo information from SerialInfo file
	 * 
	 * @param path
	 *            the path of SerialInfo file
	 */
	private void readInfor(String path) {
		URL fileURL = SerialUtility.getEntry(path);
		if (fileURL == null) {
			return;
		}

		InputStream in = null;
		try {
			in = fileURL.openStream();
			// First create a new XMLInputFactory
			XMLInputFactory inputFactory = XMLInputFactory.newDefaultFactory();
			// do not resolve external entities
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// Setup a new eventReader
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			// read the XML document
			SerialUnit su = null;
			// su holds the unit that is currently open and carries across elements until the next
			// "Item" replaces it.
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					SerialUnit suTmp = this.setAndGetSerialUnit(startElement);
					// Elements seen before the first "Item" are skipped, including any "Channel",
					// because there is no unit yet to attach them to.
					if (null == su && null == suTmp) {
						continue;
					} else {
						if (null != suTmp) {
							su = suTmp;
							serialUnits.add(su);
						}
						// Runs for "Item" elements too, but setChannel ignores any element not
						// named "Channel", so only real channel elements are added.
						this.setChannel(startElement, su);
					}
				}

			}
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			SerialUtility.logException(getClass(),
					"parse SerialInfo error", e);
		} finally {
			try {
				if (null != in) {
					in.close();
				}
			} catch (Exception ex) {
				SerialUtility.logException(getClass(),
						"parse SerialInfo error", ex);
			}
		}
	}

	/**
	 * set and return SerialUnit
	 * 
	 * @param startElement
	 *            XMLStartElement
	 * @return the new SerialUnit for an Item element, otherwise null
	 */
	@SuppressWarnings("rawtypes")
	private SerialUnit setAndGetSerialUnit(StartElement startElement) {
		// Matches on the local name only, so a namespace prefix on the element does not stop it
		// from matching.
		if (startElement.getName().getLocalPart().equals("Item")) {
			SerialUnit su = new SerialUnit();
			Iterator itr = startElement.getAttributes();

			while (itr.hasNext()) {
				Attribute attribute = (Attribute) itr.next();
				// Attribute names are compared through QName.toString(), which adds "{uri}" before
				// namespaced names, so only attributes without a namespace hit these cases.
				if (!(attribute.getName().toString().isEmpty())) {
					String attr = attribute.getValue();
					switch (attribute.getName().toString()) {
					case "Chip":
						su.setChips(attr);
						break;
					case "Channel":
						su.setChannel(attr);
						break;
					case "MacroName":
						su.setType(attr);
						break;
					default:
						break;
					}
				}
			}
			// Attributes that are missing leave the matching fields null.
			return su;
		}
		return null;
	}

	/**
	 * set SerialChannel
	 * 
	 * @param startElement
	 *            XMLStartElement
	 * @param parent
	 *            parent SerialUnit
	 */
	@SuppressWarnings("rawtypes")
	private void setChannel(StartElement startElement, SerialUnit parent) {
		if (startElement.getName().getLocalPart().equals("Channel")) {
			SerialChannel sc = new SerialChannel();
			Iterator itr = startElement.getAttributes();

			while (itr.hasNext()) {

				Attribute attribute = (Attribute) itr.next();
				String attr = attribute.getValue();
				switch (attribute.getName().toString()) {
				case "Chip":
					sc.setChip(attr);
					break;
				case "Channel":
					sc.setChannel(attr);
					break;
				case "PIOR1":
					sc.setPior1(attr);
					break;
				case "UART":
					sc.setUart(attr);
					break;
				case "CSI":
					sc.setCsi(attr);
					break;
				case "IIC":
					sc.setIic(attr);
					break;
				case "NoDataFlash":
					// Only the exact value "Yes" sets the flag; "yes", any other value or no
					// attribute leaves it false.
					sc.setNoFlashData("Yes".equals(attr));
					break;
				default:
					break;
				}
			}
			// A channel with no or empty Chip inherits the unit's chips value: for Item Chip="A"
			// followed by Channel Channel="0", the channel's chip becomes "A".
			if (null == sc.getChip() || sc.getChip().equals("")) {
				sc.setChip(parent.getChips());
			}
			parent.getChannels().add(sc);
		}
	}

	/**
	 * Bean
	 *
	 */
	public static class SerialUnit {

		private String chips;
		private String channel;
		private String type;
		/**
		 * The parser appends channels through getChannels(), so setChannels replaces the list that
		 * later parsing would add to.
		 */
		private List<SerialChannel> channels = new ArrayList<SerialChannel>();

		public String getChips() {
			return chips;
		}

		public void setChips(String chips) {
			this.chips = chips;
		}

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public List<SerialChannel> getChannels() {
			return channels;
		}

		public void setChannels(List<SerialChannel> channels) {
			this.channels = channels;
		}
	}
	
	/**
	 * Bean
	 *
	 */
	public static class SerialChannel {

		private String chip;
		private String channel;
		private String pior1;
		private String uart;
		private String csi;
		private String iic;
		private boolean isNoFlashData;

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public String getPior1() {
			return pior1;
		}

		public void setPior1(String pior1) {
			this.pior1 = pior1;
		}

		public String getUart() {
			return uart;
		}

		public void setUart(String uart) {
			this.uart = uart;
		}

		public String getCsi() {
			return csi;
		}

		public void setCsi(String csi) {
			this.csi = csi;
		}

		public String getIic() {
			return iic;
		}

		public void setIic(String iic) {
			this.iic = iic;
		}

		public String getChip() {
			return chip;
		}

		public void setChip(String chip) {
			this.chip = chip;
		}

		public boolean isNoFlashData() {
			return isNoFlashData;
		}

		public void setNoFlashData(boolean isNoFlashData) {
			this.isNoFlashData = isNoFlashData;
		}

	}
}
