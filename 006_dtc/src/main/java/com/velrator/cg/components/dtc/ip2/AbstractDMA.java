/*
 * Base allocatable for one DMA channel, where the id, name and mapping key are all built by
 * appending the level-0 channel to a fixed prefix. When the option source is set up, it fetches
 * the SFR address, transfer data size and trigger signal options and hands them to hooks that
 * subclasses implement. Subclasses also supply the RAM bounds that the RAM address calculators
 * check input against. They supply the trigger-signal map that TriggerSignalTagCalculator uses to
 * turn the selected trigger into a tag.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.DMA;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.DMA_IP2BINDING;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.DMA_IP2SETTING;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.ITEM_UNUSED;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.MAPPING_KEY_DMA;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_OPERATION_SETTING;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_SFR_ADDRESS;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_TRANSFER_DATA_SIZE;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_TRIGGER_SIGNAL;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.Map;

public abstract class AbstractDMA extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return DMA_IP2SETTING;
	}

	protected String getBindingId() {
		return DMA_IP2BINDING;
	}

	/**
	 * The id and name are always identical: for a channel value of 1, both return DMA1.
	 */
	public String getId() {
		return DMA + getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {
		return DMA + getChannel(ChannelLevel.LEVEL0);
	}

	public String getType() {
		return DMA;
	}
	/**
	 * The anonymous in-use calculator registers the unused item of the operation setting option,
	 * so the in-use state of a channel is judged by that option's selection.
	 */
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			
			protected void addUnuedItems() {
				addUnuseItem(OPTION_OPERATION_SETTING, ITEM_UNUSED);
			}
		};
	}
	
	/**
	 * The mapping key uses the same channel suffix as the id, so a key and an id match only when
	 * the two prefix constants are equal, as they are now.
	 */
	public String getMappingKey() {
		return MAPPING_KEY_DMA + getChannel(ChannelLevel.LEVEL0);
	}
	
	/**
	 * The SFR address is handled before the trigger signal, and its hook also receives the
	 * transfer data size option so a subclass can relate the two.
	 */
	protected void initializeOptionSource( AllocatableOptionSource optionSource) {
		/*-----------------------------
		   SFR Address
		-----------------------------*/
		Option optSFRAddress = optionSource
				.getOption(OPTION_SFR_ADDRESS);
		Option optTransferDataSize = optionSource
				.getOption(OPTION_TRANSFER_DATA_SIZE);
		this.getSFRAddress(optSFRAddress, optTransferDataSize);

		/*-----------------------------
		   Trigger Signal
		-----------------------------*/
		Option optTriggerSiganl = optionSource.getOption(OPTION_TRIGGER_SIGNAL);
		this.getTriggerSignal(optTriggerSiganl);
		
	}
	/*-----------------------------
		   Trigger Signal
		-----------------------------*/
	protected abstract void getTriggerSignal( Option triggerSignal);

	/*-----------------------------
		  SFR Address
		-----------------------------*/
	protected abstract void getSFRAddress(Option sfrAddress, Option transferDataSize);
	
	/**
	 * The start is the lowest RAM address the calculators accept as input.
	 */
	protected abstract long getRAMStartAddress();
	
	/**
	 * The calculators accept up to 0x20 below this value; for an end of 0xFFEFF, the highest
	 * accepted input is 0xFFEDF.
	 */
	protected abstract long getRAMEndAddress();
	
	/**
	 * Keys are trigger signal selection ids and values are tag strings. Returning null makes the
	 * trigger tag fall back to the software-trigger default.
	 */
	protected abstract Map<String, String> getTriggerSignalTag();
}
