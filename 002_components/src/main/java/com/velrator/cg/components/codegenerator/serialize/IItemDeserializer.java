/*
 * Declares deserialize, which reads one item from the given memento.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IItemDeserializer
{
    void deserialize    (Memento ItemMemento);
}
