/*
 * Base for option deserializers that read settings stored under "SerializableData" mementos. It
 * offers the same item lookups as the CGP3 base and adds a map limited to enabled items. Its path
 * walk resolves each "/"-separated segment of a mapping key as a named "SerializableData" child.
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

public abstract class AbstractOptionCGP4Deserializer implements IOptionCGP4Deserializer {

    /**
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionCGP4Deserializer#afterAttachDeserialize()
     */
    @Override
    public boolean afterAttachDeserialize() {
        // Defaults to false; subclasses override it to report true.
        return false;
    }

    protected final IDynamicItem getDynamicItem(IOption option) {
        for (IItem item : option.getItems()) {
            if (item instanceof IDynamicItem) {
                return (IDynamicItem) item;
            }
        }
        return null;
    }

    protected final Map<String, IItem> getItemMap(IOption option) {
        Map<String, IItem> items = new HashMap<String, IItem>();

        for (IItem item : option.getItems()) {
            items.put(item.getMappingKey(), item);
        }

        return items;
    }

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
     * Like getItemMap but restricted to enabled items, so a stored value naming a disabled item
     * finds nothing; duplicate keys keep the later item.
     */
    protected final Map<String, IItem> getComboItemMap(IOption option) {
        Map<String,IItem> items = new HashMap<String,IItem>();

        for (IItem item : option.getItems()) {
            if (item.getEnabled()) {
            items.put(item.getMappingKey(), item);
            }
        }
        return items;
    }

    /**
     * Each segment, including the first, is matched as getChild("SerializableData", "name",
     * segment). For "a/b" the walk finds SerializableData named "a", then the SerializableData
     * named "b" inside it. A null step stops the loop and null is returned.
     */
    protected final Memento parseOptionSetting(Memento macroSetting, String mappingKey) {
        Memento result = macroSetting;
        List<String> keys = parseMappingKey(mappingKey);
        int keySize = keys.size();
        for (int i = 0; i < keySize && result != null; i++) {
          
                result = result.getChild("SerializableData", "name", keys.get(i));
              
        }
        return result;
    }

    /**
     * Same split-and-trim as the CGP3 base: trailing empty parts vanish, inner empty parts remain
     * and are searched for by name.
     */
    private List<String> parseMappingKey(String mappingKey) {
        List<String> keyList = new ArrayList<String>();

        String[] parts = mappingKey.split("/");
        for (String key : parts) {
            keyList.add(key.trim());
        }
        return keyList;
    }

}
