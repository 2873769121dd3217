/*
 * Restores the init-time value into the option's dynamic item from a CGP4 memento, taking the
 * second space-separated field of its "value". intialize binds the option. testDeserialize fetches
 * the dynamic item, which deserialize then selects and fills, so the calls must run in that order.
 */
package com.velrator.cg.components.rtc.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public class RTCInittimeValueCGP4Deserializer extends AbstractOptionCGP4Deserializer {
	private IOption option;
	private IDynamicItem items;

	public void intialize(IOption ioption) {
		option = ioption;
	}

	public Memento getOptionSetting(Memento memento) {
		// The path runs from the SerializableData child named by the mapping key to its
		// DataElement keyed "Text".
		Memento result = memento.getChild("SerializableData", "name", this.option.getMappingKey());
		result = result.getChild("DataElement", "key", "Text");
		return result;

	}

	public void deserialize(IOptionSerializeTracker tracker) {
		if(!tracker.getTransfer()){
			return;
		}
		Memento optionMemento = tracker.getMemento();
		String strSetup = optionMemento.getString("value");
		// For "a b" this gives "b". Input with no space throws ArrayIndexOutOfBoundsException.
		String str = strSetup.split(" ")[1].trim();
		// The selection moves to the dynamic item before its input text is written.
		this.option.setSelection(items.getId());
		items.setInput(str);
		tracker.setSuccess(true);

	}

	public IOptionSerializeTracker testDeserialize(Memento optionMemento) {
		items = getDynamicItem(this.option);
		String strSetup = optionMemento.getString("value");
		String str = strSetup.split(" ")[1].trim();
		if (str != null) {
			return new OptionMatchCGP4Tracker(this.option, optionMemento);
		} else {
			return new OptionMismatchCGP4Tracker(option);
		}
	}
}
