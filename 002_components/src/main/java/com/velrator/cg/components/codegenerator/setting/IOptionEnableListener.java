package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an OptionEnableEvent when an option's enabled flag changes.
 */
public interface IOptionEnableListener {
	void enableChanged(OptionEnableEvent optionEnableEvent);
}
