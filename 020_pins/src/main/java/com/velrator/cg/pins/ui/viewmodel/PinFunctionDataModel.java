/*
 * Wraps every function in the allocator's function-id map in a PinFunctionModel created from its
 * id. Each model is kept both in a list in map iteration order and in a map keyed by function
 * name. The getters return read-only views of these collections.
 */
package com.velrator.cg.pins.ui.viewmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinFunctionDataModel {
	private Map<String, PinFunctionModel> pinFunctionMap;
	private List<PinFunctionModel> funList;

	public PinFunctionDataModel(IPinAllocator allocator) {
		pinFunctionMap = new HashMap<String, PinFunctionModel>();
		funList = new ArrayList<PinFunctionModel>();
		for (FunInfoBase funInfo : allocator.getModelInfo().getFunInfoIdMap().values()) {
			PinFunctionModel model = new PinFunctionModel(allocator, funInfo.getId());
			funList.add(model);
			// Keyed by name, not id, so when two functions share a name the map keeps the last one
			// while the list keeps both.
			pinFunctionMap.put(funInfo.getFunName(), model);
		}
	}

	public List<PinFunctionModel> getData() {
		return Collections.unmodifiableList(funList);
	}

	public Map<String, PinFunctionModel> getPinFunctionModelMap() {
		return Collections.unmodifiableMap(pinFunctionMap);
	}
}
