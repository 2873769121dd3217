/*
 * Restores the SFR address selection from a saved project memento. Calls must come in order:
 * intialize stores the option, testDeserialize fills the item map and decides match or mismatch,
 * and deserialize then selects the matched item. Both of the last two steps take the selection id
 * as the trimmed text before the first hyphen of the "value" attribute, so "X1 - label" yields
 * "X1".
 */
package com.velrator.cg.components.dtc.ip2;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class SFRAddressCGP3Deserializer extends AbstractOptionCGP3Deserializer {
	private IOption option;
	private Map<String, IItem> items;

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void intialize(IOption option) {
		this.option = option;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public Memento getOptionSetting(Memento allocatableMemento) {
		// The setting child is found by name, using the option's mapping key.
		return allocatableMemento.getChild("setting", "name",
				this.option.getMappingKey());
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void deserialize(IOptionSerializeTracker optionTracker) {
		// Returning without setting success leaves the tracker's success flag as the tracker
		// already had it.
		if (!optionTracker.getTransfer()) {
			return;
		}

		Memento memento = optionTracker.getMemento();
		String selectionValue = memento.getString("value");
		String selectionID = selectionValue.split("-")[0].trim();
		// The id is re-parsed from the memento, and items must still be the map built in
		// testDeserialize. An id absent from the map makes get return null.
		this.option.setSelection(items.get(selectionID).getId());
		optionTracker.setSuccess(true);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public IOptionSerializeTracker testDeserialize(Memento memento) {
		items = this.getItemMap(this.option);
		String selectionValue = memento.getString("value");
		String selectionID = selectionValue.split("-")[0].trim();
		// Only a match tracker carries the memento that deserialize later reads.
		if (items.containsKey(selectionID)) {
			return new OptionMatchCGP3Tracker(option, memento);
		} else {
			return new OptionMismatchCGP3Tracker(option);
		}
	}
}
