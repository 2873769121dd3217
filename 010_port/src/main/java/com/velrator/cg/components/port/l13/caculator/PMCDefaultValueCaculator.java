package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class PMCDefaultValueCaculator extends AbstractTagValueCalculator {
	
	private final String[] chennel = {"0", "1", "2", "3", "4", "5", "6", "7", "12", "13"};
	
	private final String[] pmc64 = {"", "F0", "3B", "", "", "", "", "", "", ""};
	
	private final String[] pmc80 = {"", "F0", "03", "", "", "", "", "", "", ""};
	 
	@Override
	public String getValue() {
		IPlatform plat = PlatformUtility.getPlatform(getTag().getPeers().getAllocatalbe().getProject());
		int pinCount = plat.getPinCount();
		String result = null;
		int number = 0;
		int breaknumber = 0;
		
		String n1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		
		// A port missing from chennel leaves number at 0, whose entries are empty, so it also
		// yields null; port "2" on a 64-pin device gives index 2 and "3B".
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
			result = pmc64[number];
		} else if ("80".equals(String.valueOf(pinCount))) {
			result = pmc80[number];
		}
		
		if("".equals(result)) {
			result = null;
		}
		
		return result;

	}
}
