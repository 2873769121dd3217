/*
 * Builds a register-prefix tag for the allocatable's level-1 channel by looking up the table for
 * the platform's pin count, wrapped in underscores, or null where that table cell is empty.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class RegPreTagValueCalculator extends AbstractTagValueCalculator {
    /**
     * A channel's position here is the index read from pm64 and pm80, so channel "12" selects
     * index 8.
     */
    private final String[] chennel = {"0","1","2","3","4","5","6","7","12","13"};
   
    // Register prefixes indexed like chennel, one table per pin count
    private final String[] pm64 = {""    ,""    ,"38"  ,"F0"  ,"C2"  ,"63"  ,"FC"  ,"0E"  ,"1F"  ,""  };
    private final String[] pm80 = {""    ,""    ,""    ,"C0"  ,""    ,""    ,"FC"  ,""    ,"1F"  ,"FE"};
   
    public String getValue() {
        IPlatform plat = PlatformUtility.getPlatform(getTag().getPeers().getAllocatalbe().getProject());
        int pinCount = plat.getPinCount();
       
    	// An unmatched channel leaves number at 0, whose cell is "" in both tables, giving null.
    	int number = 0;
    	int breaknumber =0; 
    	String n1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
    	for (int i = 0; i < chennel.length; i++) {
			if (n1.equals(chennel[i])){
				number = i;
                breaknumber = 1;
            }
            if( breaknumber == 1 ){
                break;
            }
		}
    	String num = null;
    	// For example, 64 pins and channel "3" select index 3, "F0", so "_F0_" is returned.
    	if ("64".equals(String.valueOf(pinCount))) {
			num = pm64[number];
		}else if("80".equals(String.valueOf(pinCount))){    			
			num = pm80[number];
		}
    	String result = null;
    	// Empty cells mean no prefix, so null is returned rather than "__".
    	if (!"".equals(num)) {
    		result = "_"+num+"_";
		}
    	return result;
    }
}
