/*
 * Describes a saved output socket with no live counterpart, built from its memento alone. Socket
 * key and function key are read from the memento. Match, transfer and success are fixed at false,
 * and both setters ignore their arguments, so the socket is never marked for transfer. addTo
 * records the owning allocatable tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public class OutputSocketMismatchTracker implements IOutputSocketSerializeTracker
{
	/**
	 * Only data source; its id gives the socket key.
	 */
	private Memento socketMemento;
	private IAllocatableSerializeTracker allocatableTracker;

	/**  
	 * (non-Javadoc)
	 *  
	 * @Constructor
	 */
	public OutputSocketMismatchTracker(Memento socketMemento)
	{
		this.socketMemento = socketMemento;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
	 */
	public Memento getMemento()
	{
		return socketMemento;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getSocketKey()
	 */
	public String getSocketKey()
	{
		// Uses the memento id, since this tracker holds no live socket.
		return socketMemento.getId();
	}

	/**
	 * (non-Doc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getSocketFunctionKey()
	 */
	public String getSocketFunctionKey()
	{
		return socketMemento.getString(OutputSocketMementoConstants.ATT_OUTPUT_SOCKET_FUNCTION_KEY);
	}

	/**
	 * (non-Javadoc)
	 *  
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#addTo(com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
	 */
	public void addTo(IAllocatableSerializeTracker allocatableTracker)
	{
		this.allocatableTracker = allocatableTracker;
	}

	/**
	 * (non-Javadoc)
	 *  
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getMatch()
	 */
	public boolean getMatch()
	{
		// False marks the socket as unmatched.
		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getTransfer()
	 */
	public boolean getTransfer()
	{
		// Fixed false whatever setTransfer received, since that setter does nothing.
		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#setTransfer(boolean)
	 */
	public void setTransfer(boolean transfer)
	{
		//do nothing
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getSuccess()
	 */
	public boolean getSuccess()
	{
		// Fixed false; setSuccess below ignores its argument.
		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#setSuccess(boolean)
	 */
	public void setSuccess(boolean success)
	{
		//do nothing
	}
}
