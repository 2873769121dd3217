/*
 * Rewrites an item's displayed text to show a divided clock value. calculateInput turns the item's
 * numeric value into a key, e.g. value 8 gives fclk8, and calculateActualInput looks that key up
 * in a ClockDivision built from fCLK, replacing the XXX placeholder in the item name with the
 * result. Trigger registration caches the option source and both options, which the later methods
 * read, so it must run first. No register value is produced.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrg.ip1.entity.ClockDivision;

/**
 * Calculate result value.
 */
public class SamplingClockCalculate extends AbstractItemValueCalculator {

  protected String itemName;

  protected IOption sourceSelect;

  protected IOption clockSelect;

  protected AllocatableOptionSource optionSource;

  @Override
  protected void registerCalculateTriggers() {

    optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
    InputSocket fclk = optionSource.getInputSocket("fCLK");

    sourceSelect = optionSource.getOption("countSourceSetting");
    clockSelect = optionSource.getOption("internalClockSetting");

    registerCalculateTrigger(fclk);
    registerCalculateTrigger(sourceSelect);
    registerCalculateTrigger(clockSelect);
    registerCalculateTrigger(getItem());
  }

  @Override
  protected void calculateInput() {

    long input = getItem().getValue();
    itemName = "fclk" + input;
  }

  @Override
  protected void calculateActualInput() {

    InputSocket fclk = optionSource.getInputSocket("fCLK");
    ClockDivision division;

    // With the internal clock, the division uses the selected internal clock id; otherwise it gets
    // an empty id.
    if (sourceSelect.isActive("internalClock")) {
      division = new ClockDivision((Double) fclk.getValue(), clockSelect.getSelection().getId());
    } else {
      division = new ClockDivision((Double) fclk.getValue(), "");
    }
    String inputName = getItem().getName().replace("XXX", division.getClockValue(itemName));

    getItem().setInput(inputName);
  }

  @Override
  protected void calculateRegisterValue() {

    // do nothing
  }

}
