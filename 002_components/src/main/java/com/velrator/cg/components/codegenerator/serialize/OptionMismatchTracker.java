/*
 * Describes a saved option that has no counterpart in the live configuration, so it is built from
 * the memento alone, with no option object. Id, function id, name, hidden flag and the saved
 * selection's value all come from that memento, while current and target value are a dash.
 * Transfer and success stay false, their setters do nothing, and getStatus returns the not-exist
 * text.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public class OptionMismatchTracker implements IOptionSerializeTracker
{
	/**
	 * Sole data source; every getter that isn't fixed reads from it.
	 */
	private Memento optionMemento;
	private IAllocatableSerializeTracker allocatableTracker;

	/**
	 * (non-Javadoc)
	 * 
	 * @Constructor
	 */
	public OptionMismatchTracker(Memento optionMemento)
	{
		// initialize
		this.optionMemento = optionMemento;
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
	 */
	public Memento getMemento()
	{
		return optionMemento;
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getId()
	 */
	public String getId()
	{
		return optionMemento.getId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFunctionId()
	{
		return optionMemento.getString(OptionMementoConstants.ATT_OPTION_FUNCTION_ID);
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getName()
	 */
	public String getName()
	{
		return optionMemento.getString(OptionMementoConstants.ATT_OPTION_NAME);
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getCurrentValue()
	 */
	public String getCurrentValue()
	{
		// No live option exists to read, so the current value is "-", as is the target value
		// below.
		return "-";
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSourceValue()
	 */
	public String getSourceValue()
	{
		// Looks up the saved active item: the selection attribute gives the item id, and that id
		// selects the matching item child, so selection "A" reads the item child "A".
		String activeItem = optionMemento.getString(OptionMementoConstants.ATT_OPTION_SELECTION);
		Memento itemMemento = optionMemento.getChild("item", activeItem);

		// A dynamic item yields its stored input, and any other type yields its name.
		if (itemMemento.getString("type").equals("dynamic"))
		{
			return itemMemento.getString("input");
		}
		else
		{
			return itemMemento.getString("name");
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTargetValue()
	 */
	public String getTargetValue()
	{
		return "-";
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker
	 *      #addTo(com.velrator.cg.components.codegenerator.
	 *      serialize.IAllocatableSerializeTracker)
	 */
	public void addTo(IAllocatableSerializeTracker allocatableTracker)
	{
		this.allocatableTracker = allocatableTracker;
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getHiden()
	 */
	public boolean getHiden()
	{
		// An absent attribute means not hidden, so a memento lacking it reads as visible.
		if (!optionMemento.contains(OptionMementoConstants.ATT_OPTION_RELOCATED_HIDEN))
		{
			return false;
		}
		return (optionMemento.getBoolean(OptionMementoConstants.ATT_OPTION_RELOCATED_HIDEN));
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getMatch()
	 */
	public boolean getMatch()
	{
		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTransfer()
	 */
	public boolean getTransfer()
	{
		// Fixed false, and setTransfer below ignores its argument, so this option is never
		// transferred.
		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setTransfer(boolean)
	 */
	public void setTransfer(boolean transfer)
	{
		//do nothing
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSuccess()
	 */
	public boolean getSuccess()
	{
		return false;
	}

	/**
	 *  {@inheritDoc}
	 */
	public void setSuccess(boolean success)
	{
		//do nothing
	}

	/**
	 * {@inheritDoc}
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getStatus()
	 */
	@Override
	public String getStatus() {
		// Bundle text stating that the option does not exist.
		return Messages.OptionMismatchTracker_NotExist;
	}
}
