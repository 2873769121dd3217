/*
 * Supplies the default PMC register value for the pin's port, chosen by device name and port
 * number. getValue builds the device name from the project's platform: group "RL78L12" with 48
 * pins gives "RL78L12_48pin". putPmDefaultVal stores the matching default in regPmc, which
 * getValue then returns.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class REGPMCTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Assigned only when a port and device combination matches. Otherwise it keeps its earlier
	 * value, which is null on a new instance.
	 */
	private String regPmc;
	private static final String PORT1 = "1";
	private static final String PORT4 = "4";
	private static final String PORT12 = "12";
	private static final String PORT14 = "14";
	@SuppressWarnings("unused")
	private static final String PIN = "pin";

	public REGPMCTagValueCalculator() {
	}

	public void putPmDefaultVal(final String mcuname) {
		final String channel1 = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.LEVEL1);

		// Port 1 has one default on every device. Port 4 has one only on 48, 52 and 64 pins, and
		// port 12 on all but 32 pins. Port 14 differs by device, for example "_E3_PMC14_DEFAULT"
		// on 48 pins.
		if (channel1.equals(PORT1)) {
			regPmc = "_E7_PMC1_DEFAULT";
		} else if (channel1.equals(PORT4)) {
			if (mcuname.equals("RL78L12_48pin")
					|| mcuname.equals("RL78L12_52pin")
					|| mcuname.equals("RL78L12_64pin")) {
				regPmc = "_FD_PMC4_DEFAULT";
			}
		} else if (channel1.equals(PORT12)) {
			if (!mcuname.equals("RL78L12_32pin")) {
				regPmc = "_FE_PMC12_DEFAULT";
			}
		} else if (channel1.equals(PORT14)) {
			if (mcuname.equals("RL78L12_44pin")) {
				regPmc = "_F3_PMC14_DEFAULT";
			} else if (mcuname.equals("RL78L12_48pin")) {
				regPmc = "_E3_PMC14_DEFAULT";
			} else if (mcuname.equals("RL78L12_52pin")
					|| mcuname.equals("RL78L12_64pin")) {
				regPmc = "_C3_PMC14_DEFAULT";
			}
		}
	}

	@Override
	public String getValue() {
		final IPlatform plat = PlatformUtility.getPlatform(this.getTag()
				.getPeers().getAllocatalbe().getProject());
		final int pinCount = plat.getPinCount();
		final String group = plat.getGroup();
		putPmDefaultVal(group + "_" + pinCount + "pin");
		return regPmc;
	}

}
