/*
 * Root allocatable of the port tree. On initialize it builds the pin-info XML path from the
 * project's platform group and pin count and parses it through GetdevicePORTinformation. It then
 * adds one PortChan child per port name, in the comparator's order, with subclasses supplying each
 * PortChan through addNewPortChan. getAllPortItems walks the two-level tree down to its PortItem
 * leaves, and getAdapter hands out a single cached tag customizer.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public abstract class Port extends EditorGeneratedAllcatable {
	// collection of port
	protected PortConfiguraitonTagCustomize customTagCollection;

	// channel information
	protected String pininforPath = "";
	protected String pinpack = "";
	protected SortedMap<String, ArrayList<PortPin>> portinfor;
	protected String devicename = "";
	protected GetdevicePORTinformation getport;

	protected String getSettingId() {
		return IP1Constants.IP1PORT;
	}

	@Override
	public String getId() {
		return IP1Constants.PORT_ID;
	}

	@Override
	public String getName() {

		return IP1Constants.PORT_NAME;
	}

	@Override
	public String getType() {

		return IP1Constants.PORT_TYPE;
	}

	public String getMappingKey() {
		return IP1Constants.PORT_MAPPING_KEY;
	}

	// initialize
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		ICGProject cgProject = getAllocator().getContext().getProject();
		IPlatform platform = PlatformUtility.getPlatform(cgProject);
		
		// get pin package
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		// For group G and pin count 64 this gives resource/PortInformation/G/PinInfo_G_64pin.xml.
		pininforPath = "resource/PortInformation/" + devicename
				+ "/PinInfo_" + devicename + "_" + pinpack + "pin.xml";
		
		// Must run after the path is set and before addPortChildren, which iterates the map this
		// call fills.
		getPortInformation();
		addPortChildren();
	}

	public List<PortItem> getAllPortItems() {
		// initialize results List
		List<PortItem> portItems = new ArrayList<PortItem>();

		// Get all port items of every port channel and add to list
		Collection<Allocatable> portChains = getChildren();
		// Each child is cast to PortChan and each grandchild to PortItem, so any other child type
		// raises ClassCastException.
		for (Allocatable portChain : portChains) {
			PortChan chan = (PortChan) portChain;
			Collection<Allocatable> items = chan.getChildren();
			for (Allocatable item : items) {
				portItems.add((PortItem) item);
			}
		}

		// return List
		return portItems;
	}

	// read port infor using xml file path
	protected void getPortInformation() {
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
	}

	// add Port Children
	protected void addPortChildren() {

		// A missing XML resource leaves the map null, and the port then gets no channels.
		if (portinfor != null) {
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor
					.entrySet()) {
				PortChan portn = addNewPortChan(port.getKey());
				// The channel is the key with its first four characters cut off, so PORT12 gives
				// 12; a key shorter than four characters throws.
				portn.setChannel(ChannelLevel.LEVEL1, port.getKey()
						.substring(4));
				portn.setPinpack(pinpack);
				addChild(portn);
			}
		}
	}

	protected abstract PortChan addNewPortChan(String portName);

	public String getpinpackage() {
		return pinpack;
	}

	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		return portinfor;
	}
	
	public String getDevicename() {
		return devicename;
	}

	@Override
	public <T> T getAdapter(final Class<T> adapterType) {
		// The customizer is created on first request and reused afterwards; other adapter types go
		// to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		} else {
			return (T) super.getAdapter(adapterType);
		}
	}
}
