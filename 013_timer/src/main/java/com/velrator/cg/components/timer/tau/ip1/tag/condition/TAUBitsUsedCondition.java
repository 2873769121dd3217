/*
 * Holds when the OperationMode option's active selection fits the width named by the parameter:
 * "16bits", or the high or low 8-bit half, where "Both8bits" counts for either half. The option is
 * stored in registerConditionTriggers, so calculateEffective relies on that call having run first.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * TAUBitsUsedCondition.
 */
public class TAUBitsUsedCondition extends AbstractComplexCondition {
	/**
	 * Width name from the parameter; a name other than the three tested always fails.
	 */
	String bits;

	/**
	 * Stored OperationMode option, null when the allocatable has none.
	 */
	IOption operationMode;

	@Override
	protected void parseParameter(String parameter) {
		bits = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		operationMode = source.getOption("OperationMode");
		if (operationMode != null) {
			this.registerConditionTrigger(operationMode);
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (bits.equals("16bits")) {
			return this.check16Bits();
		}
		if (bits.equals("High8bits")) {
			return this.checkHigh8Bits();
		}
		if (bits.equals("Low8bits")) {
			return this.checkLow8Bits();
		}
		return false;
	}

	private boolean check16Bits() {
		// With no option, the 16-bit check passes while both 8-bit checks fail.
		if (operationMode == null) {
			return true;
		}
		return operationMode.isActive("16bits");
	}

	private boolean checkHigh8Bits() {
		if (operationMode == null)  {
			return false;
		}
		if (operationMode.isActive("High8bits") || operationMode.isActive("Both8bits")) {
			return true;
		}
		return false;
	}

	private boolean checkLow8Bits() {
		if (operationMode == null)  {
			return false;
		}
		if (operationMode.isActive("Low8bits") || operationMode.isActive("Both8bits")) {
			return true;
		}
		return false;
	}
}
