/*
 * Receives a ConditionEffectiveEvent through a single callback.
 */
package com.velrator.cg.components.codegenerator.binding;

public interface IConditionEffectiveListener {

	public void effectiveChanged(ConditionEffectiveEvent event);

}
