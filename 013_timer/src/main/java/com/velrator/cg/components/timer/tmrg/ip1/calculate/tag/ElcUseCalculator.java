/*
 * Decides the ELC-use tag from two options, trgiobPin and elcInput.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate ELC
 */
public class ElcUseCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option1 = optionSource.getOption("trgiobPin");

    IOption option2 = optionSource.getOption("elcInput");

    // An enabled trgiobPin forces the unused constant whatever elcInput says; with trgiobPin
    // disabled, elcInput Enable gives the use constant and Disable the unused one, and unknown ids
    // give "-1".
    switch (option1.getSelection().getId()) {

    case "Disable":
      switch (option2.getSelection().getId()) {
      case "Disable":
        return "_00_TMRG_ELC_UNUSE";
      case "Enable":
        return "_40_TMRG_ELC_USE";
      default:
        return "-1";
      }
    case "Enable":
      return "_00_TMRG_ELC_UNUSE";
    default:
      return "-1";
    }
  }
}
