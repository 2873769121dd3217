/*
 * Emits the initial count input as a hexadecimal string for the generated code.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CountValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption option = optionSource.getOption("initialCountInput");

    // The item's long value is formatted, not its raw input text, and 4 is passed as the width.
    long countValue = option.getItem("initialCountInputValue").getValue();
    return longToHexString(countValue, 4);
  }

}
