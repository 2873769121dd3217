/*
 * Named source that supplies the synchronous and asynchronous bindings it holds.
 */
package com.velrator.cg.components.codegenerator.syn;

import java.util.Collection;

public interface ISynSource {

	String getDisplay();
	
	String getDescription();
	
	Collection<ISynBinding> getSynBindings();
	
	Collection<IAsynBinding> getAsynBindings();
}
