/*
 * Supplies the tag value for LCD_PFSEG2_VALUE by asking SegSelectTagUtility for the whole segment
 * map and reading that one key.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.display.lcd.l13.utility.SegSelectTagUtility;

import java.util.Map;

public class Pfseg2ValueCalculator extends AbstractTagValueCalculator
{
  public String getValue()
  {
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    Map<String, String> map = SegSelectTagUtility.getSegTagMap(optionSource);
    // If the map lacks this key, null is returned; no default is substituted.
    return map.get("LCD_PFSEG2_VALUE");
  }
}
