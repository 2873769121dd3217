package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an ItemInputEvent when an item's text input changes.
 */
public interface IItemInputListener {
	void inputChanged(ItemInputEvent itemInputEvent);
}
