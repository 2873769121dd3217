/*
 * DeviceInfo for every package not in the BGA/LGA class; after the shared parsing it reads
 * per-side pin counts from the first PinCount element.
 */
package com.velrator.cg.pins.model.info;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QfpDeviceInfo extends DeviceInfo {
	private final static String PIN_COUNT = "PinCount";
	private final static String LEFT = "Left";
	private final static String RIGHT = "Right";
	private final static String TOP = "Top";
	private final static String BOTTOM = "Bottom";
	
	private int pinCntLeft;
	private int pinCntBottom;
	private int pinCntRight;
	private int pinCntTop;
	
	public QfpDeviceInfo(){
		super();
		// Set regardless of the actual name, so LQFP or SOP packages also report QFP.
		setPkgType(PackageType.QFP);
		pinCntBottom = 0;
		pinCntLeft = 0;
		pinCntRight = 0;
		pinCntTop = 0;
	}

	@Override
	public void parseDocument(Document doc){
		super.parseDocument(doc);
		NodeList nodes = doc.getElementsByTagName(PIN_COUNT);
		// Only the first PinCount element is read, and the counts stay 0 when there is none.
		if(nodes.getLength() > 0){
			Node node = nodes.item(0);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
	           Element element = (Element) node;
	           // A side attribute that is missing reads as "", which Integer.valueOf rejects with
	           // a NumberFormatException.
	           pinCntLeft = Integer.valueOf(element.getAttribute(LEFT));
	           pinCntRight = Integer.valueOf(element.getAttribute(RIGHT));
	           pinCntTop = Integer.valueOf(element.getAttribute(TOP));
	           pinCntBottom = Integer.valueOf(element.getAttribute(BOTTOM));
			}
		}
		
	}

	public int getPinCntLeft() {
		return pinCntLeft;
	}

	public int getPinCntBottom() {
		return pinCntBottom;
	}

	public int getPinCntRight() {
		return pinCntRight;
	}

	public int getPinCntTop() {
		return pinCntTop;
	}
}
