/*
 * Produces the two-digit second tag from the third colon-separated field of the "inittime" text.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountSecondValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource
        .getOption("inittime").getSelection();
    String[] times = optRealtimeinittimevalue.getInput().split(":");
    // The text needs two colons. "10:30" alone has no third field and throws
    // ArrayIndexOutOfBoundsException.
    int sec = Integer.parseInt(times[2]);
    // For "10:30:5", the second prints as "05". Values outside 0 to 59 give the unpadded "1".
    if (0 <= sec && sec <= 59) {
      return String.format(Locale.ENGLISH, "%02d", sec);
    } else {
      return "1";
    }
  }
}
