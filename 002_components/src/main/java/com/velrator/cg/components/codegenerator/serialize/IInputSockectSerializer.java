/*
 * Declares serialize, which returns an input socket's state as a Memento.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IInputSockectSerializer 
{
	public Memento serialize();
}
