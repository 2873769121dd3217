/*
 * Configures the L12 serial array unit. After the base initialization it loads the unit's serial
 * information file. When the option source is set up, it renames or masks the items of the
 * channel0 and channel1 options from that information. It also creates the UART or CSI function
 * for a channel on request. Pin-conflict bindings whose id starts with this unit's name are
 * rebuilt as L12SauPinConflictBinding, so conflicts are judged by each channel's chosen mode.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

import java.util.Objects;

public class L12SAU extends AbstractSAU {


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12SAUCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L12Constants.SAU_SETTING_ID;
	}

	@Override
	protected String getBindingId() {
		return L12Constants.SAU_BINDING;
	}

	/**
	 * Loads the RL78/L12 serial information after the base initialization.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		String path = "resource/SerialInfo/SerialInfo_RL78L12.xml";
		getSerialInformation(path);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The level-0 channel forms the unit prefix for the name lookups; for example, channel 1
		// gives "SAU1".
		String n1 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String serialUnit = "SAU" + n1;
		IOption channel0Opt = optionSource.getOption("channel0");
		processItems(channel0Opt, serialUnit, "0");
		IOption channel1Opt = optionSource.getOption("channel1");
		processItems(channel1Opt, serialUnit, "1");
		
		solveChannelDetail(optionSource,"channel0cmbDetail");
		solveChannelDetail(optionSource,"channel1cmbDetail");
	}
	
	private void solveChannelDetail(AllocatableOptionSource optionSource,String channelDetailId){
		IOption channel0DetailOpt = optionSource.getOption(channelDetailId);
		IItem detailRcv = channel0DetailOpt.getItem("revFun");
		// The default selection moves to tranFun only when the detail option has no revFun item.
		// Otherwise the option's existing default is left as it is.
		if(Objects.isNull(detailRcv)){
			((Option)channel0DetailOpt).setDefaultSelection("tranFun");
		}
	}
	

	/**
	 * Each item except "unused" is looked up by unit, channel and item id. For example, unit SAU0,
	 * channel "1" and item "csi" call getChannelItemName("SAU0", "1", "csi"). Items with no name
	 * found are masked rather than removed, and the cast assumes every item is an Item.
	 */
	protected void processItems(IOption option, String suName, String channel) {
		for (IItem item : option.getItems()) {
			if (item.getId().equals("unused")) {
				continue;
			}
			String itemName = getChannelItemName(suName, channel, item.getId());
			if (itemName == null) {
				Item itemTmp = (Item) item;
				itemTmp.setMasked(true);
			} else {
				item.setName(itemName);
			}
		}
	}

	@Override
	protected boolean isNoFlashData() {
		return false;
	}

	@Override
	public boolean getsau1build(String pincount) {
		return false;
	}

	@Override
	public Allocatable createFunction(String functionId, String subChannel, String channelSelected,String potentialChannels) {
		// Only "uart" and "csi" are accepted, and any other id throws IllegalArgumentException. A
		// null functionId makes the string switch throw NullPointerException.
		switch (functionId) {
		case "uart":
			return new L12UART(subChannel,channelSelected,potentialChannels);
		case "csi":
			return new L12CSI(subChannel,channelSelected,potentialChannels);
		default:
			throw new IllegalArgumentException("Unexpected value: " + functionId);
		}
	}
	protected void initializePinConflict(AllocatableConflictSource conflictSource,IPinConflictBinding pinConflictBinding){
		// A binding is rebuilt with the same id, options and pin binding ids only when its id
		// starts with this unit's name; other bindings are not added here. The cast throws
		// ClassCastException if the binding is not a PinConflictBinding.
		if (pinConflictBinding.getId().startsWith(getName())) {
			PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
			L12SauPinConflictBinding pinConflict  = new L12SauPinConflictBinding(pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(),pinConflictBindingTmp.getPinBindingIds());
			conflictSource.addPinConflictBinding(pinConflict);
		}
	}
}
