/*
 * Per-allocatable registry of tag bindings keyed by binding id; adding a binding also tells it
 * which source it now belongs to.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableTagSource implements IAllocatableTagSource {

	private Allocatable allocatable;

	private Map<String, TagBinding> tagBindings;

	public AllocatableTagSource(Allocatable allocatable) {
		this.tagBindings = new HashMap<String, TagBinding>();
		this.allocatable = allocatable;
	}

	public void addBinding(TagBinding binding) {
		// A binding whose id is already present replaces the earlier map entry.
		this.tagBindings.put(binding.getId(), binding);
		binding.addTo(this);
	}

	public boolean containsTag(String id) {
		return this.tagBindings.containsKey(id);
	}

	public TagBinding getTag(String id) {
		return this.tagBindings.get(id);
	}

	public Collection<ITagBinding> getBindings() {
		// A read-only view over the map's values, so bindings added later still show through.
		return Collections.unmodifiableCollection(this.tagBindings.values());
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
