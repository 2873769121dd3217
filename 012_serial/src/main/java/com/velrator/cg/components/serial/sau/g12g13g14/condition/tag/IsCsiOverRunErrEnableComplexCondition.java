/*
 * Makes a complex condition's effective state follow whether the "chkRevError" option is enabled.
 * calculateEffectiveInternal reads that option's enabled flag. registerConditionTriggers adds an
 * enable listener on the same option, which recomputes and sets the effective value each time the
 * flag changes.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 *
 * This class is used to calculate IsCsiOverRunErrEnable ComplexCon
 */
public class IsCsiOverRunErrEnableComplexCondition extends AbstractComplexCondition {

	/**
	 * Both methods look this up again from the allocatable, so it holds the latest lookup rather
	 * than a value cached once.
	 */
	private IAllocatableOptionSource optionSource;

	@Override
	protected boolean calculateEffectiveInternal() {
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption errOpt = optionSource.getOption("chkRevError");
		return errOpt.getEnabled();
	}

	@Override
	protected void registerConditionTriggers(){
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption errOpt = optionSource.getOption("chkRevError");

		errOpt.addEnableListener(e -> setEffective(calculateEffective()));
	}
}
