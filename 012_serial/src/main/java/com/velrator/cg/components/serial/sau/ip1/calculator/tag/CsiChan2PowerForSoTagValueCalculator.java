/*
 * Builds a four-digit hex tag from the CSI's first comma-separated channel entry: its last
 * character n gives 2^n shifted left eight bits, so an entry ending in 3 gives 8 << 8 = 0x800.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class CsiChan2PowerForSoTagValueCalculator extends AbstractTagValueCalculator{
    public String getValue() {
        AbstractCSI csi = (AbstractCSI)this.getTag().getPeers().getAllocatalbe();
        String channel = csi.getChannelSelectedInfo().split(",")[0];
        Integer channelNo = Integer.valueOf(channel.substring(channel.length() - 1));
        return this.integerToHexString((int) Math.pow(2, channelNo) << 8, 4);
    }
}
