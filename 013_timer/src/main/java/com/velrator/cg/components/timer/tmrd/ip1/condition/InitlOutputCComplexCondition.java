/*
 * Decides whether a setting is effective from six options of the owning allocatable, centred on
 * the TRDIOC pin and the TRDGRC function. registerConditionTriggers fetches each option and
 * registers it as a selection trigger. calculateEffective checks the function and pin options,
 * then delegates to isTRDIOCPin, which in turn calls compareC. When TRDIOAOutput is the function,
 * every path returns false. When the setting is not effective, getTrueOperation returns an
 * operation naming the TRDGRC compare option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class InitlOutputCComplexCondition extends AbstractComplexCondition {

	private IOption registerFunC;
	private IOption trdgrcCompare;
	private IOption optionTRDIOCPin;
	private IOption trdgraCompare;
	private IOption countSource;
	private IOption chkOutputA;

	/**
	 * The fields set here are dereferenced without null checks by calculateEffective and its
	 * helpers, so this must run first.
	 */
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		registerFunC = source.getOption("TRDGRCFunction");
		registerSelectionTrigger(registerFunC);
		
		trdgrcCompare = source.getOption("TRDGRCCompare");
		registerSelectionTrigger(trdgrcCompare);
		
		optionTRDIOCPin = source.getOption("TRDIOCPin");
		registerSelectionTrigger(optionTRDIOCPin);
	
		trdgraCompare = source.getOption("TRDGRACompare");
		registerSelectionTrigger(trdgraCompare);
		
		countSource = source.getOption("clockSource");
		registerSelectionTrigger(countSource);
		
		chkOutputA = source.getOption("TRDIOAPin");
		registerSelectionTrigger(chkOutputA);
	
	}

	protected boolean calculateEffective() {
		// TRDIOAOutput returns false before the pin is looked at. The GeneralRegisterC branch
		// tests that function explicitly, so a function matching none of the three named values
		// falls through to false.
		if (registerFunC.isActive("TRDIOAOutput")) {
			return false;
		}else if (registerFunC.isActive("BufferOfTRDGRA")){
			if (optionTRDIOCPin.isActive("enable") && isTRDIOCPin()){
				return true;
			}
		}else {
			if (registerFunC.isActive("GeneralRegisterC") && optionTRDIOCPin.isActive("enable") && isTRDIOCPin()){
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Needs TRDGRC compare enabled plus a true compareC. Under GeneralRegisterC compareC returns
	 * true, and under BufferOfTRDGRA it returns false. So only GeneralRegisterC with compare
	 * enabled yields true here.
	 */
	protected boolean isTRDIOCPin() {
		if (registerFunC.isActive("TRDIOAOutput")){
			return false;
		}else if (registerFunC.isActive("GeneralRegisterC")){
			if (trdgrcCompare.isActive("enable") && compareC()){
				return true;
			}
		}else if (registerFunC.isActive("BufferOfTRDGRA")){
			if (trdgrcCompare.isActive("enable") && compareC()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Under TRDIOAOutput the result depends on the channel and clock source. Otherwise
	 * GeneralRegisterC gives true and BufferOfTRDGRA gives false.
	 */
	protected boolean compareC() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		
		if (registerFunC.isActive("TRDIOAOutput")){
			if (channel.equals("0")){
				if ((trdgraCompare.isActive("enable") && countSource.isActive("clk"))
						|| (countSource.isActive("clk") && chkOutputA() && chkOutputA.isActive("enable"))){
					return true;
				}
			}else {
				if (trdgraCompare.isActive("enable")){
					return true;
				}
			}
		}else {
			if (registerFunC.isActive("GeneralRegisterC")){
				return true;
			}else if (registerFunC.isActive("BufferOfTRDGRA")){
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * True only for clock source "clk" with TRDGRA compare set to "enable".
	 */
	protected boolean chkOutputA() {
		if (countSource.isActive("clk") && trdgraCompare.isActive("enable")){
			return true;
		}

		return false;
		
	}

	/**
	 * A null operation means the condition already holds; otherwise the operation points at the
	 * TRDGRC compare option.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return trdgrcCompare.getName();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}

}
