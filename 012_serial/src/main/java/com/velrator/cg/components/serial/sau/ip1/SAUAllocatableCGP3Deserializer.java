/*
 * Restores an SAU from saved CGP3 data in two passes over a copy of its options. First, each
 * option whose tracker reports a match is deserialized through its IOptionCGP3Deserializer. Then a
 * child function is created and added for every channel option that is not set to unused. The
 * children are built only after all options are restored, because each child takes the restored
 * selection's id and name. getSelectedChannelInfo builds a "channel,detail" string from a channel
 * option and its companion cmbDetail option.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SAUAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer {

    public SAUAllocatableCGP3Deserializer(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Joins the channel option's name, with spaces removed, and the selection id of its
     * "<id>cmbDetail" option. For example, "Channel 0" with detail bothFun gives
     * "Channel0,bothFun".
     */
    public String getSelectedChannelInfo(Allocatable parentAallocatable, IOption channelOpt) {
        String cmbDetailOptId = channelOpt.getId() + "cmbDetail";
        AbstractSAU sau = (AbstractSAU) parentAallocatable;
        IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);
        IOption cmbDetialOpt = optionSource.getOption(cmbDetailOptId);
        return channelOpt.getName().replace(" ", "") + ',' + cmbDetialOpt.getSelection().getId();
    }

    @Override
    protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker, Memento parentMemento) {
        AbstractSAU sau = (AbstractSAU) parentAallocatable;
        IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);

        List<IOption> channelOptions = new ArrayList<>(optionSource.getOptions());
        for (IOption option : channelOptions) {
            IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
            // Options without a match in the saved data are not touched here.
            if (optionTracker.getMatch()) {
                IOptionCGP3Deserializer cgp3Deserializer = option.getAdapter(IOptionCGP3Deserializer.class);
                cgp3Deserializer.deserialize(optionTracker);
            }
        }

        // create a child function for every used channel option
        for (IOption operation : channelOptions) {
            // Skips channels set to unused and the companion cmbDetail options, so only channel
            // options in use produce a child.
            if (operation.isActive(IP1Constants.ITEM_UNUSED) || operation.getId().contains("cmbDetail")) {
                continue;
            }
            // The selected function's display name supplies the sub-channel digits and also picks
            // the potential channels.
            String childName = operation.getSelection().getName();
            Allocatable child = sau.createFunction(operation.getSelection().getId(), getSubChannel(childName), operation.getId(), SAUUtility.getPotentialChannels(sau, childName));
            sau.addChild(child);

        }
    }

    /**
     * Returns the text from the first digit to the end, so "CSI00" gives "00" and "UART0" gives
     * "0". A name without digits throws a RuntimeException, which propagates out of
     * recoverChildren.
     */
    private String getSubChannel(String funcName) {
        String pattern = "\\d";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(funcName);
        if (matcher.find()) {
            int start = matcher.start();
            return funcName.substring(start);
        }
        throw new RuntimeException("get subchannel error");
    }

}
