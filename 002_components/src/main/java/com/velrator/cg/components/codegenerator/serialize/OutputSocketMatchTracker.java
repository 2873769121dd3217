/*
 * Tracks an output socket whose saved state matched a live socket. Socket key and function key
 * come from the saved memento, and getMatch is fixed true. Transfer starts true and success starts
 * false, and callers change both through their setters. addTo records the owning allocatable
 * tracker, and getMemento returns the memento unchanged.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.core.service.serialize.Memento;

public class OutputSocketMatchTracker implements IOutputSocketSerializeTracker
{
	private IOutputSocket socket;
	/**
	 * Saved socket state; its id is the socket key and its functionKey attribute is the function
	 * key.
	 */
	private Memento socketMemento;
	private IAllocatableSerializeTracker allocatableTracker;
	private boolean transfer;
	private boolean success;

	/**  
	 * (non-Javadoc)
	 *  
	 * @Constructor
	 */
	public OutputSocketMatchTracker(IOutputSocket socket, Memento socketMemento)
	{
		this.socket = socket;
		this.socketMemento = socketMemento;
		
		// Matched sockets are transferred by default unless setTransfer(false) is called.
		transfer = true;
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
		// The memento id serves as the socket key, not anything read from the live socket.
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
		// Fixed true for this tracker; the mismatch variant returns false.
		return true;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getTransfer()
	 */
	public boolean getTransfer()
	{
		return transfer;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#setTransfer(boolean)
	 */
	public void setTransfer(boolean transfer)
	{
		this.transfer = transfer;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#getSuccess()
	 */
	public boolean getSuccess()
	{
		// False until setSuccess records an outcome.
		return success;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker#setSuccess(boolean)
	 */
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}
