/*
 * Holds a project's pin relocation settings: the selectable PIOR keys with their current values,
 * and for each pin function the ports it may move to under given key values. Both tables come from
 * the device's PIOR resource memento at construction, keys first. A function resolves to the port
 * of its first matching allocation. fixPIORValue overwrites key values, pushes the resulting
 * allocations into the pin information entry and fires change events, while serialize and
 * deserialize store only the key values.
 */
package com.velrator.cg.core.internal.service.pior;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.pior.event.AsynPIORChangedEvent;
import com.velrator.cg.core.service.pior.event.SynPIORChangedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PIORServiceEntry implements IPIORServiceEntry {

	private ICGProject cgproject = null;
	/**
	 * Insertion-ordered as read from the resource; the key set is fixed after construction, and
	 * later updates only replace values of keys already present.
	 */
	private Map<String, String> piorKeyValues = null;
	private Map<String, PIORFunction> piorFunctions = null;
	/**
	 * Set by fixPIORValue and never cleared here; deserialize leaves it untouched.
	 */
	private boolean piorFixed = false;

	public PIORServiceEntry(ICGProject cgproject, String deviceId) {
		this.cgproject = cgproject;
		this.piorKeyValues = parsePIORKeyValues(deviceId);
		// If the key map were still unset, the key loop in parsePIORFunctions would throw and be
		// caught, cutting the function table short.
		this.piorFunctions = parsePIORFunctions(deviceId);
	}

	private Map<String, String> parsePIORKeyValues(String deviceId) {
		Map<String, String> piorKeyValues = new LinkedHashMap<String, String>();
		try {
			// An unknown device yields a null resource, so the next call throws and is caught,
			// leaving the map empty; each call rereads the settings file.
			PIORResource piorResource = PIORResource.getResource(deviceId);
			Memento piorSettingMemento = piorResource.getMemento();
			for (Memento piorMemento : piorSettingMemento.getChildren("PIOR")) {
				// A repeated pior name overwrites the earlier default but keeps its first position
				// in the order.
				piorKeyValues.put(piorMemento.getString("pior"),
						piorMemento.getString("default"));
			}
		} catch (Exception e) {
			CoreUtility.logException(getClass(), "Fail to load pior information", e);
		}
		return piorKeyValues;
	}

	// Relies on piorKeyValues being parsed first to read the allocation conditions
	private Map<String, PIORFunction> parsePIORFunctions(final String deviceId) {
		Map<String, PIORFunction> piorFunctions = new LinkedHashMap<String, PIORFunction>();
		try {
			PIORResource piorResource = PIORResource.getResource(deviceId);
			Memento piorSettingMemento = piorResource.getMemento();
			for (Memento functionMemento : piorSettingMemento.getChildren("PIORFunction")) {
				// One element can serve several functions separated by slashes; for example,
				// function "A/B" with port P adds an allocation to P, with the same conditions, to
				// both A and B.
				for (String pinFunction : functionMemento.getString("function").split("/")) {
					if (!piorFunctions.containsKey(pinFunction)) {
						PIORFunction piorFunction = new PIORFunction(pinFunction);
						piorFunctions.put(piorFunction.getFunction(), piorFunction);
					}
					PIORFunction piorFunction = piorFunctions.get(pinFunction);
					PIORAllocate piorAllocate = new PIORAllocate(functionMemento.getString("port"));
					// Only attributes named after a known PIOR key become conditions; with keys K1
					// and K2 and an element carrying K1="1", the allocation needs K1 to be "1" and
					// ignores K2.
					for (String piorKey : piorKeyValues.keySet()) {
						if (functionMemento.contains(piorKey)) {
							piorAllocate.addCondition(piorKey, functionMemento.getString(piorKey));
						}
					}
					piorFunction.addAllocate(piorAllocate);
				}
			}
		} catch (Exception e) {
			CoreUtility.logException(getClass(), "Fail to load pin relocate information", e);
		}
		return piorFunctions;
	}

	@Override
	public boolean isPIORFixed() {
		return piorFixed;
	}

	@Override
	public List<String> getPIORKeys() {
		// Returns a copy, so callers cannot change the key set through it.
		return new LinkedList<String>(piorKeyValues.keySet());
	}

	@Override
	public boolean hasPIORKey(String piorKey) {
		return piorKeyValues.containsKey(piorKey);
	}

	@Override
	public String getPIORValue(String piorKey) {
		return piorKeyValues.get(piorKey);
	}

	@Override
	public List<String> getPIORFunctions() {
		return new LinkedList<String>(piorFunctions.keySet());
	}

	@Override
	public boolean hasPIORFunction(String pinFunction) {
		return piorFunctions.containsKey(pinFunction);
	}

	@Override
	public String getPIORFunctionAllocate(String pinFunction) {
		// An unknown function and a function with no matching allocation both give an empty
		// string.
		String allocate = "";
		PIORFunction piorFunction = piorFunctions.get(pinFunction);
		if (piorFunction != null) {
			allocate = piorFunction.getAllocate(piorKeyValues);
		}
		return allocate;
	}

	@Override
	public String getPIORFunctionAllocate(String pinFunction, Map<String, String> piorKeyValues) {
		String allocate = "";
		PIORFunction piorFunction = piorFunctions.get(pinFunction);
		if (piorFunction != null) {
			allocate = piorFunction.getAllocate(piorKeyValues);
		}
		return allocate;
	}

	@Override
	public void fixPIORValue(Map<String, String> newPIORKeyValues) {
		piorFixed = true;
		// Values are updated before allocations are recomputed because updatePinFuncationAllocate
		// reads them, and the synchronous event is sent before the asynchronous one is posted.
		updatePiorKeyValues(newPIORKeyValues);
		updatePinFuncationAllocate();
		SynPIORChangedEvent.sendEvent(cgproject);
		AsynPIORChangedEvent.postEvent(cgproject);
	}

	private void updatePiorKeyValues(Map<String, String> newPIORKeyValues) {
		try {
			for (Map.Entry<String, String> entry : newPIORKeyValues.entrySet()) {
				// Keys the resource did not define are ignored, so the key set never grows.
				if (piorKeyValues.containsKey(entry.getKey())) {
					piorKeyValues.put(entry.getKey(), entry.getValue());
				}
			}
		} catch (Exception e) {
			CoreUtility.logException(getClass(), "Fail to update pior seting", e);
		}
	}

	private void updatePinFuncationAllocate() {
		try {
			new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
				@Override
				protected void operation(IPinInformationService service) {
					IPinInformationServiceEntry pinInformationServiceEntry = service.getServiceEntry(cgproject);
					// Functions unknown to the pin information entry are skipped. For the rest,
					// the resolved port string is looked up as a function name and its allocate ID
					// is copied; if that lookup fails, including when no allocation matched and
					// the port is empty, the pin allocate is cleared.
					for (Map.Entry<String, PIORFunction> functionEntry : piorFunctions.entrySet()) {
						IPinFunction pinFunction = pinInformationServiceEntry.getFun(functionEntry.getKey());
						if (pinFunction == null) {
							continue;
						}
						PIORFunction piorFunction = functionEntry.getValue();
						String allocate = piorFunction.getAllocate(piorKeyValues);
						IPinFunction portFunction = pinInformationServiceEntry.getFun(allocate);
						if (portFunction == null) {
							pinFunction.setPinAllocate("");
						} else {
							pinFunction.setPinAllocate(portFunction.getAllocate().getID());
						}
					}
				}
			}.run();
		} catch (Exception e) {
			CoreUtility.logException(getClass(), "Fail to update pin function allocate setting", e);
		}
	}

	@Override
	public void release() {
		this.cgproject = null;
	}

	@Override
	public void serialize(Memento root) {
		// An existing general child is reused so whatever else it holds is kept; the version
		// written here is the one deserialize requires.
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			root.putChild(general);
		}
		general.putString("version", "1.0.0.0");

		// Each key becomes a pior child whose identifier is the key, read back through getId, with
		// the value in a value attribute.
		Memento piorSetting = new Memento("piorsetting");
		general.putChild(piorSetting);
		for (Map.Entry<String, String> entry : piorKeyValues.entrySet()) {
			Memento piorKeyValue = new Memento("pior", entry.getKey());
			piorKeyValue.putString("value", entry.getValue());
			piorSetting.putChild(piorKeyValue);
		}
	}

	@Override
	public void deserialize(Memento root) {
		// A missing general node, a different version or a missing piorsetting leaves the resource
		// defaults in place.
		Memento general = root.getChild("general");
		if (general == null) {
			return;
		}
		String generalVersion = general.getString("version");
		if (!"1.0.0.0".equals(generalVersion)) {
			return;
		}

		Memento piorSetting = general.getChild("piorsetting");
		if (piorSetting == null) {
			return;
		}

		for (Memento piorMemento : piorSetting.getChildren("pior")) {
			// Saved keys the current resource no longer defines are dropped; allocations and
			// piorFixed are not recomputed here.
			if (piorKeyValues.containsKey(piorMemento.getId())) {
				piorKeyValues.put(piorMemento.getId(), piorMemento.getString("value"));
			}
		}
	}

	private static class PIORFunction {

		private String function = null;
		private Collection<PIORAllocate> allocates = null;

		public PIORFunction(String function) {
			this.function = function;
			allocates = new LinkedList<PIORAllocate>();
		}

		public void addAllocate(PIORAllocate allocate) {
			allocates.add(allocate);
		}

		public String getFunction() {
			return function;
		}

		// Returns the port of the first allocation whose conditions all match
		public String getAllocate(Map<String, String> piors) {
			for (PIORAllocate allocate : allocates) {
				if (allocate.getAllocated(piors)) {
					return allocate.getPort();
				}
			}
			return "";
		}

	}

	private static class PIORAllocate {

		private String port = null;
		/**
		 * Maps each PIOR key to the value it must have for this port to apply.
		 */
		private Map<String, String> piorCondtions = null;

		private PIORAllocate(String port) {
			this.port = port;
			this.piorCondtions = new HashMap<String, String>();
		}

		public void addCondition(String piorKey, String piorValue) {
			piorCondtions.put(piorKey, piorValue);
		}

		public String getPort() {
			return port;
		}

		public boolean getAllocated(Map<String, String> piorKeyValues) {
			for (Map.Entry<String, String> entry : piorCondtions.entrySet()) {
				// A missing key gives null, which equals no string, so the condition fails; an
				// allocation with no conditions matches any key values and, if listed first,
				// always wins.
				if (!entry.getValue().equals(piorKeyValues.get(entry.getKey()))) {
					return false;
				}
			}
			return true;
		}

	}

}
