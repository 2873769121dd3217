/*
 * Maps the rtcCmbOpt selection to the RTC/IT/LCD clock tag. The 32768 entry gives the FSUB tag and
 * rtcCmbOpt1 gives the FIL tag. Any other selection returns STOP_RTC, which has the same text as
 * FSUB_RTC, so it emits the FSUB tag too.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RtcClockTagValueCalculator extends AbstractTagValueCalculator {
    static final String FSUB_ID = "rtcCmbOpt32768";
    static final String FIL_ID = "rtcCmbOpt1";
    static final String FSUB_RTC = "_00_CGC_RTC_IT_LCD_CLK_FSUB";
    static final String FIL_RTC = "_10_CGC_RTC_IT_LCD_CLK_FIL";
    static final String STOP_RTC = "_00_CGC_RTC_IT_LCD_CLK_FSUB";

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().
                getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption rtcCmbOpt = source.getOption("rtcCmbOpt");
        String selectedId = rtcCmbOpt.getSelection().getId();
        if (FSUB_ID.equals(selectedId)) {
            return FSUB_RTC;
        }
        if (FIL_ID.equals(selectedId)) {
            return FIL_RTC;
        }
        return STOP_RTC;
    }

}
