/*
 * Decides whether any compare-match or overflow interrupt is in use, requiring each register's
 * compare option and its interrupt option both to be at "enable". registerConditionTriggers
 * fetches twelve options (the clock source, the C and D function selects, four compare options and
 * five interrupts), then stores and registers each. calculateEffective reads them through
 * isChecked and must run after registration.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class OutputComparePriorityTagCondition extends AbstractComplexCondition {
	
	private IOption optTRDGRAComp;
	private IOption optTRDGRBComp;
	private IOption optTRDGRCComp;
	private IOption optTRDGRDComp;
	private IOption optTRDGRCFunction;
	private IOption optTRDGRDFunction;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;
	private IOption clockSource;

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		clockSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(clockSource);
		
		optTRDGRCFunction = optionSource.getOption("TRDGRCFunction");
		this.registerConditionTrigger(optTRDGRCFunction);
		
		optTRDGRDFunction = optionSource.getOption("TRDGRDFunction");
		this.registerConditionTrigger(optTRDGRDFunction);
		
		optTRDGRAComp = optionSource.getOption("TRDGRACompare");
		this.registerConditionTrigger(optTRDGRAComp);
		
		optTRDGRBComp = optionSource.getOption("TRDGRBCompare");
		this.registerConditionTrigger(optTRDGRBComp);
		
		optTRDGRCComp = optionSource.getOption("TRDGRCCompare");
		this.registerConditionTrigger(optTRDGRCComp);
		
		optTRDGRDComp = optionSource.getOption("TRDGRDCompare");
		this.registerConditionTrigger(optTRDGRDComp);
		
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
	protected boolean calculateEffective()
	{
		// The GRA interrupt is excluded whenever the clock source is at "input", even if both its
		// compare and interrupt options are checked.
		boolean useGRAInt = isChecked(optTRDGRAComp) && isChecked(optGRAInt) &&
				!clockSource.isActive("input");		
		// GRB needs only its interrupt and compare checks, with no clock or function condition.
		boolean useGRBInt = isChecked(optGRBInt) && isChecked(optTRDGRBComp);
		// C and D also require their function option to select GeneralRegisterC or
		// GeneralRegisterD. For example, GRC compare and interrupt both checked but a different
		// function selected gives useGRCInt false.
		boolean useGRCInt = isChecked(optTRDGRCComp) && isChecked(optGRCInt) &&
				optTRDGRCFunction.isActive("GeneralRegisterC");
		boolean useGRDInt = isChecked(optTRDGRDComp) && isChecked(optGRDInt) && 
				optTRDGRDFunction.isActive("GeneralRegisterD");
		boolean useOverInt = isChecked(optOverInt);
		
		// Any single flag makes the result true. The overflow interrupt alone is enough, since it
		// has no other precondition.
		if (!useGRAInt && !useGRBInt && !useGRCInt && !useGRDInt
				&& !useOverInt ) {
			return false;
		}
		return true;
	}
	
	private boolean isChecked(IOption opt)
	{
		return opt.isActive("enable");
	}
}
