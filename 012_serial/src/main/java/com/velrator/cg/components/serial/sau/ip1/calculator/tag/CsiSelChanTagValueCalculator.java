/*
 * Returns the last character of the CSI's first comma-separated channel entry; "ab2,cd5" gives
 * "2".
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class CsiSelChanTagValueCalculator extends AbstractTagValueCalculator{

    public String getValue() {
        AbstractCSI csi = (AbstractCSI)this.getTag().getPeers().getAllocatalbe();
		String channelSel = csi.getChannelSelectedInfo().split(",")[0];
        return channelSel.substring(channelSel.length() - 1);
    }
}
