package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A full serializer is to serialize all items of this allocatable.<br>
 */
public interface IItemFullSerializer
{
    /**
     * Produces the memento for an item.
     */
    Memento serialize();
}
