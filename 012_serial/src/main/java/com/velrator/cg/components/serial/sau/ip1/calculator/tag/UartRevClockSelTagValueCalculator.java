package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartRevClockSelTagValueCalculator
    extends AbstractTagValueCalculator {

  /**
   * define const value.
   */
  private static final String CK00 = "_0000_SAU_CLOCK_SELECT_CK00";

  /**
   * define const value.
   */
  private static final String CK01 = "_8000_SAU_CLOCK_SELECT_CK01";

  /**
   * According to setting value to get corresponding macro defination. Separate
   * ck01 or ck00 as the selected value
   *
   * {@inheritDoc}
   */
  @Override
  public String getValue() {
    // The allocatable peer must be an AbstractUART; any other type fails the cast here.
    AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();

    AbstractUART.UartLine el =
        (AbstractUART.UartLine) uart.getAdapter(AbstractClockEvaluateLine.class);
    int regVal = el.getClkre().getAllocline().getrelateregvalue();
    // Only a register value of zero selects CK00; every nonzero value maps to CK01.
    return regVal == 0 ? CK00 : CK01;
  }
}
