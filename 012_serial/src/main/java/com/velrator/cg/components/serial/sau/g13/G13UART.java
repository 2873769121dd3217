package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 *
 * This class is used to initialize UART of SAU of G13 microcontroller
 */
public class G13UART extends AbstractUART  {

	/**
	 *
	 * @param channel
	 * @param channelSelected
	 * @param potentialChannels
	 */
	public G13UART(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G13UARTCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G13Constants.UART_BINDING;
	}

	@Override
	public boolean isSupportDataLength9Bit(){
		// 9-bit data support is decided by the shared G12/G13/G14 rule rather than a G13-only
		// check.
		return SAUG12G13G14Utility.isSupportDataLength9Bit(this);
	}
}
