/*
 * Maps the active edge selection, rising, falling or both, to the matching edge tag constant; any
 * other selection id yields the string "-1", so a new edge option needs its own case here.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeSetCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("edgeSetting");

    switch (option.getSelection().getId()) {
    case "risingEdge":
      return "_00_TMRG_ACTIVE_EDGE_RISING";
    case "fallingEdge":
      return "_08_TMRG_ACTIVE_EDGE_FALLING";
    case "bothEdges":
      return "_10_TMRG_ACTIVE_EDGE_BOTH";
    default:
      return "-1";
    }
  }
}
