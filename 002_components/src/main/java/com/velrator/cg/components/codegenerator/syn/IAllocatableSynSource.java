/*
 * Per-allocatable lookup of synchronous and asynchronous bindings by id, plus the allocatable that
 * owns them.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableSynSource {
	
	boolean containsSynBinding(String id);
	
	ISynBinding getSynBinding(String id);

	Collection<ISynBinding> getSynBindings();

	boolean containsAsynBinding(String id);

	IAsynBinding getAsynBinding(String id);

	Collection<IAsynBinding> getAsynBindings();
	
	Allocatable getAllocatalbe();
}
