/*
 * Supplies the L12-specific data that the AbstractDMA base asks for through its overridden
 * methods: the setting and binding ids, the selectable SFR address list, the trigger signal list
 * with a tag per trigger, and the RAM address range. Each method that fills an option first reads
 * the project's device group from PlatformUtility and acts only when it equals the L12 group name.
 * Trigger ids are shared by getL12TriggerSignal and getL12TriggerSignalTag, so the two maps must
 * keep the same keys. The dialog comes from L12DMACompositeSource.
 */
package com.velrator.cg.components.dtc.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.dtc.ip2.AbstractDMA;
import com.velrator.cg.components.dtc.ip2.ui.Messages;
import com.velrator.cg.components.dtc.l12.ui.L12DMACompositeSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class L12DMA extends AbstractDMA {
	
	/**
	 * Id of the software trigger item, used as a key in both trigger maps and as the default
	 * selection, so one constant keeps them aligned.
	 */
	private static final String SOFTWARETRIGGER = "softwareTrigger"; //$NON-NLS-1$
	
	
	@Override
	 protected String getSettingId() {
		return L12Constants.DMA_IP2L12SETTING;
	}
	
	@Override
	protected String getBindingId() {
		return L12Constants.DMA_IP2L12BINDING;
	}
	
	/**
	 * Fills the SFR address option only for projects in the L12 device group, choosing the list by
	 * package pin count; for any other group the option is left as it was passed in.
	 */
	@Override
	protected void getSFRAddress(Option optSFRAddress, Option optTransferDataSize) {
		String groupName = PlatformUtility.getGroupId(getProject());
		int pinCount = PlatformUtility.getPinCount(getProject());
		if (L12Constants.DEVICE_GROUP_L12.equals(groupName)) {
			getL12SFRAddress(optSFRAddress, pinCount);
		}
	}
	
	/**
	 * Entries are label-by-id in a LinkedHashMap, so the option shows them in insertion order. 48,
	 * 52 and 64 pin devices get P5 and P7 on top of the 32 and 44 pin list, and any other pin
	 * count adds no entries. Ids that share one hex value, such as TDR01 and TDR01L, stay separate
	 * items because the map is keyed by id.
	 */
	private void getL12SFRAddress(Option optSFRAddress, int pinCount) {
		Map<String, String> triggers = new LinkedHashMap<String, String>();
		if (pinCount == 52 || pinCount == 48 || pinCount == 64) {
			triggers.put("ADCR", "ADCR - 0x000fff1e"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("ADCRH", "ADCRH - 0x000fff1f"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR00", "TDR00 - 0x000fff18"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR01", "TDR01 - 0x000fff1a"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR01L", "TDR01L - 0x000fff1a"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR02", "TDR02 - 0x000fff64"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR03", "TDR03 - 0x000fff66"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR03L", "TDR03L - 0x000fff66"); //$NON-NLS-1$ //$NON-NLS-2$
			
			triggers.put("TXD0", "TXD0 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("RXD0", "RXD0 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SIO00", "SIO00 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SDR00", "SDR00 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SDR01", "SDR01 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SIO01", "SIO01 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P1", "P1 - 0x000fff01"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P2", "P2 - 0x000fff02"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P3", "P3 - 0x000fff03"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P4", "P4 - 0x000fff04"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P5", "P5 - 0x000fff05"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P6", "P6 - 0x000fff06"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P7", "P7 - 0x000fff07"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P12", "P12 - 0x000fff0c"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P13", "P13 - 0x000fff0d"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P14", "P14 - 0x000fff0e"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (pinCount == 32 || pinCount == 44) {
			triggers.put("ADCR", "ADCR - 0x000fff1e"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("ADCRH", "ADCRH - 0x000fff1f"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR00", "TDR00 - 0x000fff18"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR01", "TDR01 - 0x000fff1a"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR01L", "TDR01L - 0x000fff1a"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR02", "TDR02 - 0x000fff64"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR03", "TDR03 - 0x000fff66"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TDR03L", "TDR03L - 0x000fff66"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("TXD0", "TXD0 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("RXD0", "RXD0 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SIO00", "SIO00 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SDR00", "SDR00 - 0x000fff10"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SDR01", "SDR01 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("SIO01", "SIO01 - 0x000fff12"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P1", "P1 - 0x000fff01"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P2", "P2 - 0x000fff02"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P3", "P3 - 0x000fff03"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P4", "P4 - 0x000fff04"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P6", "P6 - 0x000fff06"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P12", "P12 - 0x000fff0c"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P13", "P13 - 0x000fff0d"); //$NON-NLS-1$ //$NON-NLS-2$
			triggers.put("P14", "P14 - 0x000fff0e"); //$NON-NLS-1$ //$NON-NLS-2$		
		}
		
		// Every label must contain a '-' followed by a space and '0x'; without a '-', indexOf
		// returns -1 and substring throws.
		for (Entry<String, String> trigger : triggers.entrySet()) {
			StaticItem item = new StaticItem();
			item.setId(trigger.getKey());
			item.setName(trigger.getValue());
			// Extracts the hex digits of the label: "ADCRH - 0x000fff1f" gives "- 0x000fff1f",
			// trimming and substring(4) drop "- 0x" to leave "000fff1f", and stripping leading
			// zeros leaves "fff1f", parsed as base 16.
			String subItem = trigger.getValue().substring(trigger.getValue().indexOf('-'));
			subItem = subItem.trim().substring(4);
			// If every hex digit were zero this would leave an empty string, and parseInt would
			// throw NumberFormatException.
			subItem = subItem.replaceFirst("^0+", ""); //$NON-NLS-1$ //$NON-NLS-2$
			int subItemNum = Integer.parseInt(subItem, 16);
			// Odd values, such as ADCRH ending in 1f or P1 ending in 01, get a condition on the
			// transferDataSize option being 8bits plus a StaticItemIssueChecker; even values get
			// neither.
			if (subItemNum % 2 != 0) {
				item.setCondition(new SelectionCondition(
						"transferDataSize", "8bits")); //$NON-NLS-1$ //$NON-NLS-2$
				item.setIssueChecker(new StaticItemIssueChecker());
			}
			item.setEnabled(true);
			item.setMasked(false);
			optSFRAddress.addValue(item);
		}
		// ADCR is in both pin-count lists, so it serves as both the current and the default
		// selection.
		optSFRAddress.setSelection("ADCR");
		optSFRAddress.setDefaultSelection("ADCR");
	}
	
	/**
	 * Fills the trigger signal option, passed in under the name optSFRAddress, only for the L12
	 * group; otherwise the option is unchanged.
	 */
	@Override
	protected void getTriggerSignal(Option optSFRAddress) {
		String groupName = PlatformUtility.getGroupId(getProject());
		if (L12Constants.DEVICE_GROUP_L12.equals(groupName)) {
			getL12TriggerSignal(optSFRAddress);
		}
	}

	/**
	 * The software trigger comes first, with a localized name from Messages, while the interrupt
	 * triggers use their id as the display name. Combined serial triggers such as
	 * "INTST0/INTCSI00" are a single item whose id contains a slash.
	 */
	private void getL12TriggerSignal(Option optSFRAddress) {
		Map<String, String> triggers = new LinkedHashMap<String, String>();
		triggers.put(SOFTWARETRIGGER,Messages.softwareTrigger);
		triggers.put("INTAD", "INTAD"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM00", "INTTM00"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM01", "INTTM01"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM02", "INTTM02"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM03", "INTTM03"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTST0/INTCSI00", "INTST0/INTCSI00"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTSR0/INTCSI01", "INTSR0/INTCSI01"); //$NON-NLS-1$ //$NON-NLS-2$
		for (Entry<String, String> trigger : triggers.entrySet()) {
			StaticItem item = new StaticItem();
			item.setId(trigger.getKey());
			item.setName(trigger.getValue());
			item.setEnabled(true);
			item.setMasked(false);
			optSFRAddress.addValue(item);
		}
		// The software trigger is both the initial and the default choice.
		optSFRAddress.setSelection(SOFTWARETRIGGER);
		optSFRAddress.setDefaultSelection(SOFTWARETRIGGER);
	}
	
	/**
	 * Returns null for any group other than L12, so callers must handle a missing tag map.
	 */
	@Override
	protected Map<String, String> getTriggerSignalTag() {
		String chipName = PlatformUtility.getDeviceId(getProject());
		String groupName = PlatformUtility.getGroupId(getProject());
		Map<String, String> triggers = null;
		if (L12Constants.DEVICE_GROUP_L12.equals(groupName)) {
			triggers = getL12TriggerSignalTag(chipName);
		}
		return triggers;
	}
	
	/**
	 * Maps each trigger id from getL12TriggerSignal to its tag string. An id added there must also
	 * be added here, or looking it up returns null. The prefixes _00 to _07 follow the same order
	 * as the option list.
	 */
	private Map<String, String> getL12TriggerSignalTag(String chipName) {
		Map<String, String> triggers = new LinkedHashMap<String, String>();
		triggers.put(SOFTWARETRIGGER, "_00_DMA_TRIGGER_SOFTWARE"); //$NON-NLS-1$
		triggers.put("INTAD", "_01_DMA_TRIGGER_AD"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM00", "_02_DMA_TRIGGER_TM00"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM01", "_03_DMA_TRIGGER_TM01"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM02", "_04_DMA_TRIGGER_TM02"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTTM03", "_05_DMA_TRIGGER_TM03"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00"); //$NON-NLS-1$ //$NON-NLS-2$
		triggers.put("INTSR0/INTCSI01", "_07_DMA_TRIGGER_SR0_CSI01"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return triggers;
	}
	
	/**
	 * Picks the RAM start by device id. Ids with the checked prefix ending in A or 8 give 0xffb00,
	 * those ending in C give 0xff900, and any other id gives 0. For example, a prefixed id ending
	 * in C fails the first test and returns 0xff900.
	 */
	@Override
	protected long getRAMStartAddress() {
		String chipName = PlatformUtility.getDeviceId(getProject());
		if ((chipName.startsWith("R5F10R")) && (chipName.endsWith("A") || chipName.endsWith("8"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return 0xffb00;
		} else if ((chipName.startsWith("R5F10R")) && chipName.endsWith("C")) { //$NON-NLS-1$ //$NON-NLS-2$
			return 0xff900;
		} else {
			return 0;
		}
	}
	
	/**
	 * Fixed at 0xffeff for every device, unlike the start address.
	 */
	@Override
	protected long getRAMEndAddress(){
		return 0xffeff;
	}
	
	/**
	 * Hands the base the composite source that builds the L12 DMA dialog.
	 */
	@Override
	 protected ICompositeSource initializeComposite() {
		return new L12DMACompositeSource(this);
	}
	
	
}
