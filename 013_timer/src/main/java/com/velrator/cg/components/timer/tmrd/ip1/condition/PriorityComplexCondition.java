/*
 * Makes a setting effective when at least one interrupt source is selected together with the pin
 * or register setting it depends on. registerConditionTriggers fetches and watches thirteen
 * options. They are four TRDIO pins, the ELC pin option, the TRDGRC and TRDGRD select options, the
 * clock source and five interrupt enables. calculateEffective builds six flags and ORs them. When
 * none holds, getTrueOperation returns an operation naming the TRDIOA pin option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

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

	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		trdioaPin = source.getOption("TRDIOAPin");
		registerSelectionTrigger(trdioaPin);
		trdiobPin = source.getOption("TRDIOBPin");
		registerSelectionTrigger(trdiobPin);
		trdiocPin = source.getOption("TRDIOCPin");
		registerSelectionTrigger(trdiocPin);
		trdiodPin= source.getOption("TRDIODPin");
		registerSelectionTrigger(trdiodPin);
		elc = source.getOption("PinELC");
		registerSelectionTrigger(elc);
		trdgrcRegisterFun = source.getOption("TRDGRCSelect");
		registerSelectionTrigger(trdgrcRegisterFun);
		trdgrdRegisterFun = source.getOption("TRDGRDSelect");
		registerSelectionTrigger(trdgrdRegisterFun);
		countSource = source.getOption("clockSource");
		registerSelectionTrigger(countSource);
		
		trdgraInterrupt = source.getOption("EnInterruptA");
		registerSelectionTrigger(trdgraInterrupt);
		trdgrbInterrupt = source.getOption("EnInterruptB");
		registerSelectionTrigger(trdgrbInterrupt);
		trdgrcInterrupt = source.getOption("EnInterruptC");
		registerSelectionTrigger(trdgrcInterrupt);
		trdgrdInterrupt = source.getOption("EnInterruptD");
		registerSelectionTrigger(trdgrdInterrupt);
		trdOverflowInterrupt= source.getOption("EnInterruptOverflow");
		registerSelectionTrigger(trdOverflowInterrupt);
	}

	protected boolean calculateEffective() {
		boolean tmpGRA, tmpGRB, tmpGRC, tmpGRD, tmpOver, tmpGRE;

		// Interrupt A counts only with the TRDIOA pin enabled and a clock source other than
		// "input".
		tmpGRA = isChecked(trdioaPin) && isChecked(trdgraInterrupt) && !countSource.isActive("input");
		tmpGRB = isChecked(trdiobPin) && isChecked(trdgrbInterrupt);
		// The ELC flag pairs the ELC option with interrupt D. So interrupt D can count through
		// ELC, or through the TRDIOD pin when TRDGRD is in "general" mode.
		tmpGRE =  isChecked(elc) && isChecked(trdgrdInterrupt);
		// C and D count only when their register select option is "general". Example: TRDGRD not
		// "general", TRDIOD pin and interrupt D enabled, and ELC off gives false for both D and
		// the ELC flag.
		tmpGRC = trdgrcRegisterFun.isActive("general") && isChecked(trdiocPin) && isChecked(trdgrcInterrupt);			
		tmpGRD = trdgrdRegisterFun.isActive("general") && isChecked(trdiodPin) && isChecked(trdgrdInterrupt);			
		// The overflow interrupt alone is enough; it has no pin requirement.
		tmpOver = isChecked(trdOverflowInterrupt);			
		
		if(tmpGRA || tmpGRB || tmpGRC || tmpGRD || tmpOver || tmpGRE){
			return true;
		}else
			return false;
	
	}
	
	/**
	 * Checked means the "enable" selection is active; enabled flags are not examined.
	 */
	private boolean isChecked(IOption option){
		return option.isActive("enable");
	}

	/**
	 * A null operation means one of the six flags already holds.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return trdioaPin.getName();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}
}
