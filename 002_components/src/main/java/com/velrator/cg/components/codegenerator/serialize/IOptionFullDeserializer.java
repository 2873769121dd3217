package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A full deserialize is to deserialize all items of this allocatable.<br>
 * All methods are only available for full deserializer<br>
 */
public interface IOptionFullDeserializer
{

    /**
     * testDeserialize builds the tracker that deserialize later applies.
     */
    void                  deserialize (IOptionSerializeTracker optionTracker);
    IOptionSerializeTracker testDeserialize(Memento optionMemento);
    
}
