/*
 * Decides whether any TRDIO-pin interrupt, the overflow interrupt or the ELC path is in use.
 * registerConditionTriggers fetches thirteen options (four pins, PinELC, two register selects, the
 * clock source and five interrupt enables), then stores and registers each. calculateEffective
 * combines them through isChecked, the shared "enable" test, and relies on registration having
 * filled the fields.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PriorityComplexCondition extends AbstractComplexCondition {

	private IOption trdioaPin;
	private IOption trdiobPin;
	private IOption trdiocPin;
	private IOption trdiodPin;
	private IOption elc;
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
		
		elc = optionSource.getOption("PinELC");
		this.registerConditionTrigger(elc);

		trdgrcRegisterFun = optionSource
				.getOption("TRDGRCSelect");
		this.registerConditionTrigger(trdgrcRegisterFun);

		trdgrdRegisterFun = optionSource
				.getOption("TRDGRDSelect");
		this.registerConditionTrigger(trdgrdRegisterFun);

		countSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(countSource);

		trdgraInterrupt = optionSource
				.getOption("EnInterruptA");
		this.registerConditionTrigger(trdgraInterrupt);

		trdgrbInterrupt = optionSource
				.getOption("EnInterruptB");
		this.registerConditionTrigger(trdgrbInterrupt);

		trdgrcInterrupt = optionSource
				.getOption("EnInterruptC");
		this.registerConditionTrigger(trdgrcInterrupt);

		trdgrdInterrupt = optionSource
				.getOption("EnInterruptD");
		this.registerConditionTrigger(trdgrdInterrupt);

		trdOverflowInterrupt = optionSource
				.getOption("EnInterruptOverflow");
		this.registerConditionTrigger(trdOverflowInterrupt);
	}

	@Override
	protected boolean calculateEffective() {
		// Interrupt A counts only when pin A and its interrupt are checked and the count source is
		// not "input". B has no clock condition.
		boolean useIntA = isChecked(trdioaPin) && isChecked(trdgraInterrupt)
				&& !countSource.isActive("input");
		boolean useIntB = isChecked(trdiobPin) && isChecked(trdgrbInterrupt);
		// ELC use is paired with the EnInterruptD option. Checking PinELC and EnInterruptD
		// therefore makes the result true even when pin D or its register select is off.
		boolean useElc = isChecked(elc) && isChecked(trdgrdInterrupt);

		// C and D need their register select at "general" and their pin checked before the
		// interrupt option is considered. For example, TRDGRCSelect at another value keeps useIntC
		// false whatever EnInterruptC is.
		boolean intGRCEnable = trdgrcRegisterFun
				.isActive("general")
				&& isChecked(trdiocPin);
		boolean useIntC = intGRCEnable && isChecked(trdgrcInterrupt);

		boolean intGRDEnable = trdgrdRegisterFun
				.isActive("general")
				&& isChecked(trdiodPin);
		boolean useIntD = intGRDEnable && isChecked(trdgrdInterrupt);
		boolean useOverInt = isChecked(trdOverflowInterrupt);

		// Any of the six flags makes the result true. Overflow alone, with every pin off, still
		// returns true.
		if (!useIntA && !useIntB && !useIntC && !useIntD && !useOverInt && !useElc) {
			return false;
		}
		return true;
	}

	private boolean isChecked(IOption opt) {
		return opt.isActive("enable");
	}
}
