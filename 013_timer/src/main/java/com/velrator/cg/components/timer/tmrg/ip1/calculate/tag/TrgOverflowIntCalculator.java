/*
 * Maps the trgInterrupt selection to the overflow interrupt tag constant, Enable giving the enable
 * constant and Disable the disable constant.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrgOverflowIntCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("trgInterrupt");

    // Any id other than these two yields the string "-1" instead of a constant.
    switch (option.getSelection().getId()) {
    case "Disable":
      return "_00_TMRG_INTERRUPT_OVERFLOW_DISABLE";
    case "Enable":
      return "_08_TMRG_INTERRUPT_OVERFLOW_ENABLE";
    default:
      return "-1";
    }
  }
}
