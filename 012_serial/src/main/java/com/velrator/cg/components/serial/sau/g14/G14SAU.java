/*
 * Represents a G14 serial array unit. It loads the G14 serial information file and names or masks
 * the function items of its four channel options. It creates UART, IIC or CSI function objects on
 * request and rewraps its own pin-conflict bindings. Channel item names come from
 * getChannelItemName, keyed by a unit label such as "SAU0", the channel number and the item id.
 */
package com.velrator.cg.components.serial.sau.g14;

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
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14SauPinConflictBinding;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

public class G14SAU extends AbstractSAU {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14SAUCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.SAU_BINDING;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The base initialization runs first, then the G14 serial information resource is read.
		super.initialize(parent, allocator);
		String path = "resource/SerialInfo/SerialInfo_RL78G14.xml";
		getSerialInformation(path);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The level-0 channel gives the unit number, so unit 1 yields the label "SAU1". Each of
		// channel0 to channel3 is then processed with its channel number passed as a string.
		String unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String serialUnit = "SAU" + unitNo;
		String channel = "0";

		IOption channel0Opt = optionSource.getOption("channel0");
		processItems(channel0Opt, serialUnit, channel);

		channel = "1";
		IOption channel1Opt = optionSource.getOption("channel1");
		processItems(channel1Opt, serialUnit, channel);

		channel = "2";
		IOption channel2Opt = optionSource.getOption("channel2");
		processItems(channel2Opt, serialUnit, channel);

		channel = "3";
		IOption channel3Opt = optionSource.getOption("channel3");
		processItems(channel3Opt, serialUnit, channel);
	}

	/**
	 * Items with id "unused" are left as they are. An item that has no name for this unit and
	 * channel is masked instead of renamed, and masking casts it to Item, which throws
	 * ClassCastException for any other IItem type.
	 */
	protected void processItems(IOption option, String suName, String channel) {
		for (IItem item : option.getItems()) {
			if (item.getId().equals("unused")) {
				continue;
			}
			String itemName = this.getChannelItemName(suName, channel, item.getId());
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
		// Tests by substring against a comma-joined list. For example, "R5F1036A" returns true and
		// "R5F10381" returns false.
		String devId = SAUUtility.getDeviceId(this);
		String tmp = "R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366";
		return tmp.contains(devId);
	}

	@Override
	public Allocatable createFunction(String functionId, String subChannel, String channelSelected,
			String potentialChannels) {
		// Maps the function id to the G14 class for that function. Any other id throws
		// IllegalArgumentException, and a null id throws NullPointerException from the string
		// switch.
		switch (functionId) {
		case "uart": {
			return new G14UART(subChannel, channelSelected,potentialChannels);
		}
		case "iic": {
			return new G14IIC(subChannel, channelSelected,potentialChannels);
		}
		case "csi": {
			return new G14CSI(subChannel, channelSelected,potentialChannels);
		}
		default:
			throw new IllegalArgumentException("Unexpected value: " + functionId);
		}
	}

	protected void initializePinConflict(AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding) {
		// Only bindings whose id starts with this allocatable's name are copied into a
		// G12G13G14SauPinConflictBinding and added; others are ignored. The cast requires a
		// PinConflictBinding.
		if (pinConflictBinding.getId().startsWith(this.getName())) {
			PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
			G12G13G14SauPinConflictBinding pinConflict = new G12G13G14SauPinConflictBinding(pinConflictBindingTmp.getId(),
					pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
			conflictSource.addPinConflictBinding(pinConflict);
		}
	}

	/**
	 * Whether SAU1 is built for the given pin count.
	 *
	 * @param pincount the pincount
	 * @return true for 80 and 100 pins
	 */
	@Override
	public boolean getsau1build(String pincount) {
		boolean result = false;
		if ("100".equals(pincount) || "80".equals(pincount)) {
			result = true;
		}
		return result;
	}	
}
