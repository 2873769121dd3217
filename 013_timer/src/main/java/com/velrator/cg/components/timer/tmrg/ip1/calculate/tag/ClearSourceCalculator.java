/*
 * Maps the counter clear selection to the clear-source tag constant used in generated code.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ClearSourceCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("counterClearSelect");

    // clearTrgioa maps like clearTrggra, and clearELC and clearTrgiob map like clearTrggrb; any
    // other id yields the string "-1".
    switch (option.getSelection().getId()) {
    case "clearTrggra":
    case "clearTrgioa":
      return "_20_TMRG_CLEAR_SOURCE_TRGGRA";
    case "clearTrggrb":
    case "clearELC":
    case "clearTrgiob":
      return "_40_TMRG_CLEAR_SOURCE_TRGGRB";
    case "clearDisabled":
      return "_00_TMRG_CLEAR_SOURCE_DISABLE";
    default:
      return "-1";
    }
  }
}
