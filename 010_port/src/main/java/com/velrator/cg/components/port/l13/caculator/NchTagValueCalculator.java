/*
 * Produces the N-channel open-drain tag value for a port pin, or null when it does not apply.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.l13.L13PortItem;

/**
 * This work is for the nch implement
 */
public class NchTagValueCalculator extends AbstractTagValueCalculator{
      
        private final String[] nchon = new String[] { "01", "02", "04",
                "08", "10", "20", "40",
                "80"};

        @Override
        public String getValue() {
            IAllocatableOptionSource optionSource = getTag().getPeers()
                    .getAllocatalbe().getAdapter(
                            IAllocatableOptionSource.class);
            Allocatable portItemAlloc = optionSource
                    .getAllocatable();
            // The option source's allocatable must be an L13PortItem, or this cast throws
            // ClassCastException.
            L13PortItem portItem = (L13PortItem) portItemAlloc;
            PortPin pinInfo = portItem.getPinInfo();
            // Only pins whose pin info reports open-drain as the string "true" can yield a value.
            if ("true".equals(pinInfo.getNchOpenDrain())) {
                String channel2 = getTag().getPeers().getAllocatalbe().
                getChannel(ChannelLevel.LEVEL2);
                IOption nch = optionSource
                        .getOption("Nch");
                boolean isNchChecked = nch.isActive("NchUse");
                IOption useStatus = optionSource
                        .getOption("UseStatus");
                boolean isInChecked = useStatus.isActive("In");
                // The channel is parsed before the option checks, so a non-numeric channel throws
                // even when the result would be null; indices above 7 fall outside nchon.
                int index = Integer.parseInt(channel2);
                // A value is made only when Nch is set to NchUse and UseStatus is not In; for
                // channel "3" it is "_08_POMn3_NCH_ON".
                if (!isInChecked && isNchChecked) {
                    return "_" + nchon[index] + "_POMn" + channel2 + "_NCH_ON";
                }
            }
            return null;

        }
        
    }
