/*
 * Supplies the default text for one port's register tag, chosen by device and port number.
 * getValue reads the project's platform group and pin count and joins them into a device name such
 * as "RL78G13_64pin". It passes that name to putPmDefaultVal, which fills the pmdefault map with
 * port-number keys and their default strings for that device. getValue then returns the map entry
 * for the tag's LEVEL1 channel. The map belongs to the instance and is never cleared, so entries
 * stay across calls.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.HashMap;
import java.util.Map;

public class RegPreTagValueCalculator extends AbstractTagValueCalculator{

	/**
	 * Keys are port numbers as decimal text, from "0" to "15", and values are default strings. A
	 * key exists only for ports the matched device lists, so a lookup for any other port returns
	 * null.
	 */
	private Map<String,String> pmdefault = new HashMap<String,String>();

	/**
	 * Device names used by several branches below. Each has the form group, underscore, pin count,
	 * then "pin", which matches the name getValue builds.
	 */
	private final static String G1336PIN = "RL78G13_36pin";
	private final static String G1436PIN = "RL78G14_36pin";
	private final static String G1340PIN = "RL78G13_40pin";
	private final static String G1440PIN = "RL78G14_40pin";
	private final static String G1348PIN = "RL78G13_48pin";
	private final static String G1448PIN = "RL78G14_48pin";
	private final static String G1364PIN = "RL78G13_64pin";
	private final static String G1380PIN = "RL78G13_80pin";
	private final static String G13100PIN = "RL78G13_100pin";
	private final static String G13128PIN = "RL78G13_128pin";
	private final static String G1464PIN = "RL78G14_64pin";
	private final static String G1480PIN = "RL78G14_80pin";
	private final static String G14100PIN = "RL78G14_100pin";
	private final static String G14128PIN = "RL78G14_128pin";

	/**
	 * Picks one branch by the device's pin-count family, then puts per-device entries inside it. A
	 * name that matches no branch adds nothing. Each put replaces any earlier value for that key.
	 * Example: "RL78G13_20pin" takes the second branch and gets keys 0, 1, 2, 3, 4 and 14, with
	 * "_FE_" for port 3 and no entries for ports 5 or 6.
	 */
	public void putPmDefaultVal(String mcuname){

		if (mcuname.equals("RL78G12_20pin") || mcuname.equals("RL78G12_24pin")){
			// Only the 24-pin G12 device gets a port 0 entry; the 20-pin device has none.
			if (mcuname.equals("RL78G12_24pin")){
				pmdefault.put("0", "_F0_");
			}
			pmdefault.put("1", "_E0_");
			pmdefault.put("2", "_F0_");
			pmdefault.put("4", "_F8_");
			pmdefault.put("6", "_FC_");
		}else if (mcuname.equals("RL78G13_20pin") || mcuname.equals("RL78G13_24pin") || mcuname.equals("RL78G13_25pin")){
			pmdefault.put("0", "_FC_");
			pmdefault.put("1", "_38_");
			pmdefault.put("2", "_F8_");
			
			if (mcuname.equals("RL78G13_20pin")){
				pmdefault.put("3", "_FE_");
			}else{
				pmdefault.put("3", "_FC_");
			}

			pmdefault.put("4", "_FE_");

			if (mcuname.equals("RL78G13_24pin") || mcuname.equals("RL78G13_25pin")){
				pmdefault.put("5","_FE_");
				pmdefault.put("6", "_FC_");
			}
			pmdefault.put("14", "_7F_");
		}else if (mcuname.equals("RL78G12_30pin") || mcuname.equals("RL78G13_30pin") ||
			mcuname.equals("RL78G13_32pin") || mcuname.equals(G1336PIN) || mcuname.equals("RL78G14_30pin") ||
			mcuname.equals("RL78G14_32pin") || mcuname.equals(G1436PIN)){
			
			pmdefault.put("0", "_FC_");

			if (mcuname.equals(G1336PIN) || mcuname.equals(G1436PIN)){
				pmdefault.put("2", "_C0_");

			}else{
				pmdefault.put("2", "_F0_");
			}
			pmdefault.put("3", "_FC_");
			pmdefault.put("4", "_FE_");
			pmdefault.put("5", "_FC_");

			if (mcuname.equals("RL78G12_30pin") || mcuname.equals("RL78G13_30pin") || mcuname.equals("RL78G14_30pin")){
				pmdefault.put("6", "_FC_");
			}else{
				pmdefault.put("6", "_F8_");
			}

			// Port 7 gets an entry only for the 36-pin and 32-pin devices; the 30-pin devices have
			// no key "7".
			if (mcuname.equals(G1336PIN) || mcuname.equals(G1436PIN)){
				pmdefault.put("7", "_F8_");
			}else if (mcuname.equals("RL78G13_32pin") || mcuname.equals("RL78G14_32pin")){
				pmdefault.put("7", "_FE_");
			}
			pmdefault.put("12", "_FE_");
			pmdefault.put("14", "_7F_");
		}else if (mcuname.equals(G1340PIN) || mcuname.equals("RL78G13_44pin") || mcuname.equals(G1348PIN) ||
			mcuname.equals(G1440PIN) || mcuname.equals("RL78G14_44pin") || mcuname.equals(G1448PIN) ||
			mcuname.equals("RL78G14_49pin")){
			
			pmdefault.put("0", "_FC_");

			// In this branch only the 40-pin devices get a key "2"; the 44-, 48- and 49-pin
			// devices have none.
			if (mcuname.equals(G1340PIN) || mcuname.equals(G1440PIN)){
				pmdefault.put("2", "_80_");
			}
			pmdefault.put("3", "_FC_");

			if (mcuname.equals(G1340PIN) || mcuname.equals(G1440PIN)){
				pmdefault.put("4", "_FE_");
			}else{
				pmdefault.put("4", "_FC_");
			}
			pmdefault.put("5", "_FC_");

			if (mcuname.equals(G1340PIN) || mcuname.equals(G1440PIN)){
				pmdefault.put("6", "_F8_");
			}else{
				pmdefault.put("6", "_F0_");
			}

			if (mcuname.equals(G1348PIN) || mcuname.equals(G1448PIN)){
				pmdefault.put("7", "_C0_");
			}else if (mcuname.equals("RL78G14_49pin")){
				pmdefault.put("7", "_80_");
			}else{
				pmdefault.put("7", "_F0_");
			}

			pmdefault.put("12", "_FE_");

			if (mcuname.equals("RL78G13_44pin") || mcuname.equals("RL78G14_44pin")){
				pmdefault.put("14", "_3F_");
			}else if (mcuname.equals(G1348PIN) || mcuname.equals(G1448PIN)){
				pmdefault.put("14", "_3E_");
			}else{
				pmdefault.put("14", "_7F_");
			}
		}else if (mcuname.equals("RL78G13_52pin") || mcuname.equals("RL78G14_52pin")){
			// The 52-pin devices get no keys "1", "2" or "7".
			pmdefault.put("0", "_F0_");
			pmdefault.put("3", "_FC_");
			pmdefault.put("4", "_FC_");
			pmdefault.put("5", "_FC_");
			pmdefault.put("6", "_F0_");
			pmdefault.put("12","_FE_");
			pmdefault.put("14", "_3E_");
		}else if (mcuname.equals(G1364PIN) || mcuname.equals(G1380PIN) || mcuname.equals(G13100PIN) ||
			mcuname.equals(G13128PIN) || mcuname.equals(G1464PIN) || mcuname.equals(G1480PIN) ||
			mcuname.equals(G14100PIN) || mcuname.equals(G14128PIN)){
			
			// The 128-pin devices are left out of this check and the next one, so they get no port
			// 0 or port 3 entry.
			if (mcuname.equals(G1364PIN) || mcuname.equals(G1380PIN) || mcuname.equals(G13100PIN) ||
				mcuname.equals(G1464PIN) || mcuname.equals(G1480PIN) || mcuname.equals(G14100PIN)){
				pmdefault.put("0", "_80_");
			}

			if (mcuname.equals(G1364PIN) || mcuname.equals(G1380PIN) || mcuname.equals(G13100PIN) ||
				mcuname.equals(G1464PIN) || mcuname.equals(G1480PIN) || mcuname.equals(G14100PIN)){
				pmdefault.put("3", "_FC_");
			}

			if (mcuname.equals(G1364PIN) || mcuname.equals(G1464PIN)){
				pmdefault.put("4", "_F0_");
				pmdefault.put("5", "_C0_");
				pmdefault.put("6", "_F0_");
			}else if (mcuname.equals(G1380PIN) || mcuname.equals(G1480PIN)){
				pmdefault.put("4", "_C0_");
				pmdefault.put("5", "_C0_");
			}

			// Only the 80-pin G14 device gets port 8; the 80-pin G13 has no key "8".
			if (mcuname.equals(G1480PIN)){
				pmdefault.put("8", "_FC_");
			}

			if (mcuname.equals(G1380PIN) || mcuname.equals(G1480PIN)){
				pmdefault.put("10", "_FE_");
			}else if (mcuname.equals(G13100PIN) || mcuname.equals(G14100PIN)){
				pmdefault.put("10", "_F8_");
			}else if (mcuname.equals(G13128PIN) || mcuname.equals(G14128PIN)){
				pmdefault.put("10", "_80_");
			}

			if (mcuname.equals(G1380PIN) || mcuname.equals(G13100PIN) || mcuname.equals(G1480PIN) ||
				mcuname.equals(G14100PIN)){
				pmdefault.put("11", "_FC_");
			}

			// The 128-pin G14 device matches neither case and gets no key "12".
			if (mcuname.equals(G1364PIN) || mcuname.equals(G1380PIN) || mcuname.equals(G13100PIN) ||
				mcuname.equals(G1464PIN) || mcuname.equals(G1480PIN) || mcuname.equals(G14100PIN)){
				pmdefault.put("12", "_FE_");
			}else if (mcuname.equals(G13128PIN)){
				pmdefault.put("12", "_1E_");
			}

			if (mcuname.equals(G1364PIN) || mcuname.equals(G1464PIN)){
				pmdefault.put("14", "_3C_");
			}else if (mcuname.equals(G1380PIN) || mcuname.equals(G1480PIN)){
				// The later port 15 check does not cover the 80-pin names, so this value stays.
				pmdefault.put("14", "_20_");
				pmdefault.put("15", "_F0_");
			}

			if (mcuname.equals(G13100PIN) || mcuname.equals(G13128PIN) || mcuname.equals(G14100PIN) ||
				mcuname.equals(G14128PIN)){
				pmdefault.put("15", "_80_");
			}
		}
		
	}
	/**
	 * Builds the device name from the platform and refills the map. It then returns the entry
	 * keyed by the LEVEL1 channel. Example: group "RL78G14" with pin count 48 gives
	 * "RL78G14_48pin", and channel "7" then returns "_C0_". It returns null when the device has no
	 * entry for that channel.
	 */
	public String getValue(){
		//get MCU Name
		IPlatform plat = PlatformUtility.getPlatform(getTag().getPeers().getAllocatalbe().getProject());

		int pinCount = plat.getPinCount();
		String group = plat.getGroup();

		// This call must come before the lookup, because the map has nothing until a device name
		// has been applied.
		putPmDefaultVal(group + "_" + pinCount + "pin");

	    String n1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);

		return pmdefault.get(n1);
	}
}
