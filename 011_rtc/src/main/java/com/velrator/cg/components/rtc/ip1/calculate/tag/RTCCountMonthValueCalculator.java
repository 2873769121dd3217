/*
 * Produces the two-digit month tag from the first slash-separated field of the "initdate" text.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountMonthValueCalculator extends AbstractTagValueCalculator {
  
  public String getValue() {
    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource
        .getOption("initdate").getSelection();
    String[] dates = optRealtimeinitdatevalue.getInput().split("/");
    // For "11/20", the month is 11, printed "11". A non-numeric field throws
    // NumberFormatException.
    int mon = Integer.parseInt(dates[0]);

    // Months outside 1 to 12, including 0, give the unpadded "1" rather than a two-digit value.
    if (1 <= mon && mon <= 12) {
      return String.format(Locale.ENGLISH, "%02d", mon);
    } else {
      return "1";
    }
  }
}
