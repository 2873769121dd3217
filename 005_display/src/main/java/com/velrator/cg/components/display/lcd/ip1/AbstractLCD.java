/*
 * Gives LCD allocatables a fixed identity and an in-use calculator. Type, id and name all return
 * IP1Constants.TYPE_LCD. The calculator is built over this object and registers one unused pair.
 */
package com.velrator.cg.components.display.lcd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractLCD extends EditorGeneratedAllcatable {

	@Override
	public String getType() {
		return IP1Constants.TYPE_LCD;
	}

	@Override
	public String getId() {
		return IP1Constants.TYPE_LCD;
	}

	@Override
	public String getName() {
		return IP1Constants.TYPE_LCD;
	}

	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {

			@Override
			protected void addUnuedItems() {
				// This is the only pair registered: group OPT_OPERATIONSETTING with value
				// ITEM_UNUSED. No other option gets an unused value here.
				addUnuseItem(IP1Constants.OPT_OPERATIONSETTING, IP1Constants.ITEM_UNUSED);
			}
		};
	}
}
