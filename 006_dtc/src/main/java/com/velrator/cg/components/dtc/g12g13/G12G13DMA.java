/*
 * Supplies the device tables for a DMA setup component on two device groups: the SFR address
 * choices, the trigger signal choices, a tag string for each trigger, and the RAM address bounds.
 * Three of the overrides read the device id, group id and pin count from PlatformUtility for the
 * current project. They then branch to a G12 helper, used when the group id is "RL78G12" and keyed
 * by device-id prefix, or to a G13 helper, keyed by the level-0 channel and then by pin count.
 * Each helper builds an insertion-ordered LinkedHashMap of id to display text, turns every entry
 * into an enabled StaticItem on the given Option, and sets the selection and default. The trigger
 * ids that getTriggerSignal adds match, branch for branch, the keys of the map that
 * getTriggerSignalTag returns for the same device.
 */
package com.velrator.cg.components.dtc.g12g13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.dtc.g12g13.ui.G12G13DMACompositeSource;
import com.velrator.cg.components.dtc.ip2.AbstractDMA;
import com.velrator.cg.components.dtc.ip2.ui.Messages;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Declares no fields, so every call rebuilds its tables from the project's current device data
 * rather than from cached state.
 */
public class G12G13DMA extends AbstractDMA
{
	/**
	 * Dispatches on the group id. Only the exact string "RL78G12" takes the G12 path, and any
	 * other value goes to G13; because the constant is on the left of equals, a null group id also
	 * goes to G13 rather than throwing. optTransferDataSize is not read here, and the link to
	 * transfer size is made through the SelectionCondition placed on odd-address items.
	 */
	@Override
	protected void getSFRAddress(Option optSFRAddress,Option optTransferDataSize){
		// The device id, group id and pin count are fetched on every call, so each call reflects
		// whatever PlatformUtility reports for the project at that moment.
		String chipName = PlatformUtility.getDeviceId(this.getProject());
		String groupName = PlatformUtility.getGroupId(this.getProject());
		int pinCount = PlatformUtility.getPinCount(this.getProject());
		if("RL78G12".equals(groupName)) {
			// The G12 path picks registers by device-id prefix and ports by pin count. Pin count
			// is the only value the G13 path takes from here; it reads the channel itself.
			getG12SFRAddress(optSFRAddress, chipName,pinCount);
		} else {
			getG13SFRAddress(optSFRAddress,pinCount);
		}
	}
	
	/**
	 * Works in two stages into one map: first a register block chosen by device-id prefix, then a
	 * port block chosen by pin count. As a result the option lists registers before ports. A
	 * device id matching neither prefix gets port entries only, and a pin count other than 20, 24
	 * or 30 gets no port entries. chipName is dereferenced directly, so a non-null device id is
	 * required.
	 */
	private void getG12SFRAddress(Option optSFRAddress,String chipName,int pinCount) {
		// LinkedHashMap keeps insertion order, and that order becomes the order of values in the
		// option. A put on an existing key would replace the display text but keep the key's first
		// position.
		Map<String, String> keyValuePairs = new LinkedHashMap<String,String>();
		// Several ids share one address, for example SDR00, SIO00 and TXD0 all at 0x000fff10. Each
		// id still becomes its own selectable item, with the same odd/even outcome.
		if(chipName.startsWith("R5F1026") || chipName.startsWith("R5F1027")){
			keyValuePairs.put("ADCR","ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH","ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00","TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01","TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L","TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02","TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03","TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L","TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00","SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00","SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0","TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01","SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0","RXD0 - 0x000fff12");
			keyValuePairs.put("SIO01","SIO01 - 0x000fff12");
		} else if(chipName.startsWith("R5F102A")) {
			keyValuePairs.put("ADCR","ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH","ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00","TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01","TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L","TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02","TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03","TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L","TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00","SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00","SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0","TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01","SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0","RXD0 - 0x000fff12");
			keyValuePairs.put("SDR02","SDR02 - 0x000fff44");
			keyValuePairs.put("TXD1","TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03","SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1","RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11","SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10","SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20","SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2","TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11","SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2","RXD2 - 0x000fff4a");
		}
		// Port addresses follow one pattern: 0x000fff00 plus the port number in hex. For example,
		// P12 maps to 0x0c and P13 to 0x0d. Ports with odd numbers (P1, P3, P5, P13) therefore get
		// the 8-bit condition in the loop below.
		if(pinCount == 20){
			keyValuePairs.put("P1","P1 - 0x000fff01");
			keyValuePairs.put("P2","P2 - 0x000fff02");
			keyValuePairs.put("P4","P4 - 0x000fff04");
			keyValuePairs.put("P6","P6 - 0x000fff06");
			keyValuePairs.put("P12","P12 - 0x000fff0c");
			keyValuePairs.put("P13","P13 - 0x000fff0d");
		} else if(pinCount == 24){
			keyValuePairs.put("P0","P0 - 0x000fff00");
			keyValuePairs.put("P1","P1 - 0x000fff01");
			keyValuePairs.put("P2","P2 - 0x000fff02");
			keyValuePairs.put("P4","P4 - 0x000fff04");
			keyValuePairs.put("P6","P6 - 0x000fff06");
			keyValuePairs.put("P12","P12 - 0x000fff0c");
			keyValuePairs.put("P13","P13 - 0x000fff0d");
		} else if(pinCount == 30){
			keyValuePairs.put("P0","P0 - 0x000fff00");
			keyValuePairs.put("P1","P1 - 0x000fff01");
			keyValuePairs.put("P2","P2 - 0x000fff02");
			keyValuePairs.put("P3","P3 - 0x000fff03");
			keyValuePairs.put("P4","P4 - 0x000fff04");
			keyValuePairs.put("P5","P5 - 0x000fff05");
			keyValuePairs.put("P6","P6 - 0x000fff06");
			keyValuePairs.put("P12","P12 - 0x000fff0c");
			keyValuePairs.put("P13","P13 - 0x000fff0d");
			keyValuePairs.put("P14","P14 - 0x000fff0e");
		}

		// Every map entry becomes one StaticItem whose id is the map key and whose name is the
		// full display string. The address is recovered by parsing that display string, so the
		// "NAME - 0x........" format must be kept for the parse to work.
		for(Map.Entry<String,String> entry : keyValuePairs.entrySet()){
			StaticItem item = new StaticItem();
			item.setId(entry.getKey());
			item.setName(entry.getValue());
			// Worked trace for "ADCRH - 0x000fff1f": indexOf('-') finds the separator, and
			// substring gives "- 0x000fff1f". substring(4) then drops "- 0x" to leave "000fff1f",
			// and leading zeros are stripped to "fff1f". The parse relies on the register name
			// itself containing no '-', since indexOf takes the first one.
			String subItem = entry.getValue().substring(entry.getValue().indexOf('-'));
			subItem = subItem.trim().substring(4);
			subItem = subItem.replaceFirst("^0+", "");
			// Radix 16 turns "fff1f" into 0xfff1f, which is 1048351. Every address in these tables
			// is far below the int limit, so the parse cannot overflow.
			int i = Integer.parseInt(subItem,16);
			// odd addresses only allow 8-bit transfers
			if(i % 2 != 0) {
				// The condition names "transferDataSize" with the value "8bits". The
				// StaticItemIssueChecker is attached together with it, so both are set only on
				// odd-address items.
				SelectionCondition condition = new SelectionCondition("transferDataSize","8bits");
				item.setCondition(condition);
				item.setIssueChecker(new StaticItemIssueChecker());
			}
			// Every item is enabled and unmasked, whatever its address. Any restriction comes only
			// from the condition set above.
			item.setEnabled(true);
			item.setMasked(false);
			optSFRAddress.addValue(item);
		}
		// Selection and default are set only after all values are added, so "ADCR" is chosen from
		// the complete list.
		optSFRAddress.setSelection("ADCR");
		optSFRAddress.setDefaultSelection("ADCR");
		
	}
	/**
	 * The register block is chosen by channel first and by pin count second. Channel "2" or "3"
	 * overrides the pin count entirely and lists the TDR1x and SDR12/SDR13 group, and a pin count
	 * outside the listed sets adds no registers. The port block that follows depends on pin count
	 * alone, so channels 2 and 3 still get the ports for their pin count.
	 */
	private void getG13SFRAddress(Option optSFRAddress,int pinCount){
		Map<String, String> keyValuePairs = new LinkedHashMap<String,String>();
		// getChannel returns a String compared against constants, so a null channel falls through
		// to the pin-count branches instead of throwing.
		String channel = this.getChannel(ChannelLevel.LEVEL0);
		// This list has 26 entries, and it is the only one without TDR00 to TDR03 and SDR00/SDR01.
		if("2".equals(channel) || "3".equals(channel)){
			keyValuePairs.put("ADCR","ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH","ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR10","TDR10 - 0x000fff70");
			keyValuePairs.put("TDR11","TDR11 - 0x000fff72");
			keyValuePairs.put("TDR11L","TDR11L - 0x000fff72");
			keyValuePairs.put("TDR12","TDR12 - 0x000fff74");
			keyValuePairs.put("TDR13","TDR13 - 0x000fff76");
			keyValuePairs.put("TDR13L","TDR13L - 0x000fff76");
			keyValuePairs.put("SDR12","SDR12 - 0x000fff14");
			keyValuePairs.put("SIO30","SIO30 - 0x000fff14");
			keyValuePairs.put("TXD3","TXD3 - 0x000fff14");
			keyValuePairs.put("SDR13","SDR13 - 0x000fff16");
			keyValuePairs.put("RXD3","RXD3 - 0x000fff16");
			keyValuePairs.put("SIO31","SIO31 - 0x000fff16");
			keyValuePairs.put("SDR02","SDR02 - 0x000fff44");
			keyValuePairs.put("SIO10","SIO10 - 0x000fff44");
			keyValuePairs.put("TXD1","TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03","SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1","RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11","SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10","SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20","SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2","TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11","SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2","RXD2 - 0x000fff4a");
			keyValuePairs.put("SIO21","SIO21 - 0x000fff4a");
		}else if(pinCount == 20 || pinCount == 24 || pinCount == 25) {
			keyValuePairs.put("ADCR","ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH","ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00","TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01","TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L","TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02","TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03","TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L","TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00","SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00","SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0","TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01","SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0","RXD0 - 0x000fff12");
			keyValuePairs.put("SDR02","SDR02 - 0x000fff44");
			keyValuePairs.put("TXD1","TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03","SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1","RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11","SIO11 - 0x000fff46");
		} else if(pinCount == 30 || pinCount == 32) {
			keyValuePairs.put("ADCR", "ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH", "ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00", "TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01", "TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L", "TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02", "TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03", "TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L", "TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00", "SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00", "SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0", "TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01", "SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0", "RXD0 - 0x000fff12");
			keyValuePairs.put("SDR02", "SDR02 - 0x000fff44");
			keyValuePairs.put("TXD1", "TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03", "SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1", "RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11", "SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10", "SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20", "SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2", "TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11", "SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2", "RXD2 - 0x000fff4a");
		} else if(pinCount == 36 || pinCount == 40 || pinCount == 44) {
			keyValuePairs.put("ADCR", "ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH", "ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00", "TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01", "TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L", "TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02", "TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03", "TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L", "TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00", "SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00", "SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0", "TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01", "SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0", "RXD0 - 0x000fff12");
			keyValuePairs.put("SDR02", "SDR02 - 0x000fff44");
			keyValuePairs.put("TXD1", "TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03", "SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1", "RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11", "SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10", "SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20", "SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2", "TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11", "SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2", "RXD2 - 0x000fff4a");
			keyValuePairs.put("SIO21", "SIO21 - 0x000fff4a");
		} else if(pinCount == 48 || pinCount == 52) {
			keyValuePairs.put("ADCR", "ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH", "ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00", "TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01", "TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L", "TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02", "TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03", "TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L", "TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00", "SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00", "SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0", "TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01", "SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0", "RXD0 - 0x000fff12");
			keyValuePairs.put("SIO01", "SIO01 - 0x000fff12");
			keyValuePairs.put("SDR02", "SDR02 - 0x000fff44");
			keyValuePairs.put("TXD1", "TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03", "SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1", "RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11", "SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10", "SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20", "SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2", "TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11", "SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2", "RXD2 - 0x000fff4a");
			keyValuePairs.put("SIO21", "SIO21 - 0x000fff4a");
		} else if(pinCount == 64 || pinCount == 80 || pinCount == 100 || pinCount == 128) {
			keyValuePairs.put("ADCR", "ADCR - 0x000fff1e");
			keyValuePairs.put("ADCRH", "ADCRH - 0x000fff1f");
			keyValuePairs.put("TDR00", "TDR00 - 0x000fff18");
			keyValuePairs.put("TDR01", "TDR01 - 0x000fff1a");
			keyValuePairs.put("TDR01L", "TDR01L - 0x000fff1a");
			keyValuePairs.put("TDR02", "TDR02 - 0x000fff64");
			keyValuePairs.put("TDR03", "TDR03 - 0x000fff66");
			keyValuePairs.put("TDR03L", "TDR03L - 0x000fff66");
			keyValuePairs.put("SDR00", "SDR00 - 0x000fff10");
			keyValuePairs.put("SIO00", "SIO00 - 0x000fff10");
			keyValuePairs.put("TXD0", "TXD0 - 0x000fff10");
			keyValuePairs.put("SDR01", "SDR01 - 0x000fff12");
			keyValuePairs.put("RXD0", "RXD0 - 0x000fff12");
			keyValuePairs.put("SIO01", "SIO01 - 0x000fff12");
			keyValuePairs.put("SDR02", "SDR02 - 0x000fff44");
			keyValuePairs.put("SIO10", "SIO10 - 0x000fff44");
			keyValuePairs.put("TXD1", "TXD1 - 0x000fff44");
			keyValuePairs.put("SDR03", "SDR03 - 0x000fff46");
			keyValuePairs.put("RXD1", "RXD1 - 0x000fff46");
			keyValuePairs.put("SIO11", "SIO11 - 0x000fff46");
			keyValuePairs.put("SDR10", "SDR10 - 0x000fff48");
			keyValuePairs.put("SIO20", "SIO20 - 0x000fff48");
			keyValuePairs.put("TXD2", "TXD2 - 0x000fff48");
			keyValuePairs.put("SDR11", "SDR11 - 0x000fff4a");
			keyValuePairs.put("RXD2", "RXD2 - 0x000fff4a");
			keyValuePairs.put("SIO21", "SIO21 - 0x000fff4a");
		}
		// The port buckets differ from the register buckets: 25 and 30 share ports with 24, and 32
		// and 64 share ports with 36 to 52. Each list runs upward from P0, and larger buckets add
		// P5 to P15 in steps.
		if(pinCount == 20){
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
		} else if(pinCount == 24 || pinCount == 25 || pinCount == 30) {
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P5", "P5 - 0x000fff05");
			keyValuePairs.put("P6", "P6 - 0x000fff06");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
		} else if(pinCount == 32 || pinCount == 36 || pinCount == 40 || pinCount == 44 || pinCount == 48 || pinCount == 52 || pinCount == 64) {
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P5", "P5 - 0x000fff05");
			keyValuePairs.put("P6", "P6 - 0x000fff06");
			keyValuePairs.put("P7", "P7 - 0x000fff07");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
		} else if(pinCount == 80) {
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P5", "P5 - 0x000fff05");
			keyValuePairs.put("P6", "P6 - 0x000fff06");
			keyValuePairs.put("P7", "P7 - 0x000fff07");
			keyValuePairs.put("P10", "P10 - 0x000fff0a");
			keyValuePairs.put("P11", "P11 - 0x000fff0b");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
			keyValuePairs.put("P15", "P15 - 0x000fff0f");
		} else if(pinCount == 100) {
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P5", "P5 - 0x000fff05");
			keyValuePairs.put("P6", "P6 - 0x000fff06");
			keyValuePairs.put("P7", "P7 - 0x000fff07");
			keyValuePairs.put("P8", "P8 - 0x000fff08");
			keyValuePairs.put("P10", "P10 - 0x000fff0a");
			keyValuePairs.put("P11", "P11 - 0x000fff0b");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
			keyValuePairs.put("P15", "P15 - 0x000fff0f");
		} else {
			keyValuePairs.put("P0", "P0 - 0x000fff00");
			keyValuePairs.put("P1", "P1 - 0x000fff01");
			keyValuePairs.put("P2", "P2 - 0x000fff02");
			keyValuePairs.put("P3", "P3 - 0x000fff03");
			keyValuePairs.put("P4", "P4 - 0x000fff04");
			keyValuePairs.put("P5", "P5 - 0x000fff05");
			keyValuePairs.put("P6", "P6 - 0x000fff06");
			keyValuePairs.put("P7", "P7 - 0x000fff07");
			keyValuePairs.put("P8", "P8 - 0x000fff08");
			keyValuePairs.put("P9", "P9 - 0x000fff09");
			keyValuePairs.put("P10", "P10 - 0x000fff0a");
			keyValuePairs.put("P11", "P11 - 0x000fff0b");
			keyValuePairs.put("P12", "P12 - 0x000fff0c");
			keyValuePairs.put("P13", "P13 - 0x000fff0d");
			keyValuePairs.put("P14", "P14 - 0x000fff0e");
			keyValuePairs.put("P15", "P15 - 0x000fff0f");
		}
		// Same item-building and odd-address parsing as in getG12SFRAddress. A change to the
		// display format or to the parsing must be made in both loops.
		for(Map.Entry<String,String> entry : keyValuePairs.entrySet()){
			StaticItem item = new StaticItem();
			item.setId(entry.getKey());
			item.setName(entry.getValue());
			String subItem = entry.getValue().substring(entry.getValue().indexOf('-'));
			subItem = subItem.trim().substring(4);
			subItem = subItem.replaceFirst("^0+", "");
			int i = Integer.parseInt(subItem,16);
			// odd addresses only allow 8-bit transfers
			if(i % 2 != 0) {
				SelectionCondition condition = new SelectionCondition("transferDataSize","8bits");
				item.setCondition(condition);
				item.setIssueChecker(new StaticItemIssueChecker());
			}
			item.setEnabled(true);
			item.setMasked(false);
			optSFRAddress.addValue(item);
		}
		// Every G13 register list starts with ADCR, so the default names an item that was added.
		optSFRAddress.setSelection("ADCR");
		optSFRAddress.setDefaultSelection("ADCR");
	}
	
	/**
	 * The Option passed in as optSFRAddress is the one filled with trigger items by both helpers.
	 * chipName is used only on the G12 path and pinCount only on the G13 path.
	 */
	@Override
	protected void getTriggerSignal(Option optSFRAddress){
		String chipName = PlatformUtility.getDeviceId(this.getProject());
		String groupName = PlatformUtility.getGroupId(this.getProject());
		int pinCount = PlatformUtility.getPinCount(this.getProject());
		if("RL78G12".equals(groupName)) {
			getG12TriggerSignal(optSFRAddress, chipName);
		} else {
			getG13TriggerSignal(optSFRAddress,pinCount);
		}
	}
	
	/**
	 * Each branch starts with "softwareTrigger", whose display text comes from Messages while
	 * every other entry shows its own id. A device id matching neither prefix leaves the option
	 * without trigger items.
	 */
	private void getG12TriggerSignal(Option optTriggerSiganl, String chipName) {
		Map<String, String> keyValuePairs = new LinkedHashMap<String,String>();
		if(chipName.startsWith("R5F1026") || chipName.startsWith("R5F1027")){
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			// Slash-joined ids such as "INTST0/INTCSI00" are kept whole as ids. The same strings
			// appear as keys in getG12TriggerSignalTag.
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0/INTCSI01", "INTSR0/INTCSI01");
		} else if(chipName.startsWith("R5F102A")) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			// This branch splits the receive trigger as plain "INTSR0" and adds "INTST1", where
			// the branch above has the combined "INTSR0/INTCSI01".
			keyValuePairs.put("INTSR0", "INTSR0");
			keyValuePairs.put("INTST1", "INTST1");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20", "INTST2/INTCSI20");
			keyValuePairs.put("INTSR2", "INTSR2");
		}
		// Unlike the SFR loops, no address is parsed and no condition or issue checker is
		// attached, so every trigger item is enabled without restriction.
		for(Map.Entry<String,String> entry : keyValuePairs.entrySet()){
			StaticItem item = new StaticItem();
			item.setId(entry.getKey());
			item.setName(entry.getValue());
			item.setEnabled(true);
			item.setMasked(false);
			optTriggerSiganl.addValue(item);
		}
		// "softwareTrigger" is the first entry of every branch, so the default is the first item
		// whenever any branch matched.
		optTriggerSiganl.setSelection("softwareTrigger");
		optTriggerSiganl.setDefaultSelection("softwareTrigger");
	}
	
	/**
	 * Uses the same channel-then-pin-count branching as getG13SFRAddress. Channel "2" or "3" gives
	 * the INTTM10 to INTTM13 triggers, and the pin-count buckets match that method's register
	 * buckets. A pin count outside them leaves the option without trigger items.
	 */
	private void getG13TriggerSignal(Option optTriggerSiganl, int pinCount){
		Map<String, String> keyValuePairs = new LinkedHashMap<String,String>();
		String channel = this.getChannel(ChannelLevel.LEVEL0);
		if("2".equals(channel) || "3".equals(channel) ){
			keyValuePairs.put("softwareTrigger",Messages.softwareTrigger);
			keyValuePairs.put("INTAD","INTAD");
			keyValuePairs.put("INTTM10","INTTM10");
			keyValuePairs.put("INTTM11","INTTM11");
			keyValuePairs.put("INTTM12","INTTM12");
			keyValuePairs.put("INTTM13","INTTM13");
			keyValuePairs.put("INTST3/INTCSI30","INTST3/INTCSI30");
			keyValuePairs.put("INTSR3/INTCSI31","INTSR3/INTCSI31");
			keyValuePairs.put("INTST1/INTCSI10","INTST1/INTCSI10");
			keyValuePairs.put("INTSR1/INTCSI11","INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20","INTST2/INTCSI20");
			keyValuePairs.put("INTSR2/INTCSI21","INTSR2/INTCSI21");
		} else if(pinCount == 20 || pinCount == 24 || pinCount == 25) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0", "INTSR0");
			keyValuePairs.put("INTST1", "INTST1");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
		} else if(pinCount == 30 || pinCount == 32) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0", "INTSR0");
			keyValuePairs.put("INTST1", "INTST1");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20", "INTST2/INTCSI20");
			keyValuePairs.put("INTSR2", "INTSR2");
		} else if(pinCount == 36 || pinCount == 40 || pinCount == 44) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0", "INTSR0");
			keyValuePairs.put("INTST1", "INTST1");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20", "INTST2/INTCSI20");
			keyValuePairs.put("INTSR2/INTCSI21", "INTSR2/INTCSI21");
		} else if(pinCount == 48 || pinCount == 52) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0/INTCSI01", "INTSR0/INTCSI01");
			keyValuePairs.put("INTST1", "INTST1");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20", "INTST2/INTCSI20");
			keyValuePairs.put("INTSR2/INTCSI21", "INTSR2/INTCSI21");
		} else if(pinCount == 64 || pinCount == 80 || pinCount == 100 || pinCount == 128) {
			keyValuePairs.put("softwareTrigger", Messages.softwareTrigger);
			keyValuePairs.put("INTAD", "INTAD");
			keyValuePairs.put("INTTM00", "INTTM00");
			keyValuePairs.put("INTTM01", "INTTM01");
			keyValuePairs.put("INTTM02", "INTTM02");
			keyValuePairs.put("INTTM03", "INTTM03");
			keyValuePairs.put("INTST0/INTCSI00", "INTST0/INTCSI00");
			keyValuePairs.put("INTSR0/INTCSI01", "INTSR0/INTCSI01");
			keyValuePairs.put("INTST1/INTCSI10", "INTST1/INTCSI10");
			keyValuePairs.put("INTSR1/INTCSI11", "INTSR1/INTCSI11");
			keyValuePairs.put("INTST2/INTCSI20", "INTST2/INTCSI20");
			keyValuePairs.put("INTSR2/INTCSI21", "INTSR2/INTCSI21");
		}
		for(Map.Entry<String,String> entry : keyValuePairs.entrySet()){
			StaticItem item = new StaticItem();
			item.setId(entry.getKey());
			item.setName(entry.getValue());
			item.setEnabled(true);
			item.setMasked(false);
			optTriggerSiganl.addValue(item);
		}
		optTriggerSiganl.setSelection("softwareTrigger");
		optTriggerSiganl.setDefaultSelection("softwareTrigger");
	}
	
	/**
	 * A new map is returned on each call, using the same dispatch as getTriggerSignal. For an
	 * unchanged project, its keys therefore equal the ids of the trigger items built there.
	 */
	@Override
	protected Map<String,String> getTriggerSignalTag(){
		Map<String, String> keyValueTagPairs;
		String chipName = PlatformUtility.getDeviceId(this.getProject());
		String groupName = PlatformUtility.getGroupId(this.getProject());
		int pinCount = PlatformUtility.getPinCount(this.getProject());
		if("RL78G12".equals(groupName)) {
			keyValueTagPairs= getG12TriggerSignalTag(chipName);
		} else {
			keyValueTagPairs = getG13TriggerSignalTag(pinCount);
		}
		
		return keyValueTagPairs;
	}
	
	/**
	 * Each value starts with a two-digit hex index that follows insertion order, from _00 for
	 * softwareTrigger up to _0B for the twelfth entry. For example, "INTST2/INTCSI20" is the
	 * eleventh entry (index 10) and gets "_0A_DMA_TRIGGER_ST2_CSI20". A device id matching neither
	 * prefix gives an empty map.
	 */
	private Map<String,String> getG12TriggerSignalTag(String chipName) {
		Map<String, String> keyValueTagPairs = new LinkedHashMap<String,String>();
		if(chipName.startsWith("R5F1026") || chipName.startsWith("R5F1027")){
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0/INTCSI01", "_07_DMA_TRIGGER_SR0_CSI01");
		} else if(chipName.startsWith("R5F102A")) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0", "_07_DMA_TRIGGER_SR0");
			keyValueTagPairs.put("INTST1", "_08_DMA_TRIGGER_ST1");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2", "_0B_DMA_TRIGGER_SR2");
		}
		
		return keyValueTagPairs;
	}
	/**
	 * Same branches as getG13TriggerSignal, with the same key order in each, so the hex index in a
	 * tag equals the item's position in the trigger option. A pin count outside every bucket, with
	 * channel not "2" or "3", gives an empty map.
	 */
	private Map<String,String> getG13TriggerSignalTag(int pinCount){
		Map<String, String> keyValueTagPairs = new LinkedHashMap<String,String>();
		String channel = this.getChannel(ChannelLevel.LEVEL0);
		// For channels 2 and 3, the tag names use the TM10 to TM13 and ST3/SR3 triggers, while
		// index _02 to _07 keep the same positions as in the pin-count branches.
		if("2".equals(channel) || "3".equals(channel)){
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM10", "_02_DMA_TRIGGER_TM10");
			keyValueTagPairs.put("INTTM11", "_03_DMA_TRIGGER_TM11");
			keyValueTagPairs.put("INTTM12", "_04_DMA_TRIGGER_TM12");
			keyValueTagPairs.put("INTTM13", "_05_DMA_TRIGGER_TM13");
			keyValueTagPairs.put("INTST3/INTCSI30", "_06_DMA_TRIGGER_ST3_CSI30");
			keyValueTagPairs.put("INTSR3/INTCSI31", "_07_DMA_TRIGGER_SR3_CSI31");
			keyValueTagPairs.put("INTST1/INTCSI10", "_08_DMA_TRIGGER_ST1_CSI10");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2/INTCSI21", "_0B_DMA_TRIGGER_SR2_CSI21");
		} else if(pinCount == 20 || pinCount == 24 || pinCount == 25) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0", "_07_DMA_TRIGGER_SR0");
			keyValueTagPairs.put("INTST1", "_08_DMA_TRIGGER_ST1");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
		} else if(pinCount == 30 || pinCount == 32) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0", "_07_DMA_TRIGGER_SR0");
			keyValueTagPairs.put("INTST1", "_08_DMA_TRIGGER_ST1");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2", "_0B_DMA_TRIGGER_SR2");
		} else if(pinCount == 36 || pinCount == 40 || pinCount == 44) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0", "_07_DMA_TRIGGER_SR0");
			keyValueTagPairs.put("INTST1", "_08_DMA_TRIGGER_ST1");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2/INTCSI21", "_0B_DMA_TRIGGER_SR2_CSI21");
		} else if(pinCount == 48 || pinCount == 52) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0/INTCSI01", "_07_DMA_TRIGGER_SR0_CSI01");
			keyValueTagPairs.put("INTST1", "_08_DMA_TRIGGER_ST1");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2/INTCSI21", "_0B_DMA_TRIGGER_SR2_CSI21");
		} else if(pinCount == 64 || pinCount == 80 || pinCount == 100 || pinCount == 128) {
			keyValueTagPairs.put("softwareTrigger", "_00_DMA_TRIGGER_SOFTWARE");
			keyValueTagPairs.put("INTAD", "_01_DMA_TRIGGER_AD");
			keyValueTagPairs.put("INTTM00", "_02_DMA_TRIGGER_TM00");
			keyValueTagPairs.put("INTTM01", "_03_DMA_TRIGGER_TM01");
			keyValueTagPairs.put("INTTM02", "_04_DMA_TRIGGER_TM02");
			keyValueTagPairs.put("INTTM03", "_05_DMA_TRIGGER_TM03");
			keyValueTagPairs.put("INTST0/INTCSI00", "_06_DMA_TRIGGER_ST0_CSI00");
			keyValueTagPairs.put("INTSR0/INTCSI01", "_07_DMA_TRIGGER_SR0_CSI01");
			keyValueTagPairs.put("INTST1/INTCSI10", "_08_DMA_TRIGGER_ST1_CSI10");
			keyValueTagPairs.put("INTSR1/INTCSI11", "_09_DMA_TRIGGER_SR1_CSI11");
			keyValueTagPairs.put("INTST2/INTCSI20", "_0A_DMA_TRIGGER_ST2_CSI20");
			keyValueTagPairs.put("INTSR2/INTCSI21", "_0B_DMA_TRIGGER_SR2_CSI21");
		}
		return keyValueTagPairs;
	}

	/**
	 * Branches are tested top to bottom and the first match wins; only the device-id prefix and
	 * its last character are examined. Order matters: "R5F102AA" also starts with "R5F102" and
	 * ends with "A", so its exact check must stay above the general "A" branch, or it would get
	 * 0xFF900 instead of 0xFF700. A device id matching no branch returns 0L, and a non-null device
	 * id is required because it is dereferenced directly.
	 */
	@Override
	protected long getRAMStartAddress() {
		long addr = 0L;
		String chipName = PlatformUtility.getDeviceId(getProject());
		// For the "R5F102" prefix, final characters 6, 7, 8 and 9 step the start down by 0x100
		// each: 0xFFE00, 0xFFD00, 0xFFC00 and 0xFFB00.
		if(chipName.startsWith("R5F102") && chipName.endsWith("6"))
		{
			addr = 0xFFE00;
		}
		else if(chipName.startsWith("R5F102") && chipName.endsWith("7"))
		{
			addr = 0xFFD00;
		}
		else if(chipName.startsWith("R5F102") && chipName.endsWith("8"))
		{
			addr = 0xFFC00;
		}
		else if(chipName.startsWith("R5F102") && chipName.endsWith("9"))
		{
			addr = 0xFFB00;
		}
		else if("R5F102AA".equals(chipName))
		{
			addr = 0xFF700;
		}
		else if(chipName.startsWith("R5F102") && chipName.endsWith("A"))
		{
			addr = 0xFF900;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && (chipName.endsWith("A") || chipName.endsWith("C")))
		{
			addr = 0xFF700;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("D"))
		{
			addr = 0xFF300;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("E"))
		{
			addr = 0xFEF00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("F"))
		{
			addr = 0xFDF00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("G"))
		{
			addr = 0xFCF00;
		}
		else if(chipName.startsWith("R5F104") && chipName.endsWith("G"))
		{
			addr = 0xFBF00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("H"))
		{
			addr = 0xFBF00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101")) && chipName.endsWith("J"))
		{
			addr = 0xFAF00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101") || chipName.startsWith("R5F104")) && chipName.endsWith("K"))
		{
			addr = 0xF9F00;
		}
		else if((chipName.startsWith("R5F100") || chipName.startsWith("R5F101") || chipName.startsWith("R5F104")) && chipName.endsWith("L"))
		{
			addr = 0xF7F00;
		}
		return addr;
	}

	/**
	 * The end is the same for every device. With a start of 0xFFE00, the inclusive range up to
	 * 0xFFEFF covers 0x100 addresses (0xFFEFF - 0xFFE00 + 1), and with 0xF7F00 it covers 0x8000.
	 */
	@Override
	protected long getRAMEndAddress() {
		return 0xFFEFF;
	}

	/**
	 * extends AbstractDMA for compositeSource
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		// A new composite is created on every call, holding a reference to this component.
		return new G12G13DMACompositeSource(this);
	}

}
