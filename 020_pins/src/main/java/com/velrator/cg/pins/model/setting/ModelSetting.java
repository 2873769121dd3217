/*
 * Keeps per-pin and per-function settings in two maps and saves or restores their comments through
 * a Memento tree. Each entry is created lazily through the factory the first time its pin number
 * or function name is asked for. serialize writes function items and then pin items under a root
 * whose id is "Pins". deserialize accepts only a root with that id and rebuilds settings through
 * the same lazy getters, so restored entries are cached like any other.
 */
package com.velrator.cg.pins.model.setting;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.PinFactory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ModelSetting
{
    private Map<String, PinSettingBase> pinSettingMap;
    private Map<String, FunSettingBase> funSettingMap;

    private PinFactory factory;

    public ModelSetting(PinFactory factory)
    {
        this.factory = factory;

        pinSettingMap = new HashMap<>();
        funSettingMap = new HashMap<>();

    }

    public Map<String, PinSettingBase> getPinSettingMap()
    {
        return Collections.unmodifiableMap(pinSettingMap);
    }

    public Map<String, FunSettingBase> getFunSettingMap()
    {
        return Collections.unmodifiableMap(funSettingMap);
    }

    /**
     * Looks up the setting by pin number and otherwise asks the factory once; the result is stored
     * even if the factory returns null, so later calls return that null without asking again.
     */
    public PinSettingBase getPinSetting(String pinNum)
    {
        if (pinSettingMap.containsKey(pinNum))
        {
            return pinSettingMap.get(pinNum);
        }

        PinSettingBase pin = factory.getPinSetting(pinNum);
        pinSettingMap.put(pinNum, pin);

        return pin;
    }

    /**
     * Keyed by function name, not id; a missing entry is created by the factory and cached the
     * same way as pin settings.
     */
    public FunSettingBase getFunSetting(String funName)
    {
        if (funSettingMap.containsKey(funName))
        {
            return funSettingMap.get(funName);
        }

        FunSettingBase fun = factory.getFunSetting(funName);
        funSettingMap.put(funName, fun);

        return fun;
    }

    public Memento serialize(Memento memento)
    {
        if (memento == null)
        {
            memento = new Memento("tool", "Pins");
        }

        // Maps each allocated pin number to the id of the function placed on it; for example, pin
        // "12" holding function "F3" gives "12" -> "F3". The pin loop below checks these keys.
        Map<String, String> allocatedMap = new HashMap<>();
        for (FunSettingBase funSet : funSettingMap.values())
        {
            // An existing function item with this id is refreshed with the current comment. A
            // non-empty comment is also written, either into that item or, when none exists, into
            // a new item named by the function name.
            Memento child = memento.getChild("pinFuncItem", funSet.getFunId());
            if (null != child)
            {
                memento.putChild(funSet.serialize(child));
            }

            if (!funSet.getComments().isEmpty())
            {
                memento.putChild(funSet.serialize(child));
            }

            // getAllocatedPin returns an empty string when the function is not allocated, so only
            // placed functions are recorded.
            if ((null != funSet.getAllocatedPin()) && (!funSet.getAllocatedPin().isEmpty()))
            {
                allocatedMap.put(funSet.getAllocatedPin(), funSet.getFunId());
            }
        }

        for (PinSettingBase pinSet : pinSettingMap.values())
        {
            // A pin that holds an allocated function always gets a pin item, even when its comment
            // is empty.
            if (allocatedMap.containsKey(pinSet.getPinNum()))
            {
                Memento child = memento.getChild("pinNumItem", pinSet.getPinNum());
                memento.putChild(pinSet.serialize(child));
            }

            // Pins with a non-empty comment are written too; when the lookup finds nothing,
            // serialize makes a new pin item keyed by the pin number.
            Memento child = memento.getChild("comment", pinSet.getPinNum());
            if (!pinSet.getComments().isEmpty())
            {
                memento.putChild(pinSet.serialize(child));
            }
        }

        return memento;
    }

    public void deserialize(Memento memento)
    {
        // Ignores anything but a non-null root with id "Pins", which matches the default root that
        // serialize creates.
        if (!((null != memento) && (memento.getId().equals("Pins"))))
        {
            return;
        }

        IPinAllocator allocator = factory.getAllocator();

        // Process functions settings.
        for (Memento funMemento : memento.getChildren("pinFuncItem"))
        {
            // The stored id may be a function name or a function id; try the name first.
            FunInfoBase funInfo = allocator.getFunInfoByName(funMemento.getId());
            if (null == funInfo)
            {
                funInfo = allocator.getFunInfoById(funMemento.getId());
            }
            // Falls back to the stored id itself when neither lookup matches, so the comment is
            // still kept under that key.
            String funcName = (null != funInfo) ? funInfo.getFunName() : funMemento.getId();
            FunSettingBase funSet = getFunSetting(funcName);
            funSet.deserialize(funMemento);
        }

        // Process pin settings.
        for (Memento pinMemento : memento.getChildren("pinNumItem"))
        {
            // The pin number is used as the id of the pin item.
            String pinNum = pinMemento.getId();
            // Creating the setting here gives every stored pin an entry in the cache.
            PinSettingBase pinSet = getPinSetting(pinNum);
            if (null != pinSet)
            {
                pinSet.deserialize(pinMemento);
            }
        }
    }
}
