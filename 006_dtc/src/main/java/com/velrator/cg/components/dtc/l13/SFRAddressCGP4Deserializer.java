package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

/**
 * SFR Address Deserializer for DMA component of L13.
 * 
 * 
 */
public class SFRAddressCGP4Deserializer extends AbstractOptionCGP4Deserializer {
    private IOption           option;

    /**
     * Filled only by testDeserialize, so deserialize depends on testDeserialize having run first.
     */
    private Map<String, IItem> items;

    /**
     * Initialize option.
     * 
     * @param option
     */
    @Override
    public void intialize(IOption option) {
        this.option = option;
    }

    /**
     * Retrieve value from XML file.
     * 
     * @param macroSetting
     * @return memento contains value to be restored.
     */
    @Override
    public Memento getOptionSetting(Memento macroSetting) {
        return parseOptionSetting(macroSetting, option.getMappingKey());
    }

    /**
     * restore option from XML file.
     * 
     * @param optionTracker
     */
    @Override
    public void deserialize(IOptionSerializeTracker optionTracker) {
        // Does nothing unless the tracker marks the setting to be transferred.
        if (!optionTracker.getTransfer()) {
            return;
        }
        Memento memento = optionTracker.getMemento();
        // The item ID is the text before the first '-'
        String selectionValue = memento.getString("value");
        // A stored value such as "TDR00 - 0x000fff18" gives the ID "TDR00". A value with no '-' is
        // used whole.
        String selectionID = selectionValue.split("-")[0].trim();
        // Assumes the ID exists in items, which testDeserialize checks before it returns a match
        // tracker.
        option.setSelection(items.get(selectionID).getId());
        optionTracker.setSuccess(true);
    }

    /**
     * Get value from XML file and check if value imported from XML can be used to restore option.
     * 
     * @param macroSetting
     * @return option tracker.
     */
    @Override
    public IOptionSerializeTracker testDeserialize(Memento macroSetting) {
        // The item map is rebuilt here so that it reflects the option's current values.
        items = getItemMap(option);
        Memento memento = macroSetting.getChild("DataElement", 
                                                "key", 
                                                "SelectedContentText");
        // The item ID is the text before the first '-'
        String selectionValue = memento.getString("value");
        String selectionID = selectionValue.split("-")[0].trim();
        // An unknown register ID gives a mismatch tracker, so the saved setting is not restored.
        if (items.containsKey(selectionID)) {
            return new OptionMatchCGP4Tracker(option, memento);
        }
        return new OptionMismatchCGP4Tracker(option);
    }

}
