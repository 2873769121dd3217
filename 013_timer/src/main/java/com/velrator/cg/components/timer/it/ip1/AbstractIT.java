package com.velrator.cg.components.timer.it.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.it.ip1.ui.ITCompositeSource;

/**
 * the abstract class for Interval Time
 * 
 * @see EditorGeneratedAllcatable
 * 
 */
public abstract class AbstractIT extends EditorGeneratedAllcatable {

	/**
	 * get the setting id for binding loader
	 * 
	 * @return string represent thesetting id
	 */
	protected String getSettingId() {
		// This returns the same value as ITConstants.IP1_IT_SETTING_ID.
		return "com.velrator.cg.components.rl78.it.ip1";
	}

	/**
	 * initialize the composite source
	 * 
	 * @return AbstractCompoiteSource
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Subclasses override this to supply their own composite source.
		return new ITCompositeSource(this);
	}

	/**
	 * initialize in use calculator
	 * 
	 * @return IAllocatableInuseCalculator
	 */
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// An anonymous calculator is used so that only the unused items differ from the default
		// behaviour.
		return new AbstractAllocatableInuseCalculator(this) {

			protected void addUnuedItems() {
				// When itOperationSetting is set to unused, the component counts as not in use.
				// These strings must match OPTION_IT_OPERATION_SETTING and BUTTON_UNUSED.
				addUnuseItem("itOperationSetting", "unused");
			}
		};

	}

}
