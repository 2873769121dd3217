/*
 * Pairs testDeserialize, turning an option memento into a tracker, with deserialize, which takes
 * that tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IOptionDeserializer
{

    void                  deserialize (IOptionSerializeTracker optionTracker);
    IOptionSerializeTracker testDeserialize(Memento optionMemento);
    
}
