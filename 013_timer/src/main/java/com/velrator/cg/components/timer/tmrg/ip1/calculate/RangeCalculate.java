/*
 * Validates an integer item input against the counter range from TmrgUtils.getCountRange and
 * stores the accepted input directly as the register value; no actual input is derived.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrg.ip1.utils.TmrgUtils;

/**
 * This class is for integer value input,Input value will check whether range is
 * legal.
 * 
 */
public class RangeCalculate extends AbstractItemValueCalculator {

  @Override
  protected void calculateInput() {

    Range range = TmrgUtils.getCountRange();
    // calculateIntInput takes the maximum before the minimum.
    calculateIntInput(getItem().getInput().trim(), range.getMax().intValue(), range.getMin().intValue());
  }

  @Override
  protected void calculateRegisterValue() {

    setRegisterValue((long) getInput());
  }

  @Override
  protected void calculateActualInput() {

  }
}
