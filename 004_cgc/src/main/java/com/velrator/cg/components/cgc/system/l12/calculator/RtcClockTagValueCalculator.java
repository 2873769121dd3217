/*
 * Maps the selected item of the peer "rtcCmbOpt" combo to an RTC clock macro name: rtcCmbOpt32768
 * gives the FSUB macro, rtcCmbOpt1 gives the FIL macro, and any other selection gives
 * _00_CGC_RTC_CLK_NO.
 */
package com.velrator.cg.components.cgc.system.l12.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RtcClockTagValueCalculator extends AbstractTagValueCalculator
{
	static final String FSUB_ID = "rtcCmbOpt32768";
	static final String FIL_ID = "rtcCmbOpt1";

	static final String FSUB_RTC = "_00_CGC_RTC_CLK_FSUB";
	static final String FIL_RTC = "_10_CGC_RTC_CLK_FIL";
	static final String STOP_RTC = "_00_CGC_RTC_CLK_NO";

	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption rtcCmbOpt = source.getOption("rtcCmbOpt");
		String selectedId = rtcCmbOpt.getSelection().getId();
		// Calling equals on the constant means a null id does not throw and falls through to
		// STOP_RTC.
		if (FSUB_ID.equals(selectedId))
		{
			return FSUB_RTC;
		}
		else if (FIL_ID.equals(selectedId))
		{
			return FIL_RTC;
		}
		return STOP_RTC;
	}

}
