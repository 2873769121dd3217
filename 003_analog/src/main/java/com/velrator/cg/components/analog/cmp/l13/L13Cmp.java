/*
 * Supplies the hooks that AbstractCmp declares for the L13 comparator: setting id, binding id,
 * mapping key, settings UI source and in-use calculator.
 */
package com.velrator.cg.components.analog.cmp.l13;

import com.velrator.cg.components.analog.cmp.ip1.AbstractCmp;
import com.velrator.cg.components.analog.cmp.l13.ui.L13CmpCompositeSoure;
import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

public class L13Cmp extends AbstractCmp {
	@Override
	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.cmp.ip1.l13";
	}

	@Override
	protected String getBindingId() {
		// Read from L13Constants so that any other code that needs the binding uses the same
		// string.
		return L13Constants.BINDING_L13;
	}

	@Override
	public String getMappingKey() {
		return "RL78L13_COMP/COMP";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13CmpCompositeSoure(this);
	}

	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// The only item registered here is the option "operationSetting" with the value "unused";
		// all other in-use logic is inherited from the base calculator.
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems() {
				this.addUnuseItem("operationSetting", "unused");
			}
		};
	}
}
