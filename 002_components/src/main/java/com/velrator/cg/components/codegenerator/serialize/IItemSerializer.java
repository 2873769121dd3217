package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

    /**
     * Serializes an item to a Memento.<br>
     */
public interface IItemSerializer
{
    /**
     * Serialize this item.<br>
     * @return  Memento  Serialized item 
     */
    Memento serialize();
}
