/*
 * Produces the two-digit day tag from the second slash-separated field of the "initdate" text,
 * which has the month first.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountDayValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {
    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource
        .getOption("initdate").getSelection();
    String[] dates = optRealtimeinitdatevalue.getInput().split("/");
    // For "3/7", the day is 7, printed "07". A non-numeric field throws NumberFormatException.
    int day = Integer.parseInt(dates[1]);
    // Only the range 1 to 31 is checked, not the month's length. Other values give the unpadded
    // "1".
    if (1 <= day && day <= 31) {
      return String.format(Locale.ENGLISH, "%02d", day);
    } else {
      return "1";
    }
  }
}
