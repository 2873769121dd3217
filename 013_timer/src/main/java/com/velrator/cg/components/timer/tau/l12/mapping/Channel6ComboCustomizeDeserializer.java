package com.velrator.cg.components.timer.tau.l12.mapping;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

/**
 * Restores the channel 6 combo from a saved setting, taking channel 2's saved function into
 * account so the pair stays consistent.
 */
public class Channel6ComboCustomizeDeserializer extends
		AbstractOptionCGP3Deserializer {
	
	private IOption option;
	/**
	 * Filled by testDeserialize; deserialize indexes into it, so testDeserialize must run first on
	 * the same instance.
	 */
	private List<IItem> items;

	@Override
	public void intialize(IOption option) {
		this.option = option;
	}
	
	@Override
	public Memento getOptionSetting(Memento macroSetting) {
		return macroSetting;
	}

	@Override
	public void deserialize(IOptionSerializeTracker optionTracker) {
		// When the tracker says not to transfer, the option keeps its current selection and
		// success is left unset.
		if(!optionTracker.getTransfer()){
			return;
		}
		Memento memento = optionTracker.getMemento();
		// The saved value is an item index, not an item id, so it is mapped through items to get
		// the id.
		int selection = Integer.parseInt(memento.getString("value"));//get the saved value
		option.setSelection(items.get(selection).getId());
		optionTracker.setSuccess(true);
		
	}
	/*
	 * If channel 6 was saved as unused while channel 2 is the remote PWM master,
	 * channel 6 is switched to the remote PWM master item.
	 * Otherwise the saved value matches only if it is a valid item index.
	 * */
	@Override
	public IOptionSerializeTracker testDeserialize(Memento memento) {
		
		IOptionSerializeTracker sc = null;
		// Refreshed on every test so the index checks below and the later deserialize see the same
		// item list.
		items = getItemList(option); // get a list of all option Items
		Memento channelMemento = parseOptionSetting(memento,
				option.getMappingKey());
		// A non-numeric saved value throws NumberFormatException here; nothing below catches it.
		int channelSelection = Integer.parseInt(channelMemento.getString("value"));
		
		Memento channel2FunctionMemento = null;
		
		channel2FunctionMemento = parseOptionSetting(memento,
				"Channel2/CHANNEL_FUNCTION");
		// Channel 2's saved function is read from the same memento, so both channels come from one
		// saved state.
		int channel2FunctionSelection = Integer.parseInt(channel2FunctionMemento.getString("value"));
		
		IAllocatableOptionSource optSource = option
				.getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Channel 2's item list is taken from the live peer option, so the saved index is checked
		// against the current items.
		IOption optChannel2Function = optSource.getOption("channel2");
		List<IItem> itemsChannel2Function = getItemList(optChannel2Function); // get a list of all option Items
		
		// Both indices are bounds-checked before any get, so an out-of-range saved value falls
		// through to the ordinary checks instead of throwing.
		if(channelSelection >= 0 && channelSelection < items.size()
				&& channel2FunctionSelection >= 0 && channel2FunctionSelection < itemsChannel2Function.size()
				&& items.get(channelSelection).getId().equals("unused") && itemsChannel2Function.get(channel2FunctionSelection).getId().equals("remotePWMMaster")){
			// If no item has the id remotePWMMaster, the saved value stays as saved, still
			// "unused", and the result is still a match.
			for(int i=0;i< items.size(); i++){
				if(items.get(i).getId().equals("remotePWMMaster")){
					channelMemento.putString("value", String.valueOf(i));
					break;
				}
			}
			
			// The match tracker carries channelMemento, which may now hold the rewritten index.
			sc = new OptionMatchCGP3Tracker(option, channelMemento);
			
		}else{
			if (channelSelection < 0) // index out of boundary
			{
				sc = new OptionMismatchCGP3Tracker(option);
			} else if (items.size() > channelSelection) { // size match
				sc = new OptionMatchCGP3Tracker(option, channelMemento);
			} else
			// value not match
			{
				sc = new OptionMismatchCGP3Tracker(option);
			}
		}
		
		return sc;
	}
}
