/*
 * Base for option deserializers that read settings stored under "setting" mementos. It supplies
 * item lookups over an option: the first dynamic item, items by mapping key, and enabled items. It
 * also supplies a path walk that resolves a "/"-separated mapping key to a setting memento. The
 * nested KeyMatch variant matches a memento's "value" string to an item mapping key in
 * testDeserialize, then selects that item in deserialize.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractOptionCGP3Deserializer implements IOptionCGP3Deserializer {

    /**
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionCGP3Deserializer#afterAttachDeserialize()
     */
    @Override
    public boolean afterAttachDeserialize() {
        // Defaults to false; subclasses override it to report true.
        return false;
    }

    /**
     * Returns the first item that is an IDynamicItem in getItems order, or null when the option
     * has none.
     */
    protected final IDynamicItem getDynamicItem(IOption option) {
        for (IItem item : option.getItems()) {
            if (item instanceof IDynamicItem) {
                return (IDynamicItem) item;
            }
        }
        return null;
    }

    /**
     * All items, enabled or not, keyed by mapping key; when two items share a key the later one
     * wins.
     */
    protected final Map<String, IItem> getItemMap(IOption option) {
        Map<String, IItem> items = new HashMap<String, IItem>();

        for (IItem item : option.getItems()) {
            items.put(item.getMappingKey(), item);
        }

        return items;
    }

    /**
     * Keeps only enabled items and preserves their getItems order.
     */
    protected final List<IItem> getItemList(IOption option) {
        List<IItem> list = new ArrayList<IItem>();

        for (IItem item : option.getItems()) {
            if (item.getEnabled()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Every segment but the last names a plain child; the last is matched as a "setting" child
     * whose "name" equals it. For "a / b / c" the walk is getChild("a"), getChild("b"), then
     * getChild("setting", "name", "c"). A one-segment key goes straight to the setting, and a null
     * step ends the loop and returns null.
     */
    protected final Memento parseOptionSetting(Memento macroSetting, String mappingKey) {
        Memento result = macroSetting;
        List<String> keys = parseMappingKey(mappingKey);
        int keySize = keys.size();
        for (int i = 0; i < keySize && result != null; i++) {
            if (i == keySize - 1) {
                result = result.getChild("setting", "name", keys.get(i));
                continue;
            } else {
                result = result.getChild(keys.get(i));
            }
        }
        return result;
    }

    /**
     * Splits on "/" and trims each part; String.split drops trailing empty parts, but an inner
     * "//" yields an empty segment that is looked up as is.
     */
    private List<String> parseMappingKey(String mappingKey) {
        List<String> keyList = new ArrayList<String>();

        String[] parts = mappingKey.split("/");
        for (String key : parts) {
            keyList.add(key.trim());
        }
        return keyList;
    }

    /**
     * Selects the item whose mapping key equals the stored "value". The required order is
     * intialize, then testDeserialize, which fills the items map, then deserialize, which reads
     * that map.
     */
    public static class KeyMatchOptionCGP3Deserializer extends AbstractOptionCGP3Deserializer {

        private IOption option;
        private Map<String, IItem> items;

        @Override
        public void intialize(IOption option) {
            this.option = option;

        }

        /**
         * @see com.velrator.cg.components.codegenerator.serialize.IOptionDeserializer#getOptionSetting(com.velrator.cg.core.service.serialize.Memento)
         */
        @Override
        public Memento getOptionSetting(Memento allocatableMemento) {
            // Reads the setting named by the option's whole mapping key directly under the
            // allocatable memento, without the path walk.
            return allocatableMemento.getChild("setting", "name", this.option.getMappingKey());
        }
        
        @Override
        public void deserialize(IOptionSerializeTracker optionTracker) {
            // When the tracker is not marked for transfer nothing is applied and success is left
            // unset.
            if(!optionTracker.getTransfer()){
                return;
            }
            Memento memento = optionTracker.getMemento();
            // Relies on the value having passed the containsKey check in testDeserialize against
            // the same items map; an unmatched value would make get return null.
            option.setSelection(items.get(memento.getString("value")).getId());

            optionTracker.setSuccess(true);

        }

        @Override
        public IOptionSerializeTracker testDeserialize(Memento memento) {
            // Rebuilt on every test so the map reflects the option's current items, including
            // disabled ones.
            items = this.getItemMap(option);
            String selection = memento.getString("value");
            if (!items.containsKey(selection)) {
                return new OptionMismatchCGP3Tracker(this.option);
            }

            return new OptionMatchCGP3Tracker(this.option, memento);
        }

    }

}
