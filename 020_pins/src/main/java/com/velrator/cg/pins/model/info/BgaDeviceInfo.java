/*
 * Adds the BGA grid size to device info. After the base class reads the marker location, it reads
 * the Row and Column attributes of the first PinCount element into the per-row and per-column
 * counts. Both counts stay 0 if the document is null or has no such element.
 */
package com.velrator.cg.pins.model.info;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BgaDeviceInfo extends DeviceInfo {

	// element
	private static final String PIN_COUNT = "PinCount";

	// attribute
	private static final String ROW = "Row";

	private static final String COLUMN = "Column";

	private int pinCntPerRow;

	private int pinCntPerColumn;

	public BgaDeviceInfo() {
		super.setPkgType(PackageType.BGA);
		this.pinCntPerRow = 0;
		this.pinCntPerColumn = 0;
	}

	@Override
	public void parseDocument(Document doc) {

		// Called before the null check, and the base method returns early on null itself.
		super.parseDocument(doc);

		if (doc == null) {
			return;
		}

		NodeList nodes;

		// get Pin Count Per Row / Column
		nodes = doc.getElementsByTagName(PIN_COUNT);
		if (nodes.getLength() > 0) {
			Node node = nodes.item(0);
			if (node.getNodeType() ==  Node.ELEMENT_NODE) {
				Element element = (Element) node;
				// A non-numeric attribute makes Integer.valueOf throw NumberFormatException; if
				// Row fails, the column count keeps its old value.
				this.pinCntPerRow = Integer.valueOf(element.getAttribute(ROW));
				this.pinCntPerColumn = Integer.valueOf(element.getAttribute(COLUMN));
			}
		}
	}

	public int getPinCntPerRow() {
		return pinCntPerRow;
	}

	public int getPinCntPerColumn() {
		return pinCntPerColumn;
	}



}
