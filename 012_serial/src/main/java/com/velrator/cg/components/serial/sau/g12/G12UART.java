/*
 * Provides the G12 UART function with its binding id and settings composite. It answers whether a
 * 9-bit data length is supported by passing itself to the shared SAUG12G13G14Utility method.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

public class G12UART extends AbstractUART {

	public G12UART(final String channel, final String channelSelected, final String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12UARTCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G12Constants.UART_BINDING;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractUART#
	 * isSupportDataLength9Bit()
	 */
	@Override
	public boolean isSupportDataLength9Bit() {
		return SAUG12G13G14Utility.isSupportDataLength9Bit(this);
	}

}
