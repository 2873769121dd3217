/*
 * Sets or clears an LCD conflict issue on one port option item: pull-up, TTL buffer or N-channel.
 * registerCalculateTriggers looks up the LCD value socket for the pin's port and keeps it in
 * segInputSocket. It registers that socket and the item's own option as triggers, so
 * calculateInput reruns when either changes. calculateInput then tests the pin's bit in the LCD
 * value against the option named by the item's id.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.port.ip1.MessagesIP1;
import com.velrator.cg.components.port.l12.L12Utility;
import com.velrator.cg.components.port.l12.Messagesl12;
import com.velrator.cg.components.port.l12.issue.PortLCDIssue;

import java.util.Arrays;

public class PortLCDIssueCaculator extends AbstractItemValueCalculator {

	/**
	 * Assigned only in registerCalculateTriggers. It stays null for ports without an LCD socket,
	 * and while it is null calculateInput leaves the issue as it was.
	 */
	protected InputSocket segInputSocket;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource options = this
				.getItem().getOption().getPeers();
		String channel1 = options.getAllocatable().getChannel(
				ChannelLevel.LEVEL1);
		// Ports 1, 3-7, 12 and 14 map to LCD_P<port>_VALUE sockets. Any other port registers only
		// the option trigger below.
		switch (channel1) {
		case "1":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P1_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "3":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P3_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "4":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P4_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "5":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P5_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "6":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P6_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "7":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P7_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "12":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P12_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		case "14":
			segInputSocket = (InputSocket) options
					.getInputSocket("LCD_P14_VALUE");
			registerCalculateTrigger(segInputSocket);
			break;
		}
		registerCalculateTrigger(this.getItem().getOption());
	}

	/**
	 * This item yields only an issue, so no register value or actual input is computed.
	 */
	@Override
	protected void calculateRegisterValue() {
		// Nothing To Do.
	}

	@Override
	protected void calculateActualInput() {
		// Nothing To Do.
	}

	@Override
	protected void calculateInput() {
		IAllocatableOptionSource options = this
				.getItem().getOption().getPeers();
		String channel1 = options.getAllocatable().getChannel(
				ChannelLevel.LEVEL1);
		String channel2 = options.getAllocatable().getChannel(
				ChannelLevel.LEVEL2);
		if (segInputSocket != null) {
			String segValue = (String) segInputSocket.getValue();
			String select = getItem().getOption().getId();
			String mnnum = L12Utility.getPinSEGNum(options.getAllocatable());
			String lcdregister = null;
			// Port and pin are concatenated: P12 pin 6 is "126" (CAPL) and pin 7 is "127" (CAPH).
			// Other pins use SEG plus the number from L12Utility.
			if ("126".equals((channel1 + channel2))) {
				lcdregister = "CAPL";
			} else if ("127".equals((channel1 + channel2))) {
				lcdregister = "CAPH";
			} else {
				lcdregister = "SEG" + mnnum;
			}
			// The message arguments always name all three features, in the order pull-up, TTL
			// buffer, N-channel, followed by the pin name "P" + port + pin.
			String[] source = new String[] { lcdregister, Messagesl12.lcd,
					MessagesIP1.portPullUp, MessagesIP1.portttlBuffer,
					MessagesIP1.portNChan, "P" + channel1 + channel2,
					MessagesIP1.portname };
			// Each branch needs three things: the option id matches, its Use choice is active, and
			// the pin's bit is "1", counted channel2 places from the right. For "01000000" and pin
			// 6, substring(1, 2) is "1". Every other case clears the issue with null.
			if ("Pullup".equals(select)
					&& getItem().getOption().isActive("PullupUse")
					&& "1".equals(segValue.substring(
							segValue.length() - Integer.parseInt(channel2) - 1,
							segValue.length() - Integer.parseInt(channel2)))) {
				setIssue(new PortLCDIssue(Arrays.asList(source)));
			} else if ("TTLbuffer".equals(select)
					&& getItem().getOption().isActive("TTLbufferUse")
					&& "1".equals(segValue.substring(
							segValue.length() - Integer.parseInt(channel2) - 1,
							segValue.length() - Integer.parseInt(channel2)))) {
				setIssue(new PortLCDIssue(Arrays.asList(source)));
			} else if ("Nch".equals(select)
					&& getItem().getOption().isActive("NchUse")
					&& "1".equals(segValue.substring(
							segValue.length() - Integer.parseInt(channel2) - 1,
							segValue.length() - Integer.parseInt(channel2)))) {
				setIssue(new PortLCDIssue(Arrays.asList(source)));
			} else
				setIssue(null);
		}
	}
}
