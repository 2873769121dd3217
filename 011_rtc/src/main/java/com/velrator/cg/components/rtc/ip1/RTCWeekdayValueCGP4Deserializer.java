/*
 * Restores one weekday option's selection from a saved value string that holds item ids joined by
 * underscores, reading the field assigned to the option's weekday. getOptionSetting steps from the
 * option's "SerializableData" entry down to its "Text" data element. testDeserialize fills the
 * item map and returns a match tracker when the field names a known item; deserialize then selects
 * that item. testDeserialize must run first, since it is the only place items is filled.
 */
package com.velrator.cg.components.rtc.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RTCWeekdayValueCGP4Deserializer extends AbstractOptionCGP4Deserializer {

	/**
	 * Set by intialize. Its id decides which underscore field is read.
	 */
	private IOption option;
	/**
	 * Filled by testDeserialize and read by deserialize. It is null before the first test.
	 */
	private Map<String, IItem> items;

	@Override
	public void intialize(IOption option) {
		this.option = option;
	}

	@Override
	public Memento getOptionSetting(Memento allocatableMemento) {
		// Finds this option's "SerializableData" entry by "name" and mapping key first. It then
		// takes that entry's "DataElement" keyed "Text", whose "value" holds the joined ids.
		allocatableMemento = allocatableMemento.getChild("SerializableData",
				"name", option.getMappingKey());
		allocatableMemento = allocatableMemento.getChild("DataElement","key","Text");
		return allocatableMemento;

	}

	@Override
	public void deserialize(IOptionSerializeTracker optionTracker) {
		// With transfer off, nothing is read and success stays unset.
		if (!optionTracker.getTransfer()) {
			// Current option is disable now, so it is ignored by deserialize.
			return;
		}
		Memento optMemento = optionTracker.getMemento();
		String selectionValue = optMemento.getString("value");
		String weekday = option.getId();

		if (weekday.equals("sunday")) {
			// Field index per weekday: sunday 0, thursday 1, monday 2, friday 3, tuesday 4,
			// saturday 5, wednesday 6. For "a_b_c_d_ e _f_g", tuesday reads field 4, " e ", which
			// trims to "e". Wednesday needs at least seven fields.
			String selectionID = selectionValue.split("_")[0].trim();
			// The trimmed field must be a key of items, which testDeserialize confirms beforehand.
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("monday")) {
			String selectionID = selectionValue.split("_")[2].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("tuesday")) {
			String selectionID = selectionValue.split("_")[4].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("wednesday")) {
			String selectionID = selectionValue.split("_")[6].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("thursday")) {
			String selectionID = selectionValue.split("_")[1].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("friday")) {
			String selectionID = selectionValue.split("_")[3].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		} else if (weekday.equals("saturday")) {
			String selectionID = selectionValue.split("_")[5].trim();
			option.setSelection(items.get(selectionID).getId());
			optionTracker.setSuccess(true);
		}
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento allocatableMemento) {
		items = getItemMap(option);
		Memento memento = allocatableMemento;
		// Same field layout as deserialize. An unknown weekday id or an unknown item id ends in
		// the mismatch tracker.
		String selectionValue = memento.getString("value");
		String weekday = option.getId();
		
		if (weekday.equals("sunday")) {
			String selectionID = selectionValue.split("_")[0].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("monday")) {
			String selectionID = selectionValue.split("_")[2].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("tuesday")) {
			String selectionID = selectionValue.split("_")[4].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("wednesday")) {
			String selectionID = selectionValue.split("_")[6].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("thursday")) {
			String selectionID = selectionValue.split("_")[1].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("friday")) {
			String selectionID = selectionValue.split("_")[3].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		} else if (weekday.equals("saturday")) {
			String selectionID = selectionValue.split("_")[5].trim();
			if (items.containsKey(selectionID)) {
				return new OptionMatchCGP4Tracker(option, memento);
			}
		}

		return new OptionMismatchCGP4Tracker(option);

	}
	
}
