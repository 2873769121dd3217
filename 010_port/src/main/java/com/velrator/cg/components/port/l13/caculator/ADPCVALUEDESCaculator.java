/*
 * Builds a comma-separated list of pin names, from the position given by the level-2 channel to
 * the end of a fixed two-entry table.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Lists the ADPC port pins from the current channel on, separated by commas.
 */
public class ADPCVALUEDESCaculator extends AbstractTagValueCalculator{
    private final String[] portItemHaveAdpc = new String[] { "P21", "P20" };

    @Override
    public String getValue() {
        String des = "";
        int index = Integer.parseInt(getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.LEVEL2));
        // Level-2 channel "0" gives "P21, P20", "1" gives "P20", and 2 or more gives an empty
        // string; a non-numeric channel makes parseInt throw.
        if (index < portItemHaveAdpc.length) {
            for (int i = index; i < portItemHaveAdpc.length; i++) {
                des += portItemHaveAdpc[i] + ", ";
            }
            // Strips the trailing ", " that the loop leaves.
            if (des.length() > 1) {
                des = des.substring(0, des.length() - 2);
            }
            return des;
        } else {
            return des;
        }
    }

}
