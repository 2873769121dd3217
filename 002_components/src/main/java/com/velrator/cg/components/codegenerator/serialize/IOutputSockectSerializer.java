/*
 * Declares serialize, which returns an output socket's state as a Memento.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IOutputSockectSerializer 
{
	public Memento serialize();
}
