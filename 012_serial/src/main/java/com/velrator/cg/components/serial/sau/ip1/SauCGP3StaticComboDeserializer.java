/*
 * Restores a static combo option's selection from a stored memento whose "value" is an item index.
 * intialize must store the option first. testDeserialize then loads the option's item list and
 * decides match or mismatch. deserialize uses that list to turn the index into an item id, so the
 * three calls must come in that order.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

public class SauCGP3StaticComboDeserializer extends AbstractOptionCGP3Deserializer{
	private IOption option;
	private List<IItem> items;

	public SauCGP3StaticComboDeserializer() {
		super();
	}
	@Override
	public void intialize(IOption option) {
		this.option = option;

	}

	@Override
	public Memento getOptionSetting(Memento macroSetting) {
	
		return parseOptionSetting(macroSetting, option.getMappingKey());

	}

	@Override
	public void deserialize(IOptionSerializeTracker optionTracker) {
		if(!optionTracker.getTransfer()){
			return;
		}
		Memento memento = optionTracker.getMemento();
		try {
			// The index refers to the list loaded by testDeserialize; e.g. "2" selects the third
			// item's id. Parse or lookup failures are only printed, and the tracker is still
			// marked successful.
			int selection = Integer.parseInt(memento.getString("value"));
			option.setSelection(items.get(selection).getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		optionTracker.setSuccess(true);
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento memento) {
		
		items = getItemList(option);
		int selection =  Integer.parseInt(memento.getString("value"));
		// -1 means no stored selection. An index equal to or past the list size also mismatches,
		// e.g. 3 with three items.
		if(selection == -1){
			return new OptionMismatchCGP3Tracker(option);
		}
		if(items.size()>selection){
			return new OptionMatchCGP3Tracker(option,memento);
		}else{
			return new OptionMismatchCGP3Tracker(option);
		}
		
	}

}
