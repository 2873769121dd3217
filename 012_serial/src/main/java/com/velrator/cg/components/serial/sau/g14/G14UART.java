/*
 * Represents a G14 UART function, tying it to the G14 UART binding and settings page; everything
 * else comes from AbstractUART.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

public class G14UART extends AbstractUART {

	public G14UART(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected,potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14UARTCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.UART_BINDING;
	}

	/**
	 * Delegates the 9-bit data length check to SAUG12G13G14Utility, passing this UART as the
	 * argument.
	 */
	@Override
	public boolean isSupportDataLength9Bit() {
		return SAUG12G13G14Utility.isSupportDataLength9Bit(this);
	}
}
