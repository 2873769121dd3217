/*
 * Maps the sampling clock selection to a filter clock tag constant: samplingSelect1,
 * samplingSelect8 and samplingSelect32 map to the FCLK, FCLK8 and FCLK32 constants, and
 * countSource maps to the source constant.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SampleClockCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("samplingClockSelect");

    // Any other id yields the string "-1".
    switch (option.getSelection().getId()) {
    case "samplingSelect1":
      return "_20_TMRG_FILTER_CLOCK_FCLK";
    case "samplingSelect8":
      return "_10_TMRG_FILTER_CLOCK_FCLK8";
    case "samplingSelect32":
      return "_00_TMRG_FILTER_CLOCK_FCLK32";
    case "countSource":
      return "_30_TMRG_FILTER_CLOCK_SOURCE";
    default:
      return "-1";
    }
  }
}
