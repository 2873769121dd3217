/*
 * Connects the shared LCD base class to the L13 variant by supplying its setting, binding and
 * mapping ids from L13Constants and its UI composite source. When options are set up, it lets the
 * base class build them first. It then hides the segment options that the device's pin count rules
 * out and attaches a clock issue checker to every item of two clock options.
 */
package com.velrator.cg.components.display.lcd.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.display.lcd.ip1.AbstractLCD;
import com.velrator.cg.components.display.lcd.ip1.issue.LcdClockIssueChecker;
import com.velrator.cg.components.display.lcd.l13.ui.L13LCDCompositeSource;

public class L13LCD extends AbstractLCD {

  @Override
  protected String getSettingId() {
    return L13Constants.L13_LCD_SETTING_ID;
  }

  @Override
  protected String getBindingId() {
    return L13Constants.L13_LCD_BINDING_ID;
  }

  @Override
  public String getMappingKey() {
    return L13Constants.L13_LCD_MAPPING_KEY;
  }

  @Override
  protected ICompositeSource initializeComposite() {
    return new L13LCDCompositeSource(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // This must run first, because the segment masking and both getOption lookups below act on
    // options that the base class creates.
    super.initializeOptionSource(optionSource);
    // This object is passed in as the Allocatable from which L13SegMaskUtility reads the pin
    // count.
    L13SegMaskUtility segMaskOption = new L13SegMaskUtility(this);
    segMaskOption.maskOptions(optionSource);

    {
      // Each item gets its own new LcdClockIssueChecker. The cast assumes every item of this
      // option is a StaticItem; any other item type throws ClassCastException.
      IOption sourceClock = optionSource.getOption("sourceClockSelect");
      sourceClock.getItems().forEach(i -> {
        StaticItem item = (StaticItem) i;
        item.setIssueChecker(new LcdClockIssueChecker());
      });
    }

    {
      IOption lcdclClock = optionSource.getOption("lcdclSelect");
      lcdclClock.getItems().forEach(i -> {
        StaticItem item = (StaticItem) i;
        item.setIssueChecker(new LcdClockIssueChecker());
      });
    }
  }

}
