/*
 * Deserializer for one option that never restores a value. testDeserialize always returns a
 * mismatch tracker without reading the memento, and deserialize is empty. getOptionSetting finds
 * the stored setting by the option's mapping key, so intialize must run before any other method.
 */
package com.velrator.cg.components.timer.tau.l13.mapping;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public class MaxFrequencyCustomizeDeserializer extends AbstractOptionCGP4Deserializer {
	private IOption option;

	@Override
	public void intialize(IOption option){
		this.option = option;
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento serializableData) {
		return new OptionMismatchCGP4Tracker(option);
	}
	
	@Override
	public Memento getOptionSetting(Memento serializableData) {
		return parseOptionSetting(serializableData, option.getMappingKey());
	}

	@Override
	public void deserialize(IOptionSerializeTracker optionTracker) { }

}
