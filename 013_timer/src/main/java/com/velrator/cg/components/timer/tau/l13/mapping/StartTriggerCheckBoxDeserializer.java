package com.velrator.cg.components.timer.tau.l13.mapping;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Restores the start-trigger check box from the "Checked" data element stored under the option's
 * slash-separated mapping key.
 */
public class StartTriggerCheckBoxDeserializer extends AbstractOptionCGP4Deserializer {
	private IOption option;
	private Map<String, IItem> items;

	@Override
	public void intialize(IOption option){
		this.option = option;
	}
	
	@Override
	public Memento getOptionSetting(Memento serializableData) {
		return parseOptionSettingForDelayCount(serializableData, option.getMappingKey());
	}
	
	@Override
	public void deserialize(IOptionSerializeTracker optionTracker) {
		// Only a tracker marked for transfer carries a memento worth applying; otherwise nothing
		// is changed and success stays unset.
		if (!optionTracker.getTransfer()) {
			return;
		}
		final Memento optionSetting = optionTracker.getMemento();
		
		// Relies on testDeserialize having filled items first and having checked the stored value
		// against them.
		IItem item = items.get(optionSetting.getString("value"));
		option.setSelection(item.getId());
		
		optionTracker.setSuccess(true);	
	}

	@Override
	public IOptionSerializeTracker testDeserialize(Memento serializableData) {		

		// Item map is rebuilt on every test so that deserialize looks values up against the
		// option's current items.
		items = getItemMap(option);
		
		// Takes the DataElement whose key is "Checked"; a missing one is reported as a mismatch.
		Memento dataElementSerializableData = serializableData.getChild("DataElement", "key", "Checked");
		if (dataElementSerializableData == null) {
			return new OptionMismatchCGP4Tracker(option);
		}
	
		String macroPropertyValue = dataElementSerializableData.getString("value");
		// A missing value attribute, or one matching no current item, means nothing can be
		// restored, so a mismatch is reported instead of a match.
		if (macroPropertyValue == null || !items.containsKey(macroPropertyValue)) {
			return new OptionMismatchCGP4Tracker(option);
		}
		return new OptionMatchCGP4Tracker(option, dataElementSerializableData);
	}
	
	/**
	 * Walks one SerializableData child per key segment, matching on its name attribute; the walk
	 * stops early and returns null once a segment is absent.
	 */
	private Memento parseOptionSettingForDelayCount(Memento root, String mappingKey) {
		Memento output = root;
		
		List<String> nodesKey = parseMappingKeyForDelayCount(mappingKey);
		int nodesKeyList = nodesKey.size();
		
		for(int i = 0; i < nodesKeyList && output != null; i++) {		
			output = output.getChild("SerializableData", "name", nodesKey.get(i));
		}
		
		return output;
	}
	
	/**
	 * Splits on "/" with no trimming, so "a/b" gives [a, b]; an empty key gives one empty segment.
	 */
	private List<String> parseMappingKeyForDelayCount(String mappingKey) {
		List<String> result = new ArrayList<String>();
		for(String key : mappingKey.split("/")) {
			result.add(key);
		}
		return result;
	}
}
