package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an OptionSelectionEvent when an option's selected item changes.
 */
public interface IOptionSelectionListener {

	void selectionChanged(OptionSelectionEvent optionSelectionEvent);

}
