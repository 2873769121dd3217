/*
 * Reads the initdate option's text as month/day/year and returns the weekday of that date as a
 * two-digit hex string, with Sunday as 00 and Monday to Saturday as 01 to 06.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.time.LocalDate;
import java.util.Locale;

public class RTCCountWeekValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().
			getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption("initdate").getSelection();
    	String str = optRealtimeinitdatevalue.getInput();
    	String[] tmp = str.split("/");

        // Parts are taken as month, day, year, so "7/4/2021" gives 2021-07-04; missing or
        // non-numeric parts, or an impossible date, throw here.
        LocalDate independenceDay = LocalDate.of(Integer.valueOf(tmp[2]), Integer.valueOf(tmp[0]), Integer.valueOf(tmp[1]));
        int dayOfWeek = independenceDay.getDayOfWeek().getValue();
    	// ISO numbering gives Sunday 7, so 2021-07-04 becomes 0 and returns "00".
    	if (dayOfWeek==7) {
    		dayOfWeek = 0;
    	}
    	return String.format(Locale.ENGLISH, "%02X", dayOfWeek);
    }
}
