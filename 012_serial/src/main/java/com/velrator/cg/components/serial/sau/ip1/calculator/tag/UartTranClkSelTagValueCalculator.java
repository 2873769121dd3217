package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartTranClkSelTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * define const value.
	 */
	private static final String CK00 = "_0000_SAU_CLOCK_SELECT_CK00";

	/**
	 * define const value.
	 */
	private static final String CK01 = "_8000_SAU_CLOCK_SELECT_CK01";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine el = uart.getAdapter(AbstractClockEvaluateLine.class);
		// The transmit side reads its clktra selector, as reception reads its clkre selector.
		int regVal = ((AbstractUART.UartLine) el).getClktra().getAllocline().getrelateregvalue();
		// Only zero selects CK00; any other register value selects CK01.
		return regVal == 0 ? CK00 : CK01;
	}
}
