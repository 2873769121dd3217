/*
 * Restores the alarm interrupt item's text from a CGP3 setting whose "value" holds space-separated
 * fields, taking the second field. intialize must bind the option first. testDeserialize then
 * loads the item map that deserialize reads, so deserialize must come after it.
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

public class RTCAlarmInitialValueCGP3Deserializer extends AbstractOptionCGP3Deserializer {
	private IOption option;
	private Map<String, IItem> items;

	public void intialize(IOption ioption) {
		option = ioption;
	}

	public Memento getOptionSetting(Memento memento) {
		return memento.getChild("setting", "name", this.option.getMappingKey());

	}

	public void deserialize(IOptionSerializeTracker tracker) {
		// Leaves the tracker without success when transfer is off.
		if (!tracker.getTransfer()) {
			return;
		}
		Memento optionMemento = tracker.getMemento();
		
		String strSetup = optionMemento.getString("value");
	
		// For a value "a b", split(" ")[1] gives "b". A value with no space throws
		// ArrayIndexOutOfBoundsException.
		String str = strSetup.split(" ")[1].trim();
		items.get(RTCConstants.OPT_ALMINT).setInput(str);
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
