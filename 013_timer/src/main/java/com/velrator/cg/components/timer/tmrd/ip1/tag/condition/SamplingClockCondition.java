/*
 * Decides whether any TRDIO pin uses its digital filter, which is what makes the condition
 * effective. registerConditionTriggers fetches eleven options (four pins, four filter enables, the
 * C and D register selects and the clock source) and registers each. calculateEffective combines
 * them with isChecked, the shared "enable" test, and reads the allocatable's LEVEL0 channel to
 * decide how pin A is judged.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class SamplingClockCondition extends AbstractComplexCondition {

	private IOption trdioaPin;
	private IOption trdiobPin;
	private IOption trdiocPin;
	private IOption trdiodPin;
	private IOption trdioaFilter;
	private IOption trdiobFilter;
	private IOption trdiocFilter;
	private IOption trdiodFilter;
	private IOption trdgrcRegisterFun;
	private IOption trdgrdRegisterFun;
	private IOption countSource;

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		trdioaPin = optionSource.getOption("TRDIOAPin");
		this.registerConditionTrigger(trdioaPin);

		trdiobPin = optionSource.getOption("TRDIOBPin");
		this.registerConditionTrigger(trdiobPin);

		trdiocPin = optionSource.getOption("TRDIOCPin");
		this.registerConditionTrigger(trdiocPin);

		trdiodPin = optionSource.getOption("TRDIODPin");
		this.registerConditionTrigger(trdiodPin);

		trdioaFilter = optionSource
				.getOption("DigitalFilterA");
		this.registerConditionTrigger(trdioaFilter);

		trdiobFilter = optionSource
				.getOption("DigitalFilterB");
		this.registerConditionTrigger(trdiobFilter);

		trdiocFilter = optionSource
				.getOption("DigitalFilterC");
		this.registerConditionTrigger(trdiocFilter);

		trdiodFilter = optionSource
				.getOption("DigitalFilterD");
		this.registerConditionTrigger(trdiodFilter);

		trdgrcRegisterFun = optionSource
				.getOption("TRDGRCSelect");
		this.registerConditionTrigger(trdgrcRegisterFun);

		trdgrdRegisterFun = optionSource
				.getOption("TRDGRDSelect");
		this.registerConditionTrigger(trdgrdRegisterFun);

		countSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(countSource);
	}

	@Override
	protected boolean calculateEffective() {
		boolean useFilterA;
		// The comparison is written "0".equals(channel), so a null channel falls to the else
		// branch rather than throwing.
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		
		// On channel 0 the filter on TRDIOA is not used when counting external input
		if("0".equals(channel)) {
			useFilterA = isChecked(trdioaPin) && isChecked(trdioaFilter)
				&& !countSource.isActive("input");
		} else  {
			// Other channels ignore the clock source for pin A, so pin and filter both checked is
			// enough.
			useFilterA = isChecked(trdioaPin) && isChecked(trdioaFilter);
		}
		// Pin B has no channel or clock condition.
		boolean useFilterB = isChecked(trdiobPin) && isChecked(trdiobFilter);

		// C and D count only when the register select is "general" and the pin is checked. For
		// example, TRDGRDSelect at another value keeps useFilterD false even with pin D and
		// DigitalFilterD checked.
		boolean filterCEnable = trdgrcRegisterFun
				.isActive("general")
				&& isChecked(trdiocPin);
		boolean useFilterC = filterCEnable && isChecked(trdiocFilter);

		boolean filterDEnable = trdgrdRegisterFun
				.isActive("general")
				&& isChecked(trdiodPin);
		boolean useFilterD = filterDEnable && isChecked(trdiodFilter);

		// Any one filter flag makes the result true. With all four pins off the result is false.
		if (!useFilterA && !useFilterB && !useFilterC && !useFilterD) {
			return false;
		}

		return true;
	}

	private boolean isChecked(IOption opt) {
		return opt.isActive("enable");
	}
}
