/*
 * Produces the tag value for a DTC channel from the allocatable's level-1 channel string, after
 * consulting the parent's per-channel options; the value returned is that channel string.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AppearCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channel = allocatable.getChannel(ChannelLevel.LEVEL1);
        String result = null;
        // The option name is the channel appended to "controlData", so channel "3" queries
        // "controlData3" on the parent's options.
        if(getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class).getOption("controlData" + channel).isActive("Enable")) {
            result = channel;
        } else {
            // Reached only when controlData is not enabled; it queries the previous channel's
            // option, so "3" gives "chainTransfer2", and a non-numeric channel makes
            // Integer.valueOf throw NumberFormatException.
            if(getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class).getOption("chainTransfer" + (Integer.valueOf(channel)-1)).isActive("Enable")) {
                result = channel;
            } else {
                result = channel;
            }
        }
        return result;
    }

}
