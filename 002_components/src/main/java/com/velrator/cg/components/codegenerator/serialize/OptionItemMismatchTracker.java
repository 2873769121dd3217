/*
 * Describes an option whose saved selection found no matching item in the live option. Identity,
 * hidden flag and source value come from the saved memento, while current and target value both
 * read the live option's present selection and so always agree. Transfer and success are fixed at
 * false and their setters ignore calls, so this option can't be marked for transfer. getStatus
 * gives the not-exist message, and addTo only records the owning allocatable tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public class OptionItemMismatchTracker implements IOptionSerializeTracker
{
	private IOption option;
	/**
	 * Saved option state; its selection attribute names the item child that getSourceValue reads.
	 */
	private Memento optionMemento;
	private IAllocatableSerializeTracker allocatableTracker;

	/**
	 * (non-Javadoc)
	 * 
	 * @Constructor
	 */
	public OptionItemMismatchTracker(IOption option, Memento optionMemento)
	{
		// initialize
		this.option = option;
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
		return getOptionValue();
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSourceValue()
	 */
	public String getSourceValue()
	{
		// The selection attribute holds the id of the saved active item, which picks its item
		// child; for example, a selection of "B" reads the item child keyed "B".
		String activeItem = optionMemento.getString(OptionMementoConstants.ATT_OPTION_SELECTION);
		Memento itemMemento = optionMemento.getChild("item", activeItem);

		// Dynamic items keep their entered value in input, and other items report their name, the
		// same rule getOptionValue applies to live items.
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
		// Target reads the live selection as well, so it always equals getCurrentValue for this
		// tracker.
		return getOptionValue();
	}

	/**
	 * Reads the value of the item currently selected in the option.
	 *
	 * @return the input of a dynamic item, otherwise the item name.
	 */
	private String getOptionValue()
	{
		//get the selection item
		IItem active = option.getSelection();

		// A dynamic item reports its typed input, so one with input 100 gives "100"; any other
		// item gives its name.
		if (active instanceof IDynamicItem)
		{
			return ((IDynamicItem)active).getInput();
		}
		else
		{
			return active.getName();
		}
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
		// A memento without the relocated-hidden attribute counts as not hidden, and the check
		// avoids reading a boolean that isn't there.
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
		// Fixed false, so a mismatched item is never transferred, whatever setTransfer was given.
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
		// Returns the not-exist text from the message bundle for display.
		return Messages.OptionItemMismatchTracker_NotExist;
	}
}
