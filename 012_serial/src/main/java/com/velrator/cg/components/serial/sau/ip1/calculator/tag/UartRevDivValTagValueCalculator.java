/*
 * Builds the receive clock-divider field as four hex digits for generated code, taking the value
 * from the receive clock selector of the allocated UART and falling back to "0000" when no
 * selector is reachable.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

import java.util.Objects;

/**
 * @ingroup UART module
 */
public class UartRevDivValTagValueCalculator
    extends AbstractTagValueCalculator {

  /**
   * define const value.
   */
  private static final String DEFAULT_VAL = "0000";

  /**
   * {@inheritDoc}
   */
  @Override
  public String getValue() {
    AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();

    AbstractClockEvaluateLine clockLine =
        uart.getAdapter(AbstractClockEvaluateLine.class);

    ClockSelector cs = null;

    // The adapter lookup may give null, so the cast to UartLine is only made when an adapter
    // exists.
    if (!Objects.isNull(clockLine)) {
      AbstractUART.UartLine uartLine = (AbstractUART.UartLine) clockLine;
      cs = uartLine.getClkre();
    }

    if (Objects.isNull(cs)) {
      return DEFAULT_VAL;
    }

    // Shifting left by 9 puts the divider at bit 9 and up, e.g. 3 gives 0x600, written as "0600".
    int result = cs.getAllockkvalue() << 9;

    return integerToHexString(result, DEFAULT_VAL.length());
  }
}
