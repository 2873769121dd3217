package com.velrator.cg.core.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The global tags of a generation run, by namespace and key. A global added later under the same
 * namespace and key replaces the earlier one.
 */
public class Globals {

	/**
	 * Both map levels keep insertion order. A replaced key keeps the position where it was first
	 * added.
	 */
	private final Map<String, Map<String, Global>> globals = new LinkedHashMap<String, Map<String, Global>>();

	public Globals() {
	}

	/**
	 * Adds the globals in the collection's order; a null collection adds nothing.
	 */
	public void addGlobals(Collection<Global> globalCollection) {
		if (globalCollection == null) {
			return;
		}
		for (Global global : globalCollection) {
			// A null element in the collection throws NullPointerException here.
			Map<String, Global> namespace = globals.get(global.getNamespace());
			if (namespace == null) {
				namespace = new LinkedHashMap<String, Global>();
				globals.put(global.getNamespace(), namespace);
			}
			namespace.put(global.getKey(), global);
		}
	}

	public boolean containsGlobal(String namespace, String key) {
		Map<String, Global> map = globals.get(namespace);
		return map != null && map.containsKey(key);
	}

	public boolean containsGlobals(String namespace) {
		return globals.containsKey(namespace);
	}

	/**
	 * @return the global, or null
	 */
	public Global getGlobal(String namespace, String key) {
		Map<String, Global> map = globals.get(namespace);
		return map == null ? null : map.get(key);
	}

	/**
	 * @return every global, namespace by namespace
	 */
	public Collection<Global> getGlobals() {
		Collection<Global> result = new ArrayList<Global>();
		for (Map<String, Global> map : globals.values()) {
			// A new list each call; changing it leaves these globals untouched.
			result.addAll(map.values());
		}
		return result;
	}

	/**
	 * @return the globals of the namespace; empty when there is none
	 */
	public Collection<Global> getGlobals(String namespace) {
		Map<String, Global> map = globals.get(namespace);
		if (map == null) {
			// This shared empty list is immutable, unlike the copy returned for a known namespace.
			return Collections.emptyList();
		}
		return new ArrayList<Global>(map.values());
	}
}
