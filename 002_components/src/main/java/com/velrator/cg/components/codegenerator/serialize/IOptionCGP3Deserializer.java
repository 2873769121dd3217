/*
 * Declares one format's option deserializer. getOptionSetting finds an option memento within an
 * allocatable memento, testDeserialize makes a tracker from it, and deserialize takes that
 * tracker. intialize does nothing by default.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public interface IOptionCGP3Deserializer
{
    boolean     afterAttachDeserialize();
    default void intialize(IOption option) {};
    Memento     getOptionSetting    (Memento  allocatableMemento);
    void        deserialize         (IOptionSerializeTracker optionTracker);

    IOptionSerializeTracker testDeserialize     (Memento  optionSettingMemento);

}
