/*
 * Builds the RL78L13-specific choices for the shared DMA setup, based on device, pin count and
 * channel. On each call the project's group ID, pin count and device ID are read through
 * PlatformUtility. SFR address items, trigger signal items and trigger tag strings are filled only
 * when the group is RL78L13. The trigger items and the trigger tag map use the same keys, so a
 * selected trigger item ID can be looked up in the tag map. RAM buffer limits come from the device
 * ID, and the RAM address input gets the channel number put into its default once the base option
 * setup has run.
 */
package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.dtc.ip2.AbstractDMA;
import com.velrator.cg.components.dtc.ip2.ui.Messages;
import com.velrator.cg.components.dtc.l13.ui.L13DMACompositeSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * L13 implementation of DMA.
 * 
 * 
 */
public class L13DMA extends AbstractDMA {

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getSettingId()
     * 
     */
    @Override
    protected String getSettingId() {
        return L13Constants.DMA_IP2L13SETTING;
    }

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getBindingId()
     * 
     */
    @Override
    protected String getBindingId() {
        return L13Constants.DMA_IP2L13BINDING;
    }

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getMappingKey()
     * 
     */
    @Override
    public String getMappingKey() {
        // The key ends with the level-0 channel, so channel "2" gives "RL78L13_DMAC/DMAC2" and
        // each channel has its own key.
        return "RL78L13_DMAC/DMAC" + getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getSFRAddress(com.velrator.cg.components.codegenerator.setting.Option,
     *      com.velrator.cg.components.codegenerator.setting.Option)
     * 
     */
    @Override
    protected void getSFRAddress(Option optSFRAddress, Option optTransferDataSize) {
        // For any group other than RL78L13 no items are added and the option is left as it came
        // in; the transfer data size option is not read here.
        String groupName = PlatformUtility.getGroupId(getProject());
        int pinCount = PlatformUtility.getPinCount(getProject());
        if (L13Constants.DEVICE_GROUP_L13.equals(groupName)) {
            getL13SFRAddress(optSFRAddress, pinCount);
        }
    }

    /**
     * Provide the selections of SFR Address for L13 group.
     * 
     * @param optSFRAddress
     *            Option SFRAddress
     * @param pinCount
     *            pinCount number of pins
     */
    private void getL13SFRAddress(Option optSFRAddress, int pinCount) {
        // A LinkedHashMap keeps insertion order, so items appear in the option in the order
        // listed. Keys become item IDs and values become display names of the form "NAME -
        // 0xADDRESS", which the loop below parses. Names such as SDR00, TXD0 and SIO00 share one
        // address but are still separate items.
        Map<String, String> triggers = new LinkedHashMap<>();
        // The 80-pin list is the 64-pin list plus SDR12/TXD3 and SDR13/RXD3. Any other pin count
        // leaves the map empty, so the loop adds no items.
        if (pinCount == 64) {
            triggers.put("ADCR",  "ADCR - 0x000fff1e");
            triggers.put("ADCRH", "ADCRH - 0x000fff1f");
            triggers.put("TDR00", "TDR00 - 0x000fff18");
            triggers.put("TDR01", "TDR01 - 0x000fff1a");
            triggers.put("TDR02", "TDR02 - 0x000fff64");
            triggers.put("TDR03", "TDR03 - 0x000fff66");
            triggers.put("TDR04", "TDR04 - 0x000fff68");
            triggers.put("TDR05", "TDR05 - 0x000fff6a");
            triggers.put("TDR06", "TDR06 - 0x000fff6c");
            triggers.put("TDR07", "TDR07 - 0x000fff6e");
            triggers.put("SDR00", "SDR00 - 0x000fff10");
            triggers.put("TXD0",  "TXD0 - 0x000fff10");
            triggers.put("SIO00", "SIO00 - 0x000fff10");
            triggers.put("SDR01", "SDR01 - 0x000fff12");
            triggers.put("RXD0",  "RXD0 - 0x000fff12");
            triggers.put("SDR02", "SDR02 - 0x000fff44");
            triggers.put("TXD1",  "TXD1 - 0x000fff44");
            triggers.put("SIO10", "SIO10 - 0x000fff44");
            triggers.put("SDR03", "SDR03 - 0x000fff46");
            triggers.put("RXD1",  "RXD1 - 0x000fff46");
            triggers.put("SDR10", "SDR10 - 0x000fff48");
            triggers.put("TXD2",  "TXD2 - 0x000fff48");
            triggers.put("SDR11", "SDR11 - 0x000fff4A");
            triggers.put("RXD2",  "RXD2 - 0x000fff4A");
            triggers.put("P0",    "P0 - 0x000fff00");
            triggers.put("P1",    "P1 - 0x000fff01");
            triggers.put("P2",    "P2 - 0x000fff02");
            triggers.put("P3",    "P3 - 0x000fff03");
            triggers.put("P4",    "P4 - 0x000fff04");
            triggers.put("P5",    "P5 - 0x000fff05");
            triggers.put("P6",    "P6 - 0x000fff06");
            triggers.put("P7",    "P7 - 0x000fff07");
            triggers.put("P12",   "P12 - 0x000fff0c");
            triggers.put("P13",   "P13 - 0x000fff0d");
        } else if (pinCount == 80) {
            triggers.put("ADCR",  "ADCR - 0x000fff1e");
            triggers.put("ADCRH", "ADCRH - 0x000fff1f");
            triggers.put("TDR00", "TDR00 - 0x000fff18");
            triggers.put("TDR01", "TDR01 - 0x000fff1a");
            triggers.put("TDR02", "TDR02 - 0x000fff64");
            triggers.put("TDR03", "TDR03 - 0x000fff66");
            triggers.put("TDR04", "TDR04 - 0x000fff68");
            triggers.put("TDR05", "TDR05 - 0x000fff6a");
            triggers.put("TDR06", "TDR06 - 0x000fff6c");
            triggers.put("TDR07", "TDR07 - 0x000fff6e");
            triggers.put("SDR00", "SDR00 - 0x000fff10");
            triggers.put("TXD0",  "TXD0 - 0x000fff10");
            triggers.put("SIO00", "SIO00 - 0x000fff10");
            triggers.put("SDR01", "SDR01 - 0x000fff12");
            triggers.put("RXD0",  "RXD0 - 0x000fff12");
            triggers.put("SDR02", "SDR02 - 0x000fff44");
            triggers.put("TXD1",  "TXD1 - 0x000fff44");
            triggers.put("SIO10", "SIO10 - 0x000fff44");
            triggers.put("SDR03", "SDR03 - 0x000fff46");
            triggers.put("RXD1",  "RXD1 - 0x000fff46");
            triggers.put("SDR10", "SDR10 - 0x000fff48");
            triggers.put("TXD2",  "TXD2 - 0x000fff48");
            triggers.put("SDR11", "SDR11 - 0x000fff4A");
            triggers.put("RXD2",  "RXD2 - 0x000fff4A");
            triggers.put("SDR12", "SDR12 - 0x000fff14");
            triggers.put("TXD3",  "TXD3 - 0x000fff14");
            triggers.put("SDR13", "SDR13 - 0x000fff16");
            triggers.put("RXD3",  "RXD3 - 0x000fff16");
            triggers.put("P0",    "P0 - 0x000fff00");
            triggers.put("P1",    "P1 - 0x000fff01");
            triggers.put("P2",    "P2 - 0x000fff02");
            triggers.put("P3",    "P3 - 0x000fff03");
            triggers.put("P4",    "P4 - 0x000fff04");
            triggers.put("P5",    "P5 - 0x000fff05");
            triggers.put("P6",    "P6 - 0x000fff06");
            triggers.put("P7",    "P7 - 0x000fff07");
            triggers.put("P12",   "P12 - 0x000fff0c");
            triggers.put("P13",   "P13 - 0x000fff0d");
        }
        for (Map.Entry<String, String> trigger : triggers.entrySet()) {
            StaticItem item = new StaticItem();
            item.setId(trigger.getKey());
            item.setName(trigger.getValue());
            // The address is cut out of the display name. For "ADCRH - 0x000fff1f", indexOf('-')
            // keeps "- 0x000fff1f", trim leaves it unchanged, substring(4) drops "- 0x" to give
            // "000fff1f", and stripping the leading zeros gives "fff1f". This only works if each
            // name has its first '-' followed by one space and "0x".
            String subItem = trigger.getValue().substring(trigger.getValue().indexOf('-'));
            subItem = subItem.trim().substring(4);
            subItem = subItem.replaceFirst("^0+", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // Registers at odd addresses are only selectable for 8-bit transfers
            if ((Integer.parseInt(subItem, 16) % 2) != 0) {
                // For example, ADCRH's "fff1f" parses to an odd value and gets this condition,
                // while ADCR's "fff1e" is even and gets none. Radix 16 also accepts the upper-case
                // digit in "4A".
                item.setCondition(new SelectionCondition("transferDataSize", "8bits"));
                item.setIssueChecker(new StaticItemIssueChecker());
            }
            item.setEnabled(true);
            item.setMasked(false);
            optSFRAddress.addValue(item);
        }

        // ADCR comes first in both pin-count lists, and it is made both the current and the
        // default selection.
        optSFRAddress.setSelection("ADCR");
        optSFRAddress.setDefaultSelection("ADCR");
    }

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getTriggerSignal(com.velrator.cg.components.codegenerator.setting.Option)
     * 
     */
    @Override
    protected void getTriggerSignal(Option optSFRAddress) {
        // Any group other than RL78L13 gets no trigger items, just as in getSFRAddress.
        String groupName = PlatformUtility.getGroupId(getProject());
        int pinCount = PlatformUtility.getPinCount(getProject());
        if (L13Constants.DEVICE_GROUP_L13.equals(groupName)) {
            getL13TriggerSignal(optSFRAddress, pinCount);
        }
    }

    /**
     * Retrieves Trigger Signals for selected device
     * 
     * @param optTriggerSiganl
     *            Option Trigger Signal
     * @param pinCount
     *            pinCount number of pins
     */
    private void getL13TriggerSignal(Option optTriggerSiganl, int pinCount) {
        // The choices depend on the level-0 channel. Channels "0" and "1" share one list, while
        // "2" and "3" share another that varies with pin count. Any other channel string leaves
        // the map empty. Keys are item IDs and must match the keys in getL13TriggerSignalTag.
        // Values are display names; the software trigger name comes from Messages.
        Map<String, String> triggers = new LinkedHashMap<>();
        String channel = getChannel(ChannelLevel.LEVEL0);
        if ("0".equals(channel) || "1".equals(channel)) {
            triggers.put("softwareTrigger", Messages.softwareTriggerL13);
            triggers.put("INTAD",           "INTAD");
            triggers.put("INTTM00",         "INTTM00");
            triggers.put("INTTM01",         "INTTM01");
            triggers.put("INTTM02",         "INTTM02");
            triggers.put("INTTM03",         "INTTM03");
            triggers.put("INTST0/INTCSI00", "INTST0/INTCSI00");
            triggers.put("INTSR0",          "INTSR0");
            triggers.put("INTST1/INTCSI10", "INTST1/INTCSI10");
            triggers.put("INTSR1",          "INTSR1");
            triggers.put("INTST2",          "INTST2");
            triggers.put("INTSR2",          "INTSR2");
        } else if ("2".equals(channel) || "3".equals(channel)) {
            // Only on 80 pins do channels 2 and 3 list INTST3 and INTSR3; every other pin count
            // gets the same list without them.
            if (pinCount == 80) {
                triggers.put("softwareTrigger", Messages.softwareTriggerL13);
                triggers.put("INTAD",           "INTAD");
                triggers.put("INTTKB20",        "INTTKB20");
                triggers.put("INTST3",          "INTST3");
                triggers.put("INTSR3",          "INTSR3");
                triggers.put("INTST1/INTCSI10", "INTST1/INTCSI10");
                triggers.put("INTSR1",          "INTSR1");
                triggers.put("INTST2",          "INTST2");
                triggers.put("INTSR2",          "INTSR2");
            } else {
                triggers.put("softwareTrigger", Messages.softwareTriggerL13);
                triggers.put("INTAD",           "INTAD");
                triggers.put("INTTKB20",        "INTTKB20");
                triggers.put("INTST1/INTCSI10", "INTST1/INTCSI10");
                triggers.put("INTSR1",          "INTSR1");
                triggers.put("INTST2",          "INTST2");
                triggers.put("INTSR2",          "INTSR2");
            }
        }

        for (Map.Entry<String, String> trigger : triggers.entrySet()) {
            StaticItem item = new StaticItem();
            item.setId(trigger.getKey());
            item.setName(trigger.getValue());
            item.setEnabled(true);
            item.setMasked(false);
            optTriggerSiganl.addValue(item);
        }
        // softwareTrigger is first in every non-empty list, so it becomes both the current and the
        // default selection.
        optTriggerSiganl.setSelection("softwareTrigger");
        optTriggerSiganl.setDefaultSelection("softwareTrigger");
    }

    /**
     * @see com.velrator.cg.components.dtc.ip2.AbstractDMA#getTriggerSignalTag()
     * 
     */
    @Override
    protected Map<String, String> getTriggerSignalTag() {
        // Returns null, not an empty map, when the group is not RL78L13. Inside the group, an
        // unknown channel yields an empty map instead.
        String groupName = PlatformUtility.getGroupId(getProject());
        Map<String, String> triggers = null;
        int pinCount = PlatformUtility.getPinCount(getProject());
        if (L13Constants.DEVICE_GROUP_L13.equals(groupName)) {
            triggers = getL13TriggerSignalTag(pinCount);
        }
        return triggers;
    }

    /**
     * Retrieves Trigger Tag corresponding to selected Trigger Trigger Signal
     * 
     * @param pinCount
     *            pinCount number of pins
     * @return Trigger Signal Tag
     */
    private Map<String, String> getL13TriggerSignalTag(int pinCount) {
        // Maps each trigger item ID to the tag string used in generated code. The branches and
        // keys mirror getL13TriggerSignal, so every offered trigger has a tag. Example: on channel
        // "1", the item INTTM02 maps to "_04_DMA_TRIGGER_TM02".
        Map<String, String> triggers = new LinkedHashMap<>();
        String channel = getChannel(ChannelLevel.LEVEL0);
        if ("0".equals(channel) || "1".equals(channel)) {
            triggers.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
            triggers.put("INTAD",           "_01_DMA_TRIGGER_AD");
            triggers.put("INTTM00",         "_02_DMA_TRIGGER_TM00");
            triggers.put("INTTM01",         "_03_DMA_TRIGGER_TM01");
            triggers.put("INTTM02",         "_04_DMA_TRIGGER_TM02");
            triggers.put("INTTM03",         "_05_DMA_TRIGGER_TM03");
            triggers.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
            triggers.put("INTSR0",          "_07_DMA_TRIGGER_SR0");
            triggers.put("INTST1/INTCSI10", "_08_DMA_TRIGGER_ST1_CSI10");
            triggers.put("INTSR1",          "_09_DMA_TRIGGER_SR1");
            triggers.put("INTST2",          "_0A_DMA_TRIGGER_ST2");
            triggers.put("INTSR2",          "_0B_DMA_TRIGGER_SR2");
        } else if ("2".equals(channel) || "3".equals(channel)) {
            // On 80 pins, channels 2 and 3 bind codes 06 and 07 to INTST3 and INTSR3, whereas
            // channels 0 and 1 bind those codes to INTST0/INTCSI00 and INTSR0. Codes 03 to 05 are
            // absent for channels 2 and 3.
            if (pinCount == 80) {
                triggers.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
                triggers.put("INTAD",           "_01_DMA_TRIGGER_AD");
                triggers.put("INTTKB20",        "_02_DMA_TRIGGER_TKB20");
                triggers.put("INTST3",          "_06_DMA_TRIGGER_ST3");
                triggers.put("INTSR3",          "_07_DMA_TRIGGER_SR3");
                triggers.put("INTST1/INTCSI10", "_08_DMA_TRIGGER_ST1_CSI10");
                triggers.put("INTSR1",          "_09_DMA_TRIGGER_SR1");
                triggers.put("INTST2",          "_0A_DMA_TRIGGER_ST2");
                triggers.put("INTSR2",          "_0B_DMA_TRIGGER_SR2");
            } else {
                triggers.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
                triggers.put("INTAD",           "_01_DMA_TRIGGER_AD");
                triggers.put("INTTKB20",        "_02_DMA_TRIGGER_TKB20");
                triggers.put("INTST1/INTCSI10", "_08_DMA_TRIGGER_ST1_CSI10");
                triggers.put("INTSR1",          "_09_DMA_TRIGGER_SR1");
                triggers.put("INTST2",          "_0A_DMA_TRIGGER_ST2");
                triggers.put("INTSR2",          "_0B_DMA_TRIGGER_SR2");
            }
        }
        return triggers;
    }

    /**
     * Retrieves Start address of RAM Buffer for the selected device.
     * 
     * @return RAM start address, or 0 for an unknown device
     */
    @Override
    protected long getRAMStartAddress() {
        // The device ID must start with R5F10WM or R5F10WL, and both prefixes give the same
        // values. Its last character then picks the start address. Example: an R5F10WL ID ending
        // in "E" returns 1044224. Later suffix letters give lower starts, and any other ID returns
        // 0.
        String chipName = PlatformUtility.getDeviceId(getProject());
        if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("A")) {
            return 1047296;
        } else if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("C")) {
            return 1046784;
        } else if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("D")) {
            return 1046272;
        } else if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("E")) {
            return 1044224;
        } else if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("F")) {
            return 1042176;
        } else if ((chipName.startsWith("R5F10WM") || chipName.startsWith("R5F10WL")) && chipName.endsWith("G")) {
            return 1040128;
        } else {
            return 0;
        }
    }

    /**
     * Retrieves End Address of Ram Buffer.
     * 
     * @return RAM end address
     */
    @Override
    protected long getRAMEndAddress() {
        // The end is the same for every device, so only the start changes the range size. Example:
        // with suffix "A", 1048319 - 1047296 + 1 gives 1024 addresses.
        return 1048319;
    }

    /**
     * initializing composite
     * 
     * @return composite source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Gives the UI a composite source bound to this component instance.
        return new L13DMACompositeSource(this);
    }

    /**
     * Initializing Option Source
     * 
     * @param optionSource
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first. The lines below read the ramAddressNew option and item from
        // the same source and cast it to Item, so both must exist by then.
        super.initializeOptionSource(optionSource);
        // The channel is read from the option source's allocatable, not from this object.
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
        IOption optRamAddressNew = optionSource.getOption(L13Constants.OPTION_RAM_ADDRESSNEW);
        Item ramAddressforSymbol = (Item) optRamAddressNew.getItem(L13Constants.ITEM_RAM_ADDRESSNEW);
        String defaultInput = null;
        // Every "[#n0]" in the default input is replaced with the channel, so on channel "3" each
        // placeholder becomes "3". Both the default and the current input are set so they match. A
        // default without the placeholder is left untouched.
        if (ramAddressforSymbol.getDefaultInput().contains("[#n0]")) {
            defaultInput = ramAddressforSymbol.getDefaultInput().replace("[#n0]", channel);
            ramAddressforSymbol.setDefaultInput(defaultInput);
            ramAddressforSymbol.setInput(defaultInput);
        }

    }

}
