/*
 * Sets up a G13 serial array unit by supplying its composite and binding id and loading serial
 * information from the G13 XML resource after base initialization. It also renames or masks the
 * items of its four channel options. createFunction builds the CSI, IIC or UART object for a
 * channel, and initializePinConflict wraps matching pin conflict bindings in the G12/G13/G14 SAU
 * type. The remaining overrides answer device and pin-count questions.
 */
package com.velrator.cg.components.serial.sau.g13;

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

/**
 *
 * This class is used to initialize SAU of G13 microcontroller
 */
public class G13SAU extends AbstractSAU {

	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new G13SAUCompositeSource(this);
	}

	/**
	 *
	 * @return G13Constants.SAU_BINDING is a value of SAU Binding
	 */
	@Override
	protected String getBindingId() {
		return G13Constants.SAU_BINDING;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialization runs first, and only then is serial information read from the fixed
		// resource path.
		super.initialize(parent, allocator);
		String path = "resource/SerialInfo/SerialInfo_RL78G13.xml";
		getSerialInformation(path);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		//To change name for items in channel0,channel1,channel2,channel3
		//init SAU unit name.
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
		// For level-0 channel "1" the unit name is "SAU1", which goes with each channel number
		// from "0" to "3" when the item names are built.
		String serialUnit = "SAU" + channel;
		IOption channel0Opt = optionSource.getOption("channel0");
		processItems(channel0Opt, serialUnit, "0");
		IOption channel1Opt = optionSource.getOption("channel1");
		processItems(channel1Opt, serialUnit, "1");
		IOption channel2Opt = optionSource.getOption("channel2");
		processItems(channel2Opt, serialUnit, "2");
		IOption channel3Opt = optionSource.getOption("channel3");
		processItems(channel3Opt, serialUnit, "3");
	}

	/**
	 *
	 * @param option is current option
	 * @param suName is SAU sequence
	 * @param channel is channel sequence
	 */
	protected void processItems(IOption option, String suName, String channel) {
		// Items with id "unused" keep their names. Every other item either gets the name returned
		// by getChannelItemName or, when that name is null, is masked.
		for (IItem item : option.getItems()) {
			if (item.getId().equals("unused")) {
				continue;
			}

			String itemName = getChannelItemName(suName, channel, item.getId());
			if (itemName == null) {
				// This cast requires each masked item to be an Item, otherwise a
				// ClassCastException is thrown.
				Item itemTmp = (Item) item;
				itemTmp.setMasked(true);
			} else {
				item.setName(itemName);
			}
		}
	}

	@Override
	protected boolean isNoFlashData() {
		String devId = SAUUtility.getDeviceId(this);
		// This is a substring search of the comma-joined list, so a listed id such as R5F103AA
		// returns true.
		return "R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366".contains(devId);
	}

	@Override
	public Allocatable createFunction(String functionId, String subChannel, String channelSelected,
			String potentialChannels) {
		// Ids "csi", "iic" and "uart" map to the matching G13 classes with unchanged arguments,
		// and any other id throws IllegalArgumentException.
		switch (functionId) {
		case "csi":
			return new G13CSI(subChannel, channelSelected, potentialChannels);
		case "iic":
			return new G13IIC(subChannel, channelSelected, potentialChannels);
		case "uart":
			return new G13UART(subChannel, channelSelected, potentialChannels);
		default:
			throw new IllegalArgumentException("Unexpected value: " + functionId);
		}
	}

	@Override
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {
		// Only bindings whose id starts with this unit's name are added, rebuilt from the original
		// id, option strings and pin binding ids. The cast requires such a binding to be a
		// PinConflictBinding.
		if (pinConflictBinding.getId().startsWith(this.getName())) {
			PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
			G12G13G14SauPinConflictBinding pinConflict = new G12G13G14SauPinConflictBinding(pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
			conflictSource.addPinConflictBinding(pinConflict);
		}
	}

	@Override
	public boolean getsau1build(String pincount) {
		boolean result = false;
		// Returns true only for the pin counts "128", "100" and "80" given as decimal strings.
		if ("128".equals(pincount) || "100".equals(pincount) || "80".equals(pincount)) {
			result = true;
		}
		return result;
	}
}
