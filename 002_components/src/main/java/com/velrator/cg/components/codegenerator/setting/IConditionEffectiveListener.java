package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives a ConditionEffectiveEvent when a condition's effective state changes.
 */
public interface IConditionEffectiveListener {

	void effectiveChanged(ConditionEffectiveEvent event);

}
