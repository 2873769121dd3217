/*
 * Provides the UART function of the L12 serial unit. It takes its setting and binding ids from
 * L12Constants, builds its panel through L12UARTCompositeSource, and creates its line object as an
 * L12UartLine.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

public class L12UART extends AbstractUART{

	public L12UART(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L12UARTCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L12Constants.UART_SETTING_ID;
	}

	@Override
	protected String getBindingId() {
		return L12Constants.UART_BINDING;
	}

	
	@Override
	public boolean isSupportDataLength9Bit() {
		// 9-bit data length is supported only when the level-1 channel is "0"; any other value,
		// including null, gives false.
		return "0".equals(getChannel(ChannelLevel.LEVEL1));
	}
	
	/**
	 * Adds nothing to UartLine, but it gives createUartLine a type specific to this unit.
	 */
	public static class L12UartLine extends UartLine {
		protected L12UartLine(Allocatable allocatable) {
			super(allocatable);
		}
		
	}

	@Override
	protected UartLine createUartLine() {
		return new L12UartLine(this);
	}
	

}
