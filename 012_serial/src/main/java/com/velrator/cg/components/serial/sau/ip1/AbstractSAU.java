/*
 * Models a serial array unit as an allocatable whose id, name, type and mapping key are all "SAU"
 * plus its level-0 channel. getSerialInformation loads per-device unit data, and
 * getChannelItemName searches it for a channel that matches the current PIOR setting, chip group
 * and pin count, and flash-data flag. A ClockEvaluator exists only between afterAttachTo and
 * afterDettachFrom. Deserializers are built around this instance, and children are returned sorted
 * by name.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ui.GetdeviceSerialInformation;
import com.velrator.cg.components.serial.sau.ip1.ui.GetdeviceSerialInformation.SerialChannel;
import com.velrator.cg.components.serial.sau.ip1.ui.GetdeviceSerialInformation.SerialUnit;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public abstract class AbstractSAU extends EditorGeneratedAllcatable {
	/**
	 * Null until afterAttachTo runs and again after afterDettachFrom, so callers of
	 * getClockEvaluator must allow for null.
	 */
	private ClockEvaluator clockEvaluator;

	public ClockEvaluator getClockEvaluator() {
		return clockEvaluator;
	}

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.sau.ip1";
	}

	public String getId() {
		return "SAU" + this.getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	public String getName() {
		return "SAU" + this.getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	public String getType() {
		return "SAU" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public abstract Allocatable createFunction(String id, String prefixName, String name, String channel);

	/**
	 * Filled only by getSerialInformation; getChannelItemName iterates it directly, so that call
	 * must come first or the loop throws a NullPointerException.
	 */
	protected List<SerialUnit> serialUnitInfos;

	protected void getSerialInformation(String device)
	{
		GetdeviceSerialInformation serialInformation = new GetdeviceSerialInformation(device);
		serialUnitInfos= serialInformation.getSerialUnits();
	}

	/**
	 * Each channel entry must match this flag exactly to be chosen; subclasses override it to
	 * select the no-flash-data entries.
	 */
	protected boolean isNoFlashData()
	{
		return false;
	}

	/**
	 * Maps a kind to a prefixed name, e.g. kind "uart" with getUart() "1" gives "UART1"; a blank
	 * value or any other kind gives null.
	 */
	private String getChannelItemName(SerialChannel item, String channelItem) {
		switch (channelItem)
		{
		case ("uart"):
			if(!SAUUtility.isBlankStr(item.getUart()))
				return "UART" + item.getUart();
			break;
		case ("csi"):
			if(!SAUUtility.isBlankStr(item.getCsi()))
				return "CSI" + item.getCsi();
			break;
		case ("iic"):
			if(!SAUUtility.isBlankStr(item.getIic()))
				return "IIC" + item.getIic();
			break;
		}
		return null;
	}

	/**
	 * An entry is accepted only if its flag and channel match exactly; a null PIOR or chip on the
	 * entry acts as a wildcard, and chip matches by substring.
	 */
	private boolean isSerialChannelSupport(SerialChannel item, String pior1, String targetChannel, String chip, boolean isNoFlashData)
	{
		if(item.isNoFlashData() != isNoFlashData)
			return false;
		if(item.getChannel().equals(targetChannel)) {
			if((item.getPior1() == null || pior1.equals(item.getPior1()))){
				if(item.getChip() == null || item.getChip().contains(chip)) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Returns the name from the first supported channel of the unit whose type plus channel equals
	 * serialunit; if that channel has no value for the kind, null is returned without trying later
	 * channels.
	 */
	public String getChannelItemName(String serialunit, String channel, String channelItem)
	{
		String pior1 = getPIOR("pior1");
		// Falls back to the "pior01" key only when "pior1" yields null.
		if(!Objects.nonNull(pior1))
			pior1 = getPIOR("pior01");

		IPlatform platform = PlatformUtility.getPlatform(getProject());
		// Builds the chip key as group, "_", pin count and "pin", e.g. group "G" with 64 pins
		// gives "G_64pin".
		String chip = platform.getGroup()+"_"+platform.getPinCount()+"pin";

		boolean isNoFlashData = isNoFlashData();
		for(SerialUnit unit: serialUnitInfos)
		{
			if(serialunit.equals(unit.getType() + unit.getChannel()))
			{
				for(SerialChannel item: unit.getChannels())
				{
					if(isSerialChannelSupport(item, pior1, channel, chip, isNoFlashData))
					{
						return getChannelItemName(item, channelItem);
					}
				}
			}
		}
		return null;
	}

	public String getMappingKey() {
		return "SAU" + this.getChannel(ChannelLevel.LEVEL0);
	}

	protected String getBindingId() {
		return null;
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new SAUAllocatableDeserializer(this);
	}

	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new SAUAllocatableFullDeserializer(this);
	}

	@Override
	protected IAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer()
	{
		return new SAUAllocatableCGP3Deserializer(this);
	}

	protected ICompositeSource initializeComposite() {
		return null;
	}

	public String getPIOR(String piorKey) { return SAUUtility.getPIOR(piorKey, getProject()); }

	protected void afterAttachTo() {
		clockEvaluator = new ClockEvaluator();
		clockEvaluator.attachTo(this);
	}

	protected void afterDettachFrom() {
		clockEvaluator.dettachFrom(this);
		clockEvaluator = null;
	}

	public abstract boolean getsau1build(String supportSAU1);

	/**
	 * Keeps only bindings whose names start with this id, so a prefix such as "SAU1" also admits
	 * names beginning "SAU10".
	 */
	protected void initializePin(AllocatablePinSource source, PinBinding binding) {
		if (binding.getName().startsWith(getId())) {
			source.addBinding(binding);
		}
	}

	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// Registers channels 0 to 3 with the value "unused".
		return new AbstractAllocatableInuseCalculator(this) {

			protected void addUnuedItems() {
				this.addUnuseItem("channel0", "unused");
				this.addUnuseItem("channel1", "unused");
				this.addUnuseItem("channel2", "unused");
				this.addUnuseItem("channel3", "unused");
			}
		};
	}

	protected List<Allocatable> sortChildren(Collection<Allocatable> children) {

		// Orders by name using plain string order, so "UART10" sorts before "UART2".
		return children.stream().sorted(Comparator.comparing(Allocatable::getName)).toList();
	}


}
