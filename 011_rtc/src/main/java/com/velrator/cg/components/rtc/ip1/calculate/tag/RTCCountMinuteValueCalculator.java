/*
 * Produces the two-digit minute tag from the second colon-separated field of the "inittime" text.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountMinuteValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource
        .getOption("inittime").getSelection();
    String[] times = optRealtimeinittimevalue.getInput().split(":");
    // Needs at least one colon, or times[1] throws. For "10:3", the minute is 3, printed "03".
    int min = Integer.parseInt(times[1]);
    // Values outside 0 to 59 yield the unpadded "1" instead of a padded number.
    if (0 <= min && min <= 59) {
      return String.format(Locale.ENGLISH, "%02d", min);
    } else {
      return "1";
    }
  }
}
