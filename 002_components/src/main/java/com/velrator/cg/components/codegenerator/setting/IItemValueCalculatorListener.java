package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives an ItemValueCalculatorEvent when a calculator's actual input changes.
 */
public interface IItemValueCalculatorListener {

	void actualInputChanged(ItemValueCalculatorEvent event);

}
