/*
 * Computes the sub clock mode tag value. The three options are read fresh on each call. A disabled
 * sub system clock, or a sub clock source other than fXT, yields the default constant. Otherwise
 * the input of the XT1 mode combo's selected item becomes the value.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the sub clock mode tag value
 *
 */
public class SubClkModeTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * These fields are reassigned on every getValue call, so they hold only the options from the
	 * latest call.
	 */
	IOption subSysClockOpt;
	IOption subSysClockRtoOpt;
	IOption submodeXt1Cmb;

	private static final String DEFAULT = "_00_CGC_SUBMODE_DEFAULT";
	
	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		subSysClockOpt = source.getOption("subSysClockOpt");
		subSysClockRtoOpt = source.getOption("subSysClockRtoOpt");
		submodeXt1Cmb = source.getOption("xt1ModeComboOpt");

		if (subSysClockOpt.isActive("disable")) {
			return DEFAULT;
		}
		
		// This branch is reached only when the sub system clock is not disabled. Any source other
		// than fXT falls through to the default.
		if (subSysClockRtoOpt.isActive("fXT")) {
			return submodeXt1Cmb.getSelection().getInput(); 
		}
		
		return DEFAULT;
	}
}
