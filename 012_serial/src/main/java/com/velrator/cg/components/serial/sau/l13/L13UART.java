/*
 * Configures a UART function of an L13 serial unit with the L13 ids, settings panel and UART line.
 * It also limits 9-bit data length to two specific unit and channel pairs.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

public class L13UART extends AbstractUART {
	public L13UART(String channel, String channelSelected ,String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}
		
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13UARTCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return L13Constants.UART_SETTING_ID;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.UART_BINDING;
	}
	
	@Override
	public boolean isSupportDataLength9Bit() {
		// 9-bit data is allowed only for LEVEL0 "0" with LEVEL1 "0", or LEVEL0 "1" with LEVEL1
		// "2"; every other pair returns false.
		if ("0".equals((this.getChannel(ChannelLevel.LEVEL1)))
				&& "0".equals((this.getChannel(ChannelLevel.LEVEL0)))) {
			return true;
		} else if ("2".equals((this.getChannel(ChannelLevel.LEVEL1)))
				&& "1".equals((this.getChannel(ChannelLevel.LEVEL0)))) {
			return true;
		}
		return false;
	}

	@Override
	protected AbstractUART.UartLine createUartLine() {
		return new L13UartLine(this);
	}

	/**
	 * Adds only a constructor to the inherited UartLine, so L13 lines behave as the base line
	 * does.
	 */
	public static class L13UartLine extends AbstractUART.UartLine {
		protected L13UartLine(Allocatable allocatable) {
			super(allocatable);
		}
	}
}
