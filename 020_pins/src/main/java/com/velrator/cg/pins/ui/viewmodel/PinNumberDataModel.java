/*
 * Wraps every pin in the allocator's pin-id map in a PinNumberModel built from its pin number.
 * Each model is stored in a list in map iteration order and in a map keyed by pin number, and
 * read-only views are exposed.
 */
package com.velrator.cg.pins.ui.viewmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinNumberDataModel {
	private Map<String, PinNumberModel> pinNumberMap;
	private List<PinNumberModel> pinList;

	public PinNumberDataModel(IPinAllocator allocator) {
		pinNumberMap = new HashMap<String, PinNumberModel>();
		pinList = new ArrayList<PinNumberModel>();
		for (PinInfoBase pinInfo : allocator.getModelInfo().getPinInfoIdMap().values()) {
			PinNumberModel model = new PinNumberModel(allocator, pinInfo.getPinNum());
			pinList.add(model);
			// If two pins report the same pin number, the map keeps only the later model while the
			// list holds both.
			pinNumberMap.put(pinInfo.getPinNum(), model);
		}
	}

	public List<PinNumberModel> getData() {
		return Collections.unmodifiableList(pinList);
	}

	public Map<String, PinNumberModel> getPinNumberMap() {
		return Collections.unmodifiableMap(pinNumberMap);
	}
}
