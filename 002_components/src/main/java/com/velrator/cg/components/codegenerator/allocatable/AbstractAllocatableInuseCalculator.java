package com.velrator.cg.components.codegenerator.allocatable;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-use calculator driven by "unused" option/item pairs: the allocatable is unused only when
 * every listed option has its listed item selected. Without any pair it is always in use.
 */
public abstract class AbstractAllocatableInuseCalculator implements IAllocatableInuseCalculator
{
	/**
	 * Fixed for the calculator's lifetime; its channels may still change between calculations.
	 */
	private Allocatable allocatable;

	/**
	 * option id -> item id that marks the allocatable as unused.
	 */
	private Map<String, String> unuseItems;

	public AbstractAllocatableInuseCalculator(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	public Allocatable getAllocatable()
	{
		return allocatable;
	}

	/**
	 * Subclasses list their unused pairs here through addUnuseItem; it is called on each
	 * calculation, so the pairs may depend on the allocatable's current channels.
	 */
	protected void addUnuedItems()
	{
	}

	protected void addUnuseItem(String option, String item)
	{
		// Only usable from addUnuedItems during calculate, since the map is null before the first
		// calculation. A second pair for the same option replaces the first.
		unuseItems.put(option, item);
	}

	@Override
	public boolean calculate()
	{
		// A fresh map on every call, so pairs from an earlier calculation never linger.
		unuseItems = new LinkedHashMap<String, String>();
		addUnuedItems();
		if (unuseItems.isEmpty())
		{
			return true;
		}
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		if (optionSource == null)
		{
			// Without an option source no pair can be checked, so the allocatable counts as in
			// use.
			return true;
		}
		// All pairs must match. With pairs mode->off and clock->none, a selection of mode=off and
		// clock=fclk still gives in use (true).
		for (Map.Entry<String, String> unuseItem : unuseItems.entrySet())
		{
			IOption option = optionSource.getOption(unuseItem.getKey());
			// a missing option or any other selection means the allocatable is used
			if (option == null || !option.isActive(unuseItem.getValue()))
			{
				return true;
			}
		}
		return false;
	}
}
