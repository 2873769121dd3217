/*
 * Describes a device: family name, package name, part number, package type, pin count and marker
 * corner. parseDocument reads only the marker location from XML. serialize and deserialize move
 * the name, part number and pin count through a Memento under the keys Family, PartNumber and
 * PinCount, so the package name, type and marker are not saved.
 */
package com.velrator.cg.pins.model.info;

import com.velrator.cg.core.service.serialize.Memento;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeviceInfo {

	private static final String MARKER_LOCATION = "MarkerLocation";

	public static final String NAME = "Family";

	public static final String PART_NUM = "PartNumber";

	public static final String PIN_COUNT = "PinCount";

	private String devName = "";

	private String devPkgName = "";

	private String devPartNum = "";

	private PackageType pkgType;

	private int pinCount;

	private MarkLocation markLocate;

	/**
	 * BOTTOM_LEFT and 0 stay in effect until parseDocument or deserialize replaces them.
	 */
	public DeviceInfo() {
		this.markLocate = MarkLocation.BOTTOM_LEFT;
		this.pinCount = 0;
	}

	public void parseDocument(Document doc) {
		
		if(doc == null){
			return;
		}

		NodeList nodes;
		
		// get Marker Location
		nodes = doc.getElementsByTagName(MARKER_LOCATION);
		if (nodes.getLength() > 0) {
			Node markerNode = nodes.item(0);
			String location = markerNode.getTextContent();
			// valueOf needs text that exactly matches a constant, such as "TOP_RIGHT"; any other
			// text, including surrounding whitespace, throws IllegalArgumentException.
			this.markLocate = MarkLocation.valueOf(location);
		}
	}

	public void setPkgType(PackageType pkg) {
		this.pkgType = pkg;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getDevPkgName() {
		return devPkgName;
	}

	public void setDevPkgName(String devPkgName) {
		this.devPkgName = devPkgName;
	}

	public String getDevPartNum() {
		return devPartNum;
	}

	public void setDevPartNum(String devPartNum) {
		this.devPartNum = devPartNum;
	}

	public PackageType getPkgType() {
		return pkgType;
	}

	public int getPinCount() {
		return pinCount;
	}

	public void setPinCount(int cnt) {
		this.pinCount = cnt;
	}

	public MarkLocation getMarkLocate() {
		return this.markLocate;
	}

	// Serialize CG Device Info
	public Memento serialize(){
		// Creates root Memento
		Memento memento = new Memento("com.velrator.cg.pin.allocator.device", DeviceInfo.class.toString());
		// Puts info
		memento.putString(NAME, this.devName);
		memento.putString(PART_NUM, this.devPartNum);
		memento.putInteger(PIN_COUNT, this.pinCount);
		return memento;
	}

	// Deserialize CG Device Info
	public void deserialize(Memento memento) {
		// Replaces only the three serialized fields; the package name, type and marker location
		// are left as they were.
		this.devName= memento.getString(NAME);
		this.devPartNum = memento.getString(PART_NUM);
		this.pinCount = memento.getInteger(PIN_COUNT);
	}
}
