/*
 * Decides whether any TRDIO-pin compare interrupt or the overflow interrupt is in use.
 * registerConditionTriggers fetches twelve options (four pins, the C and D register selects, the
 * clock source and five interrupt enables), then stores and registers each. calculateEffective
 * reads them through isChecked, the shared "enable" test, so registration must come first.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PriorityTagComplexCondition extends AbstractComplexCondition {

	private IOption trdioaPin;
	private IOption trdiobPin;
	private IOption trdiocPin;
	private IOption trdiodPin;
	private IOption trdgrcRegisterFun;
	private IOption trdgrdRegisterFun;
	private IOption countSource;
	private IOption trdgraInterrupt;
	private IOption trdgrbInterrupt;
	private IOption trdgrcInterrupt;
	private IOption trdgrdInterrupt;
	private IOption trdOverflowInterrupt;

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		trdioaPin = optionSource.getOption("TRDIOAPin");
		this.registerConditionTrigger(trdioaPin);

		trdiobPin = optionSource.getOption("TRDIOBPin");
		this.registerConditionTrigger(trdiobPin);

		trdiocPin = optionSource.getOption("TRDIOCPin");
		this.registerConditionTrigger(trdiocPin);

		trdiodPin = optionSource.getOption("TRDIODPin");
		this.registerConditionTrigger(trdiodPin);

		trdgrcRegisterFun = optionSource.getOption("TRDGRCSelect");
		this.registerConditionTrigger(trdgrcRegisterFun);

		trdgrdRegisterFun = optionSource.getOption("TRDGRDSelect");
		this.registerConditionTrigger(trdgrdRegisterFun);

		countSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(countSource);

		trdgraInterrupt = optionSource.getOption("EnInterruptA");
		this.registerConditionTrigger(trdgraInterrupt);

		trdgrbInterrupt = optionSource.getOption("EnInterruptB");
		this.registerConditionTrigger(trdgrbInterrupt);

		trdgrcInterrupt = optionSource.getOption("EnInterruptC");
		this.registerConditionTrigger(trdgrcInterrupt);

		trdgrdInterrupt = optionSource.getOption("EnInterruptD");
		this.registerConditionTrigger(trdgrdInterrupt);

		trdOverflowInterrupt = optionSource.getOption("EnInterruptOverflow");
		this.registerConditionTrigger(trdOverflowInterrupt);
	}

	@Override
	protected boolean calculateEffective() {
		// A requires pin A, interrupt A and a count source other than "input". B requires only its
		// pin and its interrupt.
		boolean useIntA = isChecked(trdioaPin) && isChecked(trdgraInterrupt)
				&& !countSource.isActive("input");
		boolean useIntB = isChecked(trdiobPin) && isChecked(trdgrbInterrupt);

		// For C and D the register select must be "general" and the pin checked, and only then
		// does the interrupt enable matter. For example, pin C checked, select at "general" and
		// EnInterruptC checked gives useIntC true.
		boolean intGRCEnable = trdgrcRegisterFun.isActive("general") && isChecked(trdiocPin);
		boolean useIntC = intGRCEnable && isChecked(trdgrcInterrupt);

		boolean intGRDEnable = trdgrdRegisterFun.isActive("general") && isChecked(trdiodPin);
		boolean useIntD = intGRDEnable && isChecked(trdgrdInterrupt);
		boolean useOverInt = isChecked(trdOverflowInterrupt);

		// Five flags are ORed, with no ELC term. The result is false unless a pin-gated interrupt
		// or the overflow interrupt is set.
		if (!useIntA && !useIntB && !useIntC && !useIntD && !useOverInt) {
			return false;
		}

		return true;
	}

	private boolean isChecked(IOption opt) {
		return opt.isActive("enable");
	}
}
