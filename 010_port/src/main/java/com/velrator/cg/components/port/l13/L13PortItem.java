/*
 * Configures one port item for this device family: it supplies its own setting id, binding id and
 * composite, and special-cases the pin whose two channel levels join to "40". When options are set
 * up, that pin starts with its pull-up selected. The unused-state items in the inuse calculator
 * also keep "PullupUse" for that pin, while every other pin gets "PullupUnuse". setPinInfo writes
 * the given pin straight into the inherited field.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortItemCompositeSource;

public class L13PortItem extends PortItem{
    /**
     * Compared with the level-1 and level-2 channels joined into one string, so channel "4"
     * followed by channel "0" matches.
     */
    private static final String P40 = "40";
    protected static final String REG_PFSEGMN_TAG = "REG_PFSEGmn";
    protected static final String ADPC_VALUE_N_TAG = "ADPC_VALUE_n"; 

    @Override
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.port.l13.portitem1";
    }

    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.port.l13.portitem";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new PortItemCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options are built first, so the Pullup option fetched below already exists when
        // its selection is changed.
        super.initializeOptionSource(optionSource);

        String channel1 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL1);
        String channel2 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL2);
        if (P40.equals(channel1 + channel2)) {
        Option pullUpOpt = optionSource.getOption("Pullup");
        // Both the default and the current selection are set, so the pin starts with pull-up in
        // use and a reset to the default keeps it.
        pullUpOpt.setDefaultSelection("PullupUse");
        pullUpOpt.setSelection("PullupUse");
        }
    }
    
    @Override
    protected boolean hasOutputMaxCurrentSetting() {
        return false;
    }

    @Override
    public void setPinInfo(PortPin pininfo) {
        // Stores the given pin as it is in the inherited pininfor field, with no null check.
        pininfor = pininfo;
    }

    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        // The anonymous calculator leaves calculate to the base class and adds addUnuedItems,
        // which lists the option values that stand for the unused state.
        return new AbstractAllocatableInuseCalculator(this) {

            @Override
            public boolean calculate() {
                return super.calculate();
            }

            // TTLbuffer and Nch get the same unused values in both branches; only the Pullup value
            // depends on the pin.
            protected void addUnuedItems() {
                addUnuseItem("UseStatus",
                        "Unuse");
                String channel1 = getAllocatable().getChannel(
                        ChannelLevel.LEVEL1);
                String channel2 = getAllocatable().getChannel(
                        ChannelLevel.LEVEL2);
                //P40 keeps its pull-up selected in the unused state.
                if (P40.equals(channel1 + channel2)) {
                    addUnuseItem("Pullup",
                            "PullupUse");
                    addUnuseItem("TTLbuffer",
                            "TTLbufferUnuse");
                    addUnuseItem("Nch",
                            "NchUnuse");
                } else {
                    addUnuseItem("Pullup",
                            "PullupUnuse");
                    addUnuseItem("TTLbuffer",
                            "TTLbufferUnuse");
                    addUnuseItem("Nch",
                            "NchUnuse");
                }
            }
        };
    }
}
