/*
 * Returns the PM default value for the pin's port, from a table chosen by the device pin count.
 * The LEVEL1 port's position in chennel indexes pm64 or pm80. Empty entries and pin counts other
 * than 64 or 80 give null.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class PMDefaultValueCaculator extends AbstractTagValueCalculator {
	
	private final String[] chennel = {"0", "1", "2", "3", "4", "5", "6", "7", "12", "13"};
	
	private final String[] pm64 = {"", "", "38", "F0", "C2", "63", "FC", "0E", "1F", ""};
	
	private final String[] pm80 = {"", "", "", "C0", "", "", "FC", "", "1F", "FE"};
	 
	@Override
	public String getValue() {
		IPlatform plat = PlatformUtility.getPlatform(getTag().getPeers().getAllocatalbe().getProject());
		int pinCount = plat.getPinCount();
		String result = null;
		int number = 0;
		int breaknumber = 0;
		
		String n1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		
		// Port "13" on an 80-pin device sits at index 9 and gives "FE"; port "12" on a 64-pin
		// device gives "1F". An unknown port falls back to index 0, which is empty in both tables.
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
			result = pm64[number];
		} else if ("80".equals(String.valueOf(pinCount))) {
			result = pm80[number];
		}
		
		if("".equals(result)) {
			result = null;
		}
		
		return result;

	}
}
