/*
 * Builds the transmit clock-divider field as four hex digits for generated code from the allocated
 * UART's transmit clock selector, returning "0000" when that selector is missing or its name fails
 * the check below.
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
public class UartTranDivValTagValueCalculator extends AbstractTagValueCalculator {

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

		AbstractClockEvaluateLine clockLine = uart.getAdapter(AbstractClockEvaluateLine.class);

		// The adapter is taken as present here: it is cast and used without a null check.
		AbstractUART.UartLine uartLine = (AbstractUART.UartLine) clockLine;

		ClockSelector cs = uartLine.getClktra();

		// The single lowercased first letter is a prefix of "tranFun" only when it is 't', so only
		// names starting with t or T pass; any other name, or no selector, gives the default.
		if (Objects.isNull(cs) || !"tranFun".startsWith(cs.getName().substring(0, 1).toLowerCase())) {
			return DEFAULT_VAL;
		}

		// The shifted value comes from the transmit selector checked above, e.g. 2 gives 0x400,
		// written as "0400".
		int result = cs.getAllockkvalue() << 9;

		// The width matches the default, so both outcomes are four characters long.
		return integerToHexString(result, DEFAULT_VAL.length());
	}
}
