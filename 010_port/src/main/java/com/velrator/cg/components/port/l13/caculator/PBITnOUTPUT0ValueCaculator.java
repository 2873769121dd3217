/*
 * Returns the entry of pnValue4Out0 at the level-2 channel index; every entry is "00", so channels
 * 0 to 7 all give "00".
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PBITnOUTPUT0ValueCaculator extends AbstractTagValueCalculator{
   
    private final String[] pnValue4Out0 = new String[] { "00", "00", "00",
    "00", "00", "00", "00", "00",
    };

    @Override
        public String getValue() {
        String channel2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
        String result = null;
        // Channels outside 0 to 7 give null; a non-numeric channel makes Integer.valueOf throw
        // NumberFormatException.
        if(pnValue4Out0.length > Integer.valueOf(channel2)&&Integer.valueOf(channel2)>=0){
            result = pnValue4Out0[Integer.valueOf(channel2)];
        }
        return result;
    }

}
