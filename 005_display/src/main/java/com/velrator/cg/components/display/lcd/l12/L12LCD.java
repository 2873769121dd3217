/*
 * Configures the L12 LCD component by supplying its setting, binding and mapping ids from
 * L12Constants, its UI composite and its problem checker. It also adjusts the option source after
 * the base class has built it. In initializeOptionSource, the base setup runs first, then segment
 * masking, then a platform check that shortens the SEG0 name. Last, every item of the two
 * clock-selection options gets its own LcdClockIssueChecker.
 */
package com.velrator.cg.components.display.lcd.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.display.lcd.ip1.AbstractLCD;
import com.velrator.cg.components.display.lcd.ip1.MessagesIP1;
import com.velrator.cg.components.display.lcd.ip1.issue.LcdClockIssueChecker;
import com.velrator.cg.components.display.lcd.l12.problem.LCDProblemChecker;
import com.velrator.cg.components.display.lcd.l12.ui.L12LCDCompositeSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class L12LCD extends AbstractLCD {

  @Override
  protected String getSettingId() {
    return L12Constants.L12_LCD_SETTING_ID;
  }

  @Override
  protected String getBindingId() {
    return L12Constants.L12_LCD_BINDING_ID;
  }

  @Override
  public String getMappingKey() {
    return L12Constants.L12_LCD_MAPPING_KEY;
  }

  @Override
  protected ICompositeSource initializeComposite() {
    return new L12LCDCompositeSource(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource os) {
    // The base setup runs before the masking and the changes below, so they act on its result.
    super.initializeOptionSource(os);
    L12SegMaskUtility segMaskMgr = new L12SegMaskUtility(this);
    segMaskMgr.maskOptions(os);
    /*
     * On the 32-pin L12, the SEG0 option name is shortened to its first five
     * characters; other devices keep the full name.
     */
    IOption seg0 = os.getOption("seg0");
    IPlatform plat = PlatformUtility.getPlatform(getProject());
    // Platform group
    String group = plat.getGroup();
    // Pin Count
    int pinCount = plat.getPinCount();
    // Example: group RL78L12 with a pin count of 32 yields RL78L12_32pin, the only value that
    // triggers the rename below.
    String mcuName = group + '_' + pinCount + "pin";
    if ("RL78L12_32pin".equals(mcuName)) {

      seg0.setName(MessagesIP1.seg0.substring(0, 5));
    }
    IOption sourceClock = os.getOption("sourceClockSelect");
    // Each item gets a new checker instance. The cast requires every item of this option to be a
    // StaticItem, or a ClassCastException is thrown.
    sourceClock.getItems().forEach(i -> {
      StaticItem item = (StaticItem) i;
      item.setIssueChecker(new LcdClockIssueChecker());
    });

    IOption lcdclClock = os.getOption("lcdclSelect");
    lcdclClock.getItems().forEach(i -> {
      StaticItem item = (StaticItem) i;
      item.setIssueChecker(new LcdClockIssueChecker());
    });
  }
  
  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker() {
	return new LCDProblemChecker(this);
  }
}
