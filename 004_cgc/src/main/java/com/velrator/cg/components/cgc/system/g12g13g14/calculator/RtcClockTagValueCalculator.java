/*
 * Maps the current choice of the RTC clock option to the name of a generated constant. When the
 * device group is RL78G12, the name uses a group-specific spelling.
 */
package com.velrator.cg.components.cgc.system.g12g13g14.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RtcClockTagValueCalculator extends AbstractTagValueCalculator {
	static final String FSUB_ID = "rtcCmbOpt32768";
	static final String FIL_ID = "rtcCmbOpt1";
	static final String G12_GROUP = "RL78G12";
	static final String FSUB_RTC = "_00_CGC_RTC_CLK_FSUB";
	static final String FIL_G12_RTC = "_10_CGC_IT_CLK_FIL";
	static final String FIL_RTC = "_10_CGC_RTC_CLK_FIL";
	static final String STOP_G12_RTC = "_00_CGC_IT_CLK_NO";
	static final String STOP_RTC = "_00_CGC_RTC_CLK_NO";
		
	@Override
	public String getValue() {
		IAllocatableOptionSource source = super.getTag().getPeers().getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
		IOption rtcCmbOpt = source.getOption("rtcCmbOpt");
		String selectedId = rtcCmbOpt.getSelection().getId();
		String group = CGCUtility.getGroup(source.getAllocatable());
		boolean isG12 = G12_GROUP.equals(group);
		
		// Selection rtcCmbOpt32768 gives the FSUB constant for every group. rtcCmbOpt1 gives the
		// FIL constant, with the IT spelling when the group is RL78G12. Any other id, null
		// included, falls to the no-clock branch. Example: group RL78G12 with rtcCmbOpt1 returns
		// _10_CGC_IT_CLK_FIL.
		if (FSUB_ID.equals(selectedId)) {
			return FSUB_RTC;
		} else if (FIL_ID.equals(selectedId)) {
			if (isG12) {
				return FIL_G12_RTC;
			}
			
			return FIL_RTC;
		} else {
			if (isG12) {
				return STOP_G12_RTC;
			}
			
			return STOP_RTC;
		}
	}
	
}
