/*
 * Configures a G12 serial array unit. It loads the device's serial information file, renames or
 * masks the channel option items by unit and channel, chooses a default for channel 1's detail
 * option, and creates the UART, CSI or IIC function object for a subchannel.
 * initializeOptionSource runs after the base class has set up the options, then uses the unit
 * number, pin count and device id to decide which channel options to process. Pin conflict
 * bindings owned by this unit are rewrapped in a family-specific binding class.
 */
package com.velrator.cg.components.serial.sau.g12;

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
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14SauPinConflictBinding;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

import java.util.Objects;

public class G12SAU extends AbstractSAU{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12SAUCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G12Constants.SAU_BINDING;
	}

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		// The serial information file is read only after base initialization has finished.
		super.initialize(parent, allocator);
		final String path = "resource/SerialInfo/SerialInfo_RL78G12.xml";
		getSerialInformation(path);
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		final String n1 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
		// For unit 0 the prefix is SAU0; getChannelItemName combines it with each channel number
		// and item id.
		final String n1n = "SAU" + n1;
		final IOption channel0Opt = optionSource.getOption("channel0");
		processItems(channel0Opt, n1n, "0"); //$NON-NLS-1$

		final IOption channel1Opt = optionSource.getOption("channel1");
		processItems(channel1Opt, n1n, "1"); //$NON-NLS-1$
		channel1Opt.getItems();

		final int pincount = SAUUtility.getPincount(this);
		final String devicerom = SAUUtility.getDeviceId(this);

		// channels 2 and 3 exist only on the 30-pin R5F102 devices of unit 0
		if (pincount == 30 && devicerom.startsWith(G12Constants.R5F102) && n1.equals("0")) {
			final IOption channel2Opt = optionSource.getOption("channel2");
			processItems(channel2Opt, n1n, "2"); //$NON-NLS-1$
			final IOption channel3Opt = optionSource.getOption("channel3");
			processItems(channel3Opt, n1n, "3"); //$NON-NLS-1$
		}

		solveChannel1Detail(optionSource);
	}

	private void  solveChannel1Detail(final AllocatableOptionSource optionSource) {
		// If channel 1's detail option has no revFun item, tranFun becomes its default selection.
		final IOption channel0DetailOpt = optionSource.getOption("channel1cmbDetail");
		final IItem detailRcv = channel0DetailOpt.getItem("revFun");
		if(Objects.isNull(detailRcv)) {
			((Option)channel0DetailOpt).setDefaultSelection("tranFun");
		}
	}
	/**
	 * <p>
	 * Process items
	 * </p>
	 *
	 * @param option
	 *            option
	 * @param suName
	 *            name of sau
	 * @param channel
	 *            channel name
	 */
	protected void processItems(final IOption option, final String suName,
			final String channel) {
		// Items with id unused keep their name. Items for which getChannelItemName returns null
		// are masked through the Item class; every other item is renamed.
		for (final IItem item : option.getItems()) {
			if (item.getId().equals("unused")) {
				continue;
			}
			final String itemName = getChannelItemName(suName, channel,
					item.getId());
			if (itemName == null) {
				((Item)item).setMasked(true);
				continue;
			}
			item.setName(itemName);
		}

	}

	@Override
	protected boolean isNoFlashData() {
		final String devId = SAUUtility.getDeviceId(this);
		// True when the device id appears in the comma-joined list; String.contains matches any
		// substring, not just whole entries.
		return "R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366".contains(devId);
	}


	@Override
	public Allocatable createFunction(final String functionId, final String subChannel, final String channelSelected, final String potentialChannels) {
		// Any id other than uart, csi or iic throws IllegalArgumentException, and a null id throws
		// NullPointerException from the string switch.
		switch (functionId) {
		case "uart":
			return new G12UART(subChannel,channelSelected,potentialChannels);
		case "csi":
			return new G12CSI(subChannel,channelSelected,potentialChannels);
		case "iic":
			return new G12IIC(subChannel,channelSelected,potentialChannels);
		default:
			throw new IllegalArgumentException("Unexpected value: " + functionId);
		}
	}

	@Override
	protected void initializePinConflict(final AllocatableConflictSource conflictSource, final IPinConflictBinding pinConflictBinding) {
		// Only bindings whose id starts with this unit's name are copied, with their id, options
		// and pin binding ids, into a G12G13G14SauPinConflictBinding and registered; the rest are
		// not added here.
		if(pinConflictBinding.getId().startsWith(this.getName())) {
			final PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
			final G12G13G14SauPinConflictBinding pinConflict = new G12G13G14SauPinConflictBinding(pinConflictBindingTmp.getId(),pinConflictBindingTmp.getStrOptions(),
					pinConflictBindingTmp.getPinBindingIds());
			conflictSource.addPinConflictBinding(pinConflict);
		}
	}

	@Override
	public boolean getsau1build(final String pincount) {
		// Returns false for every pin count.
		return false;
	}
}
