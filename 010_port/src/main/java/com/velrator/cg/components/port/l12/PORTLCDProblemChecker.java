/*
 * Reports conflicts between LCD segment use and the port input/output features of one pin. The
 * base checks run first. For an enabled pin, the port number (first channel level) picks an LCD
 * value socket, and the pin number (second channel level) picks a bit in that socket's string.
 * When that bit is "1", each of the TTL buffer, pull-up and N-channel options that is in use adds
 * its own conflict problem. The problem names the LCD register, the feature and the pin.
 */
package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.port.ip1.MessagesIP1;

public class PORTLCDProblemChecker extends AbstractAllocatableProblemChecker {

	public PORTLCDProblemChecker(Allocatable alloc) {
		super(alloc);
	}

	@Override
	protected void checkPins() {
		super.checkPins();
		Allocatable alloc = this.getAllocatable();
		// A disabled pin gets only the base checks and never an LCD conflict.
		if (!alloc.getEnable())
			return;

		String channel1 = this.getAllocatable().getChannel(ChannelLevel.LEVEL1);
		String channel2 = this.getAllocatable().getChannel(ChannelLevel.LEVEL2);
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket segInputSocket = null;

		// Only ports 1, 3-7, 12 and 14 have an LCD value socket here. Any other port leaves
		// segInputSocket null, so every check below is skipped.
		switch (channel1) {
		case "1":
			segInputSocket = optionSource.getInputSocket("LCD_P1_VALUE");
			break;
		case "3":
			segInputSocket = optionSource.getInputSocket("LCD_P3_VALUE");
			break;
		case "4":
			segInputSocket = optionSource.getInputSocket("LCD_P4_VALUE");
			break;
		case "5":
			segInputSocket = optionSource.getInputSocket("LCD_P5_VALUE");
			break;
		case "6":
			segInputSocket = optionSource.getInputSocket("LCD_P6_VALUE");
			break;
		case "7":
			segInputSocket = optionSource.getInputSocket("LCD_P7_VALUE");
			break;
		case "12":
			segInputSocket = optionSource.getInputSocket("LCD_P12_VALUE");
			break;
		case "14":
			segInputSocket = optionSource.getInputSocket("LCD_P14_VALUE");
			break;
		}

		if (segInputSocket != null) {
			String segValue = (String) segInputSocket.getValue();
			// Reads the character channel2 places from the right end. For segValue "00100000" and
			// pin 5, substring(2, 3) is "1", so pin 5 is in LCD use.
			if ("1".equals(segValue.substring(segValue.length()
					- Integer.parseInt(channel2) - 1, segValue.length()
					- Integer.parseInt(channel2)))) {
				String mnnum = L12Utility.getPinSEGNum(alloc);
				String lcdregister = null;
				// Port and pin strings are joined, so P12 pin 6 gives "126" and pin 7 gives "127".
				// Those two pins are named CAPL and CAPH; every other pin is SEG plus the number
				// from L12Utility.
				if ("126".equals((channel1 + channel2))) {
					lcdregister = "CAPL";
				} else if ("127".equals((channel1 + channel2))) {
					lcdregister = "CAPH";
				} else {
					lcdregister = "SEG" + mnnum;
				}
				// The three checks are independent, so one pin can get up to three problems. A
				// missing option counts as not in use.
				if (optionSource.getOption("TTLbuffer") != null && optionSource.getOption("TTLbuffer").isActive("TTLbufferUse")) {
					String[] source = new String[] { lcdregister,
							Messagesl12.lcd, MessagesIP1.portttlBuffer,
							"P" + channel1 + channel2, MessagesIP1.portname };
					this.addProblem(new PORTLCDConflictProblem(Messagesl12.bind(
							Messagesl12.portlcd, source)));
				} 
				if (optionSource.getOption("Pullup") != null && optionSource.getOption("Pullup").isActive("PullupUse")) {
					String[] source = new String[] { lcdregister,
							Messagesl12.lcd, MessagesIP1.portPullUp,
							"P" + channel1 + channel2, MessagesIP1.portname };
					this.addProblem(new PORTLCDConflictProblem(Messagesl12.bind(
							Messagesl12.portlcd, source)));
				}
				if (optionSource.getOption("Nch") != null && optionSource.getOption("Nch").isActive("NchUse")) {
					String[] source = new String[] { lcdregister,
							Messagesl12.lcd, MessagesIP1.portNChan,
							"P" + channel1 + channel2, MessagesIP1.portname };
					this.addProblem(new PORTLCDConflictProblem(Messagesl12.bind(
							Messagesl12.portlcd, source)));

				}
			}
		}
	}
}
