/*
 * Restores the init-time item's text from a CGP3 setting, taking the second space-separated field
 * of its "value". intialize binds the option. testDeserialize loads the item map, and deserialize
 * then writes into it, so the calls must run in that order.
 */
package com.velrator.cg.components.rtc.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RTCInittimeValueCGP3Deserializer extends AbstractOptionCGP3Deserializer {
	private IOption option;
	private Map<String, IItem> items;

	public void intialize(IOption ioption) {
		option = ioption;
	}

	public Memento getOptionSetting(Memento memento) {
		return memento.getChild("setting", "name", this.option.getMappingKey());

	}

	public void deserialize(IOptionSerializeTracker tracker) {
		if (!tracker.getTransfer()) {
			return;
		}
		Memento optionMemento = tracker.getMemento();
		
		String strSetup = optionMemento.getString("value");
	
		// For "a b" this gives "b". A value with no space makes index 1 out of range, and the call
		// throws.
		String str = strSetup.split(" ")[1].trim();
		// The item is looked up by the literal key "inttime".
		items.get("inttime").setInput(str);
		tracker.setSuccess(true);

	}

	public IOptionSerializeTracker testDeserialize(Memento optionMemento) {
		items = getItemMap(this.option);
		
		String strSetup = optionMemento.getString("value");
		String str = strSetup.split(" ")[1].trim();
		if(str!=null) {
			return new OptionMatchCGP3Tracker(this.option, optionMemento);
		}
		return new OptionMismatchCGP3Tracker(this.option);

	}
}
