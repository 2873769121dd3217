/*
 * Restores an option's selection by matching the stored "value" string against item names.
 * intialize must be called first to set the option. testDeserialize applies the selection itself,
 * and deserialize does nothing.
 */
package com.velrator.cg.components.timer.tau.ip1.mapping;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * Deserializer that selects the option item whose name matches the stored value
 *
 *
 */
public class RangeComboCustomizeDeserializer extends AbstractOptionCGP3Deserializer {

	private IOption option;
	
	@Override
	public boolean afterAttachDeserialize() {
		return true;
	}

	@Override
	public void intialize(IOption option) {
		this.option = option;
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento optionSetting) {
		// Selects the id of the first item whose name equals the stored string. If no name
		// matches, including a null value, the selection is left unchanged. A mismatch tracker for
		// the option is returned either way.
		String selection = optionSetting.getString("value");
		for (IItem item : option.getItems()) {
			if (item.getName().equals(selection)) {
				option.setSelection(item.getId());
				break;
			}
		}
		return new OptionMismatchCGP3Tracker(option);
	}

	@Override
	public void deserialize(IOptionSerializeTracker optionSerializeTracker) {
	}

	@Override
	public Memento getOptionSetting(Memento allocatableSetting) {
		return parseOptionSetting(allocatableSetting, option.getMappingKey());
	}

}
