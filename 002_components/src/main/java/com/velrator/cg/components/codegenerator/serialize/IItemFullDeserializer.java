package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A full deserialize is to deserialize all items of this allocatable.<br>
 * All methods are only available for full deserializer<br>
 */
public interface IItemFullDeserializer
{
   /**
    * Reads a saved item memento for a full deserializer.
    */
   void deserialize    (Memento ItemMemento);
}
