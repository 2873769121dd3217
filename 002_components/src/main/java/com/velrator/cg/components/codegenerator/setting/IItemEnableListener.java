package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an ItemEnableEvent when an item's enabled flag changes.
 */
public interface IItemEnableListener {
	void enableChanged(ItemEnableEvent itemEnableEvent);
}
