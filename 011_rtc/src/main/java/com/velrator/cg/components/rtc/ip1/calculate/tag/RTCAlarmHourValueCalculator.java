/*
 * Produces the two-digit alarm hour tag from the "alarminittime" text, recoding the hour when
 * "hourmode" has "12hour" active.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmHourValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {
    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource
        .getOption("alarminittime").getSelection();
    IOption optHourmode = optionSource.getOption("hourmode");
    // Expects "H:MM"-style text. A non-numeric hour throws NumberFormatException.
    String[] times = optAlarminittimevalue.getInput().split(":");
    int hr = Integer.parseInt(times[0]);
    if (optHourmode.isActive("12hour")) {
      // 12-hour mode: a leading 2 in the printed value marks PM
      if (hr == 0) {
        // Midnight, 0, becomes 12 with no PM mark.
        hr = 12;
      } else if (hr == 12) {
        hr = 32;
      } else if (13 <= hr && hr <= 23) {
        // For 14, the result is 14 - 12 + 20 = 22, printed "22". Hours 1 to 11 stay as they are.
        hr = hr - 12 + 20;
      }
      return String.format(Locale.ENGLISH, "%02d", hr);
    } else {
      if (0 <= hr && hr <= 23) {
        return String.format(Locale.ENGLISH, "%02d", hr);
      } else {
        // An hour outside 0 to 23 gives the unpadded "1". In 12-hour mode, out-of-range hours are
        // printed unchanged.
        return "1";
      }
    }
  }
}
