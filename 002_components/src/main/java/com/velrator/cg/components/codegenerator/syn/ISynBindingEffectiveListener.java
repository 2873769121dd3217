/*
 * Callback told when a synchronous binding's effectiveness changes.
 */
package com.velrator.cg.components.codegenerator.syn;

public interface ISynBindingEffectiveListener {

	void effectiveChanged(SynBindingEffectiveEvent event);
}
