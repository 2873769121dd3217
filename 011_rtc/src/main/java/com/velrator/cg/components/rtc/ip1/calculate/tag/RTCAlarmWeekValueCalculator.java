/*
 * Builds a one-byte weekday mask for the alarm tag, with one bit per checked weekday option,
 * printed as two uppercase hex digits.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RTCAlarmWeekValueCalculator extends AbstractTagValueCalculator {
  /**
   * Maps each weekday option id to a bit: sunday is bit 0, up through saturday at bit 6.
   */
  private Map<String, Integer> weekDay = new HashMap<String, Integer>();

  public RTCAlarmWeekValueCalculator() {
    weekDay.put("sunday", 0x1);
    weekDay.put("monday", 0x2);
    weekDay.put("tuesday", 0x4);
    weekDay.put("wednesday", 0x8);
    weekDay.put("thursday", 0x10);
    weekDay.put("friday", 0x20);
    weekDay.put("saturday", 0x40);

  }

  public String getValue() {
    int almwk = 0;

    IAllocatableOptionSource optionSource = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    // HashMap iteration order does not matter here, since the bits are ORed together.
    for (Map.Entry<String, Integer> entry : weekDay.entrySet()) {
      IOption optalarmweek = optionSource.getOption(entry.getKey());
      if (optalarmweek.isActive("check")) {
        almwk |= entry.getValue();
      }
    }
    // Monday and friday checked give 0x02 | 0x20 = 0x22, printed "22". All seven give "7F", and
    // none gives "00".
    return String.format(Locale.ENGLISH, "%02X", almwk);
  }
}
