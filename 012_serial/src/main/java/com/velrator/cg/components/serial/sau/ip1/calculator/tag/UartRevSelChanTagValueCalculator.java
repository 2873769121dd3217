/*
 * Returns the first comma-separated entry of the allocated UART's selected-channel info,
 * unchanged, as the receive channel tag value.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartRevSelChanTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Info with no comma yields the whole string.
		AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		// CSI/UART component
		return String.valueOf(uart.getChannelSelectedInfo().split(",")[0]);
	}

}
