package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * Tracks an option whose stored selection has a matching item in the current option. It reports a
 * match and starts with transfer enabled.
 */
public class OptionItemMatchTracker implements IOptionSerializeTracker
{
	private IOption option;
	private IItem matchItem;
	private Memento optionMemento;
	private IAllocatableSerializeTracker allocatableTracker;
	private boolean transfer;
	private boolean success;

	/**
	 * (non-Javadoc)
	 * 
	 * @Constructor
	 */
	public OptionItemMatchTracker(IOption option, IItem matchItem, Memento optionMemento)
	{
		// initialize
		this.option = option;
		// The item in the current option that the stored selection matched; it decides how the
		// target value is read.
		this.matchItem = matchItem;
		this.optionMemento = optionMemento;

		// if not set then true
		transfer = true;
	}

	/**
	 * (non-Javadoc)
	 * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
	 */
	public Memento getMemento()
	{
		// The stored option memento, returned as is.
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
		// Function id and name are read from the memento, not from the live option, so they show
		// what was saved.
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
	 * Get current option's value.
	 *
	 * @return current option's value.
	 */
	public String getCurrentValue()
	{
		//get the selection item
		IItem active = option.getSelection();

		// A dynamic item holds free user input, so its input is the value; any other item is known
		// by its name.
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
	 * Get source option's value.
	 *
	 * @return source option's value.
	 */
	public String getSourceValue()
	{
		return getMementoValue();
	}

	/**
	 * Get target option's value.
	 *
	 * @return target option's value.
	 */
	public String getTargetValue()
	{
		// For a dynamic match the saved input is carried over, so target equals source; otherwise
		// the matched item's name is shown.
		if (matchItem instanceof IDynamicItem)
		{
			return getMementoValue();
		}
		else
		{
			return matchItem.getName();
		}
	}

	/**
	 * Reads the value of the selected item stored in the option memento.
	 *
	 * @return the input of a dynamic item, otherwise the item name.
	 */
	private String getMementoValue()
	{
		// The selection attribute holds the key of the chosen item child. If no such child exists,
		// getChild returns nothing and the next line fails.
		String activeItem = optionMemento.getString(OptionMementoConstants.ATT_OPTION_SELECTION);
		Memento itemMemento = optionMemento.getChild("item", activeItem);

		// Compares the stored type text with "dynamic" to mirror the IDynamicItem test on live
		// items.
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
		// Mementos without the relocated hidden attribute count as not hidden.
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
		// Always a match; the mismatch trackers return false here.
		return true;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTransfer()
	 */
	public boolean getTransfer()
	{
		return transfer;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setTransfer(boolean)
	 */
	public void setTransfer(boolean transfer)
	{
		this.transfer = transfer;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSuccess()
	 */
	public boolean getSuccess()
	{
		return success;
	}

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
		// An empty status means there is nothing to report for this option.
		return "";
	}
}
