/*
 * Declares serialize, which returns an option's state as a Memento.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IOptionSerializer
{
    Memento serialize();
}
