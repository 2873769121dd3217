/*
 * Builds the name of the PMC default define for the pin's port, such as "_3B_PMC2_DEFAULT" for
 * port 2 on a 64-pin device. The LEVEL1 port is located in chennel, and its position indexes pmc64
 * or pmc80 according to the device pin count.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class REGPMCTagValueCalculator extends AbstractTagValueCalculator {
	
	private final String[] chennel = {"0", "1", "2", "3", "4", "5", "6", "7", "12", "13"};
	
	private final String[] pmc64 = {"", "F0", "3B", "", "", "", "", "", "", ""};
	
	private final String[] pmc80 = {"", "F0", "03", "", "", "", "", "", "", ""};
	
	@Override
	public String getValue() {
		String n1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		IPlatform plat = PlatformUtility.getPlatform(getTag().getPeers().getAllocatalbe().getProject());
		int pinCount = plat.getPinCount();
		String num = null;
		int number = 0;
		int breaknumber = 0;
		
		// A port missing from chennel falls back to index 0, whose entries are empty.
		for (int i = 0; i < chennel.length; i++) {
			if (n1.equals(chennel[i])) {
				number = i;
				breaknumber = 1;
			}
			
			if (breaknumber == 1) {
				break;
			}
		}
		if ("64".equals(String.valueOf(pinCount))) {
			num = pmc64[number];
		} else if ("80".equals(String.valueOf(pinCount))) {
			num = pmc80[number];
		}

		String result = null;
		
		// An empty table entry means the port has no default define, so null is returned.
		if(!"".equals(num)) {
			result = "_" + num + "_PMC" + n1 + "_DEFAULT";
		}

		return result;
	}
}
