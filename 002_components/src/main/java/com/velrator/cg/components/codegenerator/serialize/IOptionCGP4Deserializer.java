/*
 * Declares the other format's option deserializer. It locates an option memento inside an
 * allocatable memento, builds a tracker with testDeserialize and hands it to deserialize.
 * intialize defaults to a no-op.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public interface IOptionCGP4Deserializer
{
    boolean     afterAttachDeserialize();
    default void intialize(IOption option) {};
    Memento     getOptionSetting    (Memento  allocatableMemento);
    void        deserialize         (IOptionSerializeTracker optionTracker);

    IOptionSerializeTracker testDeserialize     (Memento  optionSettingMemento);

}
