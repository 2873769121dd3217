/*
 * Reads the initdate option's month/day/year text and returns the year as a two-digit decimal
 * count of years past 2000.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountYearValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().
    			getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption("initdate").getSelection();
    	String str = optRealtimeinitdatevalue.getInput();
    	String[] tmp = str.split("/");
    	// The year is the third slash-separated part, so "1/1/2024" gives 2024.
    	int yr = Integer.parseInt(tmp[2]);
    	// Only 2000 to 2099 fit two digits: 2024 returns "24", while 1999 or 2100 falls back to
    	// "00".
    	if (2000 <= yr && 2099 >= yr) {
    		yr -= 2000;
    		return String.format(Locale.ENGLISH, "%02d", yr);
    	} else {
    		return "00";
    	}
    }
}
