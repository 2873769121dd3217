/*
 * Returns the character count of the level-1 channel as a string, so channel "12" gives "2" and
 * "4" gives "1".
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Returns the length of the level-1 channel name.
 */
public class ChannelLengthCaculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
        return String.valueOf(channel1.length());
    }

}
