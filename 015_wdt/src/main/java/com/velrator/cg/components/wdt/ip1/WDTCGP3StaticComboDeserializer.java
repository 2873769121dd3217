/*
 * Restores a combo option's selection from a CGP3 memento, which stores the chosen item as an
 * integer index under "value". intialize must run first, because both later calls read the option
 * field. testDeserialize must then run before deserialize: it loads the option's item list and
 * reports a match only when the index is inside the list. deserialize maps the index to an item
 * id, except that when the operation-in-mode option is stopped it selects the hundred item
 * whatever the index is.
 */
package com.velrator.cg.components.wdt.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

public class WDTCGP3StaticComboDeserializer extends
        AbstractOptionCGP3Deserializer {

    /**
     * Filled only by testDeserialize and read by deserialize, so it stays null until the test has
     * run.
     */
    private List<IItem> items;
    private IOption option;

    public WDTCGP3StaticComboDeserializer() {

    }

    public void intialize(IOption option) {
        this.option = option;
    }

    @Override
    public Memento getOptionSetting(Memento macroSetting) {
        return parseOptionSetting(macroSetting, this.option.getMappingKey());
    }

    @Override
    public void deserialize(IOptionSerializeTracker optionTracker) {
        // Returns without touching the option or marking success when the tracker is not flagged
        // for transfer.
        if (optionTracker.getTransfer() != true) {
            return;
        }

        Memento memento = optionTracker.getMemento();
        try {
            int selection = Integer.parseInt(memento.getString("value"));
            // The stopped check takes precedence, so an index that is out of range is never used
            // in that case.
            if (IP1Constants.BUTTON_STOPPED.equals(
                    option.getPeers().getAllocatable()
                            .getAdapter(IAllocatableOptionSource.class).getOption(IP1Constants.OPTION_OPERATION_IN_MODE_SETTING)
                            .getSelection()
                            .getId())) {
                option.setSelection(IP1Constants.ITEM_HUNDRED);
            } else {
                option.setSelection(items.get(selection).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when parsing or item lookup threw inside the try, so the tracker reports
        // success with the option left unchanged.
        optionTracker.setSuccess(true);

    }

    @Override
    public IOptionSerializeTracker testDeserialize(Memento memento) {

        items = this.getItemList(this.option);
        // A non-numeric value throws NumberFormatException out of this method, because nothing
        // here catches it.
        int selection = Integer.parseInt(memento.getString("value"));
        // For example, value "2" matches a list of three items (indices 0 to 2) but not a list of
        // two. A negative index also passes this test.
        if (items.size() > selection) {
            return new OptionMatchCGP3Tracker(this.option, memento);
        } else {
            return new OptionMismatchCGP3Tracker(this.option);
        }
    }

}
