/*
 * Maps the tmrgOption mode selection to a short mode name for generated code: PWM, OutputCompare,
 * InputCaputure or PCM.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TmrgModeCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("tmrgOption");

    switch (option.getSelection().getId()) {
    case "pwmMode":
      return "PWM";
    case "outputCompareFunction":
      return "OutputCompare";
    case "inputCaptureFunction":
      return "InputCaputure";
    case "phaseCountingMode":
      return "PCM";
    // The unused mode has its own case but returns "-1", the same as an unknown id, so the result
    // cannot tell them apart.
    case "unused":
      return "-1";
    default:
      return "-1";
    }
  }
}
