package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an ItemValueEvent when an item's numeric value changes.
 */
public interface IItemValueListener {

	void valueChanged(ItemValueEvent itemValueEvent);

}
