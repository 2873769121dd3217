/*
 * Returns the default PMC register tag for the pin's port on the current device. The device key is
 * the platform group, "_", the pin count and "pin". getValue builds this key and calls
 * putPmDefaultVal, which stores the chosen tag in the regPmc field, and then returns that field. A
 * port and key that match no branch leave the field as it was.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class REGPMCTagValueCalculator  extends AbstractTagValueCalculator {
	/**
	 * Holds the tag chosen by the latest matching putPmDefaultVal call; calls that match nothing
	 * leave it unchanged, and it starts as null.
	 */
	private String regPmc;
	
	
	private static final String PORT0 = "0";
	private static final String PORT1 = "1";
	private static final String PORT3 = "3";
	private static final String PORT4 = "4";
	private static final String PORT10 = "10";
	private static final String PORT11 = "11";
	private static final String PORT12 = "12";
	private static final String PORT14 = "14";
	private static final String PIN = "pin";
	
	private static final String G13128PIN = "RL78G13_128pin";
	private static final String G14128PIN = "RL78G14_128pin";
	private static final String G1220PIN = "RL78G12_20pin";
	private static final String G1224PIN = "RL78G12_24pin";

	/**
	 * Selects by the LEVEL1 channel, the port number, and then by the device key; ports not listed
	 * here never set the field.
	 */
	public void putPmDefaultVal(String mcuname) {
		String channel1 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		// Port 0 has two device lists: the smaller-pin keys get "_FC_PMC0_DEFAULT" and the 52 to
		// 128 pin keys get "_F3_PMC0_DEFAULT".
		if (channel1.equals(PORT0)) {
			if (mcuname.equals("RL78G13_20pin") || mcuname.equals("RL78G13_24pin")
					|| mcuname.equals("RL78G13_25pin") || mcuname.equals("RL78G12_30pin")
					|| mcuname.equals("RL78G13_30pin") || mcuname.equals("RL78G13_32pin")
					|| mcuname.equals("RL78G14_30pin") || mcuname.equals("RL78G14_32pin")) {
				regPmc = "_FC_PMC0_DEFAULT";
			} else if (mcuname.equals("RL78G13_52pin") || mcuname.equals("RL78G13_64pin")
					|| mcuname.equals("RL78G13_80pin") || mcuname.equals("RL78G13_100pin")
					|| mcuname.equals(G13128PIN) || mcuname.equals("RL78G14_52pin")
					|| mcuname.equals("RL78G14_64pin") || mcuname.equals("RL78G14_80pin")
					|| mcuname.equals("RL78G14_100pin") || mcuname.equals(G14128PIN)) {
				regPmc = "_F3_PMC0_DEFAULT";
			}
		} else if (channel1.equals(PORT1)) {
			if (mcuname.equals(G1220PIN) || mcuname.equals(G1224PIN)) {
				regPmc = "_E0_PMC1_DEFAULT";
			}
		} else if (channel1.equals(PORT3)) {
			if (mcuname.equals(G13128PIN) || mcuname.equals(G14128PIN)) {
				regPmc = "_1F_PMC3_DEFAULT";
			}
		} else if (channel1.equals(PORT4)) {
			if (mcuname.equals(G1220PIN) || mcuname.equals(G1224PIN)) {
				regPmc = "_F9_PMC4_DEFAULT";
			}
		} else if (channel1.equals(PORT10)) {
			// Port 10 matches only the 80, 100 and 128 pin keys of G13 and G14.
			if (mcuname.equals("RL78G13_80pin") || mcuname.equals("RL78G13_100pin")
					|| mcuname.equals(G13128PIN) || mcuname.equals("RL78G14_80pin")
					|| mcuname.equals("RL78G14_100pin") || mcuname.equals(G14128PIN)) {
				regPmc = "_FE_PMC10_DEFAULT";
			}
		} else if (channel1.equals(PORT11)) {
			if (mcuname.equals(G13128PIN) || mcuname.equals(G14128PIN)) {
				regPmc = "_1F_PMC11_DEFAULT";
			}
		} else if (channel1.equals(PORT12)) {
			// Ports 12 and 14 use exclusion lists, so any key not named matches, including keys
			// outside these groups; e.g. a 30-pin key on port 12 gets "_FE_PMC12_DEFAULT".
			if (!mcuname.equals("RL78G13_20pin") && !mcuname.equals("RL78G13_24pin")
					&& !mcuname.equals("RL78G13_25pin") && !mcuname.equals(G1220PIN)
					&& !mcuname.equals(G1224PIN)) {
				regPmc = "_FE_PMC12_DEFAULT";
			}
		} else if (channel1.equals(PORT14)) {
			if (!mcuname.equals(G1220PIN) && !mcuname.equals(G1224PIN)) {
				regPmc = "_7F_PMC14_DEFAULT";
			}
		}
	}
	
	@Override
	public String getValue() {
		IPlatform plat = PlatformUtility.getPlatform(this.getTag().getPeers().getAllocatalbe().getProject());
		int pinCount = plat.getPinCount();
		String group = plat.getGroup();
		String pin = group + "_" + pinCount + "pin";
		// The field must be set before it is read, so the call comes first and its result is
		// returned through regPmc.
		this.putPmDefaultVal(pin);
		return regPmc;
	}

}
