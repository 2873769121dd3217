/*
 * Callback told when an asynchronous binding's effectiveness changes.
 */
package com.velrator.cg.components.codegenerator.syn;

public interface IAsynBindingEffectiveListener {

	void effectiveChanged(AsynBindingEffectiveEvent event);
}
