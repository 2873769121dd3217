/*
 * Per-project registry of asynchronous and synchronous bindings, queried per option id for all or
 * only effective bindings. Both kinds get paired add/remove and load/unload operations, each in a
 * single and a collection form.
 */
package com.velrator.cg.components.codegenerator.syn;

import java.util.Collection;

public interface ISynServiceEntry {

	Collection<IAsynBinding> getAsynBindings(String optionId);
	
	Collection<IAsynBinding> getEffectiveAsynBindings(String optionId);
	
	void addAsynBinding(IAsynBinding asynBinding);

	void addAsynBindings(Collection<IAsynBinding> asynBindings);
	
	void loadAsynBinding(IAsynBinding asynBinding);

	void loadAsynBindings(Collection<IAsynBinding> asynBindings);

	void removeAsynBinding(IAsynBinding asynBinding);
	
	void removeAsynBindings(Collection<IAsynBinding> asynBindings);

	void unloadAsynBinding(IAsynBinding asynBinding);

	void unloadAsynBindings(Collection<IAsynBinding> asynBindings);
	
	
	/**
	 * The synchronous half mirrors the asynchronous operations above one for one.
	 */
	Collection<ISynBinding> getSynBindings(String optionId);

	Collection<ISynBinding> getEffectiveSynBindings(String optionId);

	void addSynBinding(ISynBinding synBinding);

	void addSynBindings(Collection<ISynBinding> synBindings);
	
	void loadSynBinding(ISynBinding synBinding);
	
	void loadSynBindings(Collection<ISynBinding> synBindings);

	void removeSynBinding(ISynBinding synBinding);

	void removeSynBindings(Collection<ISynBinding> synBindings);

	void unloadSynBinding(ISynBinding synBinding);

	void unloadSynBindings(Collection<ISynBinding> synBindings);
}
