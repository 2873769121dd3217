/*
 * Restores a static combo option from a CGP4 setting by mapping the suffix of the saved
 * SelectedContentItem value to one of three selections.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Objects;

public class SauCGP4StaticComboDeserializer extends AbstractOptionCGP4Deserializer {
	private IOption option;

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
		// Without transfer, the tracker is not marked successful. A missing SelectedContentItem
		// element also returns before setSuccess.
		if(optionTracker.getTransfer() == false){
			return;
		}
		Memento valueMemento = optionTracker.getMemento()
				.getChild("DataElement", "key", "SelectedContentItem");
		try {
			if(Objects.isNull(valueMemento)){
				return;
			}		
			String cgpValue = valueMemento.getString("value");
			// A value ending in "_R" selects "revFun" and one ending in "_T" selects "tranFun";
			// any other value selects "bothFun".
			if(cgpValue.endsWith("_R")){
				option.setSelection("revFun");
			}else if(cgpValue.endsWith("_T")){
				option.setSelection("tranFun");
			}else{
				option.setSelection("bothFun");
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		optionTracker.setSuccess(true);
		return;
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento memento) {
		return new OptionMatchCGP4Tracker(option, memento);
	}
}
