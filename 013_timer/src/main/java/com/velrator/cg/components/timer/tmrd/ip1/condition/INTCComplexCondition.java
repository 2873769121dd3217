/*
 * Decides whether a timer setting is effective from five option selections and the level-0 channel
 * of its allocatable. registerConditionTriggers looks up the options and registers each one as a
 * selection trigger. It stores them in fields that calculateEffective, compareC and chkOutputA
 * then read. calculateEffective branches first on the TRDGRC function option and then on whether
 * the channel is "0". When the setting is not effective, getTrueOperation returns a TrueOperation
 * naming the TRDGRA compare option; when it is effective it returns null.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class INTCComplexCondition extends AbstractComplexCondition {

	private IOption registerFunC;
	private IOption trdgraCompare;
	private IOption trdgrcCompare;
	private IOption countSource;
	private IOption chkOutputA;

	/**
	 * Must run before calculateEffective, which dereferences every field filled here without a
	 * null check.
	 */
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		registerFunC = source.getOption("TRDGRCFunction");
		registerSelectionTrigger(registerFunC);
		
		trdgraCompare = source.getOption("TRDGRACompare");
		registerSelectionTrigger(trdgraCompare);
		
		trdgrcCompare = source.getOption("TRDGRCCompare");
		registerSelectionTrigger(trdgrcCompare);
		
		countSource = source.getOption("clockSource");
		registerSelectionTrigger(countSource);
		
		chkOutputA = source.getOption("TRDIOAPin");
		registerSelectionTrigger(chkOutputA);
		
		
	}

	protected boolean calculateEffective() {
   
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);	
		// With TRDIOAOutput, channel "0" also needs the clock source on "clk", while any other
		// channel needs only both compare options enabled. Example: on channel "1" with both
		// compares enabled the result is true whatever the clock source is.
		if (registerFunC.isActive("TRDIOAOutput")) {
			if ("0".equals(channel)) {
				if (trdgraCompare.isActive("enable") && countSource.isActive("clk") && trdgrcCompare.isActive("enable")){
					return true;
				}
			}else {
				if (trdgraCompare.isActive("enable") && trdgrcCompare.isActive("enable")){
					return true;
				}
			}
		}else {
			// Reached only when TRDIOAOutput is not active, so compareC takes its else branch:
			// GeneralRegisterC gives true, and BufferOfTRDGRA or any other function gives false.
			if (trdgrcCompare.isActive("enable") && compareC()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Under TRDIOAOutput this repeats the channel and clock tests of calculateEffective without
	 * the TRDGRC compare check. The extra alternative also needs the TRDIOA pin set to "enable".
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
	 * True only for clock source "clk" together with TRDGRA compare set to "enable".
	 */
	protected boolean chkOutputA() {
		if (countSource.isActive("clk") && trdgraCompare.isActive("enable")){
			return true;
		}

		return false;
		
	}

	/**
	 * A null operation signals that the condition already holds.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		} else
			return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return trdgraCompare.getName();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
			
		}
	}

}
