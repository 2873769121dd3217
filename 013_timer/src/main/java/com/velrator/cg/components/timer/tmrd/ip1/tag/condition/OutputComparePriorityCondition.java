/*
 * Decides whether any compare-match or overflow interrupt is in use, which makes the condition
 * effective. registerConditionTriggers looks up the TRDGRB compare option and five interrupt
 * options and registers each. calculateEffective reads these fields, so it needs registration to
 * have run. isChecked is the shared test for an option being at "enable".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class OutputComparePriorityCondition extends AbstractComplexCondition {

	private IOption optTRDGRBComp;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		optTRDGRBComp = optionSource.getOption("TRDGRBCompare");
		this.registerConditionTrigger(optTRDGRBComp);
				
		optGRAInt = optionSource.getOption("GRACompareMatchInt");
		this.registerConditionTrigger(optGRAInt);

		optGRBInt = optionSource.getOption("GRBCompareMatchInt");
		this.registerConditionTrigger(optGRBInt);

		optGRCInt = optionSource.getOption("GRCCompareMatchInt");
		this.registerConditionTrigger(optGRCInt);
		
		optGRDInt = optionSource.getOption("GRDCompareMatchInt");
		this.registerConditionTrigger(optGRDInt);

		optOverInt = optionSource.getOption("TRDOverflowInt");
		this.registerConditionTrigger(optOverInt);
	}

	@Override
	protected boolean calculateEffective() {
		// For A, C and D an interrupt counts only when its own option is both enabled and checked.
		// For B the enabled test is taken from the TRDGRBCompare option instead of the interrupt
		// option.
		boolean useGRAInt = optGRAInt.getEnabled() && isChecked(optGRAInt);		
		boolean useGRBInt = isChecked(optGRBInt) && optTRDGRBComp.getEnabled();
		boolean useGRCInt = optGRCInt.getEnabled() && isChecked(optGRCInt);
		boolean useGRDInt = optGRDInt.getEnabled() && isChecked(optGRDInt);
		boolean useOverInt = isChecked(optOverInt);
		
		// The result is the OR of the five flags. For example, only overflow checked gives true,
		// while GRA checked but not enabled, with nothing else set, gives false.
		if (!useGRAInt && !useGRBInt && !useGRCInt && !useGRDInt && !useOverInt) {
			return false;
		}

		return true;
	}
	
	private boolean isChecked(IOption opt)
	{
		return opt.isActive("enable");
	}
}
