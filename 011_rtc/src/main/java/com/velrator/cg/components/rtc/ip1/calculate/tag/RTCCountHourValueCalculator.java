/*
 * Produces the two-digit hour tag for the initial time from the "inittime" text, recoding the hour
 * for PM when "hourmode" has "12hour" active.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountHourValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {
    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource
        .getOption("inittime").getSelection();
    IOption optHourmode = optionSource.getOption("hourmode");
    String[] times = optRealtimeinittimevalue.getInput().split(":");
    // The hour is the text before the first colon. A non-numeric part throws
    // NumberFormatException.
    int hr = Integer.parseInt(times[0]);
    if (optHourmode.isActive("12hour")) {
      if (hr == 0) {
        // Midnight prints as "12" with no PM mark. Hours 1 to 11 pass through unchanged; for
        // example, 9 prints "09".
        hr = 12;
      } else if (hr == 12) {
        // 12 PM is printed as 32: the leading 2 marks PM, then 12.
        hr = 32;
      } else if (13 <= hr && hr <= 23) {
        // Hour in 12-hour form, plus 20 to mark PM
        hr = hr - 12 + 20;
      }
      return String.format(Locale.ENGLISH, "%02d", hr);
    } else {
      // Only 24-hour mode checks the range. A bad hour there gives the unpadded "1", while in
      // 12-hour mode it prints unchanged.
      if (0 <= hr && hr <= 23) {
        return String.format(Locale.ENGLISH, "%02d", hr);
      } else {
        return "1";
      }
    }
  }
}
