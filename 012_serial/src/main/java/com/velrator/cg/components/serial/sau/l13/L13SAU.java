/*
 * Models one L13 serial array unit. It loads the serial description file, labels and masks the
 * choices of its four channels, and creates a UART, CSI or IIC function for each channel on
 * demand. Setup order matters: initialize calls the superclass and then loads the XML, and
 * initializeOptionSource calls the superclass before it edits the channel options. Pin conflict
 * bindings owned by this unit are wrapped in L13SauPinConflictBinding so that a channel's chosen
 * function decides which pins can clash.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

import java.util.Objects;

public class L13SAU extends AbstractSAU {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13SAUCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L13Constants.SAU_SETTING_ID;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.SAU_BINDING;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The superclass is set up first, so the parent and the allocator are in place before the
		// serial description is read.
		super.initialize(parent, allocator);

		String path = "resource/SerialInfo/SerialInfo_RL78L13.xml";
		getSerialInformation(path);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		 super.initializeOptionSource(optionSource);

		// The LEVEL0 channel is the unit number, so LEVEL0 "1" gives the unit name "SAU1".
		String n1 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String serialUnit = "SAU" + n1;

		// The items of channels 0 and 1 are named and masked before their detail options are
		// resolved, and channels 2 and 3 follow.
		IOption channel0Opt = optionSource.getOption("channel0");
		processItems(channel0Opt, serialUnit, "0");
		IOption channel1Opt = optionSource.getOption("channel1");
		processItems(channel1Opt, serialUnit, "1");
		solveChannelDetail(optionSource,"channel0cmbDetail");
		solveChannelDetail(optionSource,"channel1cmbDetail");
		IOption channel2Opt = optionSource.getOption("channel2");
		processItems(channel2Opt, serialUnit, "2");
		IOption channel3Opt = optionSource.getOption("channel3");
		processItems(channel3Opt, serialUnit, "3");
	}
	
	/**
	 * Makes "tranFun" the default of a detail option that has no "revFun" item; the cast assumes
	 * the option is the concrete Option class.
	 */
	private void solveChannelDetail(AllocatableOptionSource optionSource,String channelDetailId) {
		IOption channel0DetailOpt = optionSource.getOption(channelDetailId);
		IItem detailRcv = channel0DetailOpt.getItem("revFun");
		if (Objects.isNull(detailRcv)) {
			((Option) channel0DetailOpt).setDefaultSelection("tranFun");
		}
	}

	/**
	 * Unit name, channel digit and item id are passed to getChannelItemName; a null result masks
	 * the item so it cannot be offered, and any other result becomes the item's display name. The
	 * "unused" item is never renamed or masked.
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
				continue;
			}
			item.setName(itemName);
		}
	}
	
	@Override
	protected boolean isNoFlashData() {
		return false;
	}

	@Override
	public Allocatable createFunction(String functionId, String subChannel,
			String  channelSelected, String potentialChannels) {
		
		// A null functionId makes this String switch throw a NullPointerException before any case
		// is tested.
		switch (functionId) {
		 case "uart":
			return new L13UART(subChannel, channelSelected, potentialChannels);
		 case "csi":
			return new L13CSI(subChannel, channelSelected, potentialChannels);
		 case "iic":
			return new L13IIC(subChannel, channelSelected, potentialChannels);
		}

		// Any id other than "uart", "csi" or "iic" is rejected here.
		throw new IllegalArgumentException("Unexpected value: " + functionId);
	}



	/**
	 * Only bindings whose id starts with this unit's name are replaced by the L13 subclass and
	 * registered; any other binding is not added by this method.
	 */
	protected void initializePinConflict(AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding) {
		if (pinConflictBinding.getId().startsWith(getName())) {
			PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
			 L13SauPinConflictBinding pinConflict = new L13SauPinConflictBinding(pinConflictBindingTmp.getId(),pinConflictBindingTmp.getStrOptions(),pinConflictBindingTmp.getPinBindingIds());
			conflictSource.addPinConflictBinding(pinConflict);
		}
	}
	
	@Override
	public boolean getsau1build(String pincount) {
		return true;
	}
	@Override
	protected IAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer() {
		return new SAUAllocatableCGP4Deserializer(this);
	}
	
	@Override
	public String getMappingKey(){
		// For LEVEL0 channel "0" this returns "RL78L13_SAU/SAU0".
		return "RL78L13_SAU" +"/"+ "SAU"+getChannel(ChannelLevel.LEVEL0);
	}
}
