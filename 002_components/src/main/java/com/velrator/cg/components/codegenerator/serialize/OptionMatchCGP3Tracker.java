/*
 * Tracks an option that found its match when settings are carried over. Id, function id and name
 * are read from the live option rather than the memento, and the three value getters return a dash
 * instead of real values. Transfer starts true and can be switched off by setTransfer, while
 * success starts false until setSuccess records the outcome. The memento is kept only to be handed
 * back by getMemento, and addTo records the owning allocatable tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * @brief Option Match Serialize Tracker for CG+
 *
 */
public class OptionMatchCGP3Tracker implements IOptionSerializeTracker
{
	private IOption option;
    private Memento optionMemento;
    private IAllocatableSerializeTracker allocatableTracker;
    /**
     * Set true in the constructor, so a matched option is transferred unless a caller turns it
     * off.
     */
    private boolean transfer;
    /**
     * Left at the Java default of false until setSuccess reports a result.
     */
    private boolean success;

	/**
	 * @brief Constructor
	 * @param[in] option
	 * @param[in] optionMemento
	 */
	public OptionMatchCGP3Tracker (IOption option,Memento optionMemento)
	{
		this.option = option;
		this.optionMemento = optionMemento;
		this.transfer = true;	//Default true
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
	 */
	public Memento getMemento()
	{
		return this.optionMemento;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getId()
	 */
	public String getId()
	{
		// Read from the live option, not the memento, as are the function id and name below.
		return this.option.getId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFunctionId()
	{
		return this.option.getFunctionId();
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getName()
	 */
	public String getName()
	{
		return this.option.getName();
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getCurrentValue()
	 */
	public String getCurrentValue()
	{
		// Current, source and target value all return "-", so no concrete value is shown for this
		// option.
		return "-";
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSourceValue()
	 */
	public String getSourceValue()
	{
		return "-";
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTargetValue()
	 */
	public String getTargetValue()
	{
		return "-";
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#addTo
	 *      (com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
	 */
	public void addTo(IAllocatableSerializeTracker allocatableTracker)
	{
		this.allocatableTracker = allocatableTracker;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getHiden()
	 */
	public boolean getHiden()
	{
		// Always false, because the hidden flag is not read from the memento here.
		return false;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getMatch()
	 */
	public boolean getMatch()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTransfer()
	 */
	public boolean getTransfer()
	{
		return this.transfer;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setTransfer(boolean)
	 */
	public void setTransfer(boolean transfer)
	{
		this.transfer = transfer;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSuccess()
	 */
	public boolean getSuccess()
	{
		return this.success;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setSuccess(boolean)
	 */
	public void setSuccess(boolean success)
	{
		this.success = success;
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getStatus()
	 */
	@Override
	public String getStatus() {
		// An empty status, in contrast to the not-exist text that the mismatch trackers return.
		return "";
	}
}
