/*
 * Works out toolchain setting values from an allocatable's options and from the platform's
 * ROMEndAddress property, and appends each as a Global in the UpdateToolchainSettingNamespace
 * namespace of the caller's collection. Most values are packed into a byte and formatted as
 * upper-case hex. The instance carries state between calls: addOrUpdateOcdbgValue stores
 * ocdbgValue, which addDebugMonitorUse compares later, so that method must run first.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Collection;
import java.util.List;

public class ToolChainUtility {
	/**
	 * Two-digit hex set by addOrUpdateOcdbgValue; null until that method has run.
	 */
	private String ocdbgValue;
	/**
	 * ROMEndAddress exactly as the platform reports it, written by getOCDStartAddress.
	 */
	private String romend;

	private Allocatable alloc;

	private static final String TRUE = "true";//$NON-NLS-1$
	private static final String FALSE = "false";//$NON-NLS-1$

	/**
	 * Values added to the IAWCTL byte for the 128, 256 and 512 byte RAM choices, in that order.
	 */
	private static final int[] RAM_AREA_TAGS = {0x10, 0x20, 0x30};	

	/**
	 * Pairs an 8-digit hex start address with the block size as decimal text.
	 */
	public static class OcdStartData {

		private String ocdStart;
		private String romsize;

		public OcdStartData(String ocdStart, String romsize) {
			this.ocdStart = ocdStart;
			this.romsize = romsize;
		}

		public String getOcdStart() {
			return ocdStart;
		}

		public void setOcdStart(String ocdStart) {
			this.ocdStart = ocdStart;
		}

		public String getRomsize() {
			return romsize;
		}

		public void setRomsize(String romsize) {
			this.romsize = romsize;
		}

	}

	public ToolChainUtility(Allocatable allocatable) {
		alloc = allocatable;
	}

	/**
	 * Always writes true; no option is read.
	 */
	public void addOcdbgUse(Collection<Global> globals) {
		String key = "OcdbgUse";//$NON-NLS-1$
		String value = null;

		value = TRUE;

		globals.add(new Global("UpdateToolchainSettingNamespace", key, value));//$NON-NLS-1$
	}

	/**
	 * Writes the security ID without its first two characters, so an input of "0xAB" gives "AB".
	 * If the entry has an error issue, nothing is added.
	 */
	public void addOrUpdateSecurityId(Collection<Global> globals) {
		String key = "SecurityId";//$NON-NLS-1$

		String defaultVal = "";//$NON-NLS-1$
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		IOption chkOpt = optionSource.getOption("chkSecurityID");//$NON-NLS-1$
		// A missing chkSecurityID option counts as enabled.
		if (chkOpt == null || !chkOpt.isActive("disable")) {//$NON-NLS-1$
			IOption opt = optionSource.getOption("securityID");//$NON-NLS-1$

			IItem item = opt.getItem("txtSecurityID");//$NON-NLS-1$
			IItemIssueChecker issueChecker = item
					.getAdapter(IItemIssueChecker.class);
			IIssue issue = issueChecker.getIssue();
			if (issue == null || issue.getType() != SeverityType.ERROR) {
				globals.add(new Global("UpdateToolchainSettingNamespace", key,//$NON-NLS-1$
						item.getInput().substring(2)));				
			} 
		}		
		else{
			// When the check is disabled, an empty value is written.
			globals.add(new Global("UpdateToolchainSettingNamespace", key, defaultVal));//$NON-NLS-1$ 
		} 
		
	}

	/**
	 * Writes true and an address range when the stored OCD value is in the list, and false
	 * otherwise; getOCDStartAddress must run first because it fills romend.
	 */
	public void addDebugMonitorUse(Collection<Global> globals) {
		String key = "DebugMonitorUse";//$NON-NLS-1$
		String key3 = "DebugMonitorValue";//$NON-NLS-1$

		OcdStartData d = getOCDStartAddress();
		// Strips every leading zero, so "0000FE00" becomes "FE00".
		String goStart = removeZeroInHead(d.getOcdStart());
		if (List.of("84", "85", "87").contains(ocdbgValue)) {//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));//$NON-NLS-1$
			// If the platform gives "0FFFF" with a 0x200 block, the range is "FE00-FFFF".
			globals.add(new Global(
					"UpdateToolchainSettingNamespace", key3, goStart + "-" + removeZeroInHead(romend, 4)));//$NON-NLS-1$
		} else {
			globals.add(new Global("UpdateToolchainSettingNamespace", key, FALSE));//$NON-NLS-1$
		}
	}

	/**
	 * Removes leading zeros one at a time by recursion; an all-zero input ends up as an empty
	 * string.
	 */
	private String removeZeroInHead(String address) {
		String returnvalue = address;
		if (returnvalue.startsWith("0")) {//$NON-NLS-1$
			returnvalue = removeZeroInHead(returnvalue.substring(1));
		}

		return returnvalue;
	}

	// Strips leading zeros but keeps at least minLen characters
	private static String removeZeroInHead(String address, int minLen) {
		String returnvalue = address;
		// The length check keeps at least minLen characters: "0FFFF" becomes "FFFF", but "00FF" is
		// left as it is.
		if (returnvalue.startsWith("0") && returnvalue.length() > minLen) {//$NON-NLS-1$
			returnvalue = removeZeroInHead(returnvalue.substring(1), minLen);
		}

		return returnvalue;
	}

	/**
	 * Finds where the reserved block at the top of ROM begins: its size is 0x200 when rdoRRMuse is
	 * "used" and 0x100 otherwise. As a side effect it stores romend.
	 */
	private OcdStartData getOCDStartAddress() {
		String ocdstart = null;
        int romsize=0x200;
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		IOption prmUsedOpt = optionSource.getOption("rdoRRMuse");//$NON-NLS-1$

		if (prmUsedOpt.isActive("used")) {			
			romsize=0x200;
		}
		else{
			romsize=0x100;
		}
		
		romend = PlatformUtility.getPlatform(alloc.getProject()).getProperty(
				"ROMEndAddress");//$NON-NLS-1$
		
		// ROMEndAddress is parsed as hex; a null or non-hex value throws NumberFormatException.
		// For example, 0xFFFF - 0x200 + 1 = 0xFE00, formatted as "0000FE00".
		int value=Integer.parseInt(romend, 16)-romsize+1;
		ocdstart = longToHexString(value, 8);
        

		return new OcdStartData(ocdstart, String.valueOf(romsize));
	}

	public void addOrUpdateOcdbgValue(Collection<Global> globals) {

		String key = "OcdbgValue";//$NON-NLS-1$ 
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);

		IOption onChipOpt = optionSource.getOption("onChipDebug");//$NON-NLS-1$
		IOption onFlashOpt = optionSource.getOption("securityFailure");//$NON-NLS-1$

		byte value = 0x05;
		// Starts from 0x05, adds 0x80 for on-chip debug and subtracts 1 for rdoFlash, so the
		// result is one of 05, 85, 04 or 84.
		if(onChipOpt != null && onChipOpt.isActive("used")){//$NON-NLS-1$
			// The byte cast wraps 0x85 to -123, and longToHexString turns that back into "85".
			value = (byte) (value + 0x80);
		}

		if(onFlashOpt != null && onFlashOpt.isActive("rdoFlash")){//$NON-NLS-1$
			value = (byte) (value - 1);
		}

		String valStr = longToHexString(value, 2);
		ocdbgValue = valStr;
		globals.add(new Global("UpdateToolchainSettingNamespace", key, valStr));//$NON-NLS-1$ 
	}

	/**
	 * Formats with zero-padding and keeps only the last length digits. A negative value formats as
	 * 16 hex digits of two's complement, so (byte)0x85 gives "FFFFFFFFFFFFFF85" and then "85";
	 * larger values lose their high digits.
	 */
	private final static String longToHexString(long intValue, int length) {
		String result = String.format("%0" + length + "x", intValue) //$NON-NLS-1$ //$NON-NLS-2$ 
				.toUpperCase();
		return result
				.substring(result.length() - length, result.length());
	}

	/**
	 * The Use flag is always true; its value is the option byte built by getOptionByteC2.
	 */
	public void addUserOptByteUse(Collection<Global> globals) {
		String key = "UserOptByteUse";//$NON-NLS-1$
		String key1 = "UserOptByteValue_CGC";//$NON-NLS-1$
		String value = "";//$NON-NLS-1$

		globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));//$NON-NLS-1$
		value = getOptionByteC2();
		globals.add(new Global("UpdateToolchainSettingNamespace", key1, value));//$NON-NLS-1$

	}	

	/**
	 * The high bits come from the operating mode: 0xE0 when neither the 18 nor the 16 option is
	 * active, 0xA0 for 18 and 0x20 for 16, with 18 winning if both are active. The low bits come
	 * from the high-speed oscillator choice, so the default mode with "12" gives 0xE1, "E1".
	 */
	private String getOptionByteC2() {
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);

		IOption operModeOpt = optionSource.getOption("operModeSetting");//$NON-NLS-1$
		boolean isOperMode18 = operModeOpt
				.isActive("operModeBtn18Opt");//$NON-NLS-1$ 
		boolean isOpermode16 = operModeOpt
				.isActive("operModeBtn16Opt");//$NON-NLS-1$

		byte optC2 = 0x20;

		if (!isOperMode18 && !isOpermode16) {
			optC2 = (byte) (optC2 + 0xC0);
		} else if (isOperMode18) { 
			optC2 = (byte) (optC2 + 0x80);
		} else if (isOpermode16) {
			optC2 = (byte) (optC2 + 0x00);
		}

		IOption cmbHighInternalCmbOpt = optionSource
				.getOption("highSpeedOcCombOpt");//$NON-NLS-1$

		// Each case compares the exact string form of the selected value; any other text goes to
		// the default case and leaves the low bits at zero.
		String temp =String.valueOf(cmbHighInternalCmbOpt.getSelection().getValue()); 

		switch (temp) {
		case "24"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x00);
			break;

		case "12"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x01);
			break;

		case "6"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x02);
			break;

		case "3"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x03);
			break;

		case "4"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x0B);
			break;

		case "2"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x0C);
			break;

		case "1"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x0D);
			break;
		case "16"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x09);
			break;
		case "8"://$NON-NLS-1$
			optC2 = (byte) (optC2 + 0x0A);
			break;
		default:
			break;

		}

		return longToHexString(optC2, 2);
	}

	/**
	 * Always writes the fixed value "none".
	 */
	public void addOccupiedRAM(Collection<Global> globals) {
		String key = "OccupiedRAM";//$NON-NLS-1$ 

		 globals.add(new Global("UpdateToolchainSettingNamespace", key, "none"));//$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * True only when the option exists and "enable" is active.
	 */
	public void addDataFlashAccess(Collection<Global> globals) {
		String key = "DataFlashAccess";//$NON-NLS-1$ 
		
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption flashUsed= optionSource.getOption("dataFlashControlSettingOpt");//$NON-NLS-1$
		if(flashUsed !=null&&flashUsed.isActive("enable"))
		{
			globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));//$NON-NLS-1$ 
		}
		else
			globals.add(new Global("UpdateToolchainSettingNamespace", key, FALSE));//$NON-NLS-1$ 
	}
	
	/**
	 * Adds up the flag values: access 0x80, the RAM size tag, port 0x04, interrupt 0x02 and chip
	 * 0x01. Access, 256 bytes and port give 0x80 + 0x20 + 0x04 = 0xA4, written as "A4"; the
	 * compound += narrows to byte, and formatting undoes the sign.
	 */
	public void addCgIawctlValue(Collection<Global> globals) {
		byte iawctlReg = 0;

		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption accessUsedOpt = optionSource.getOption("rdoAccessUsed");//$NON-NLS-1$
		if(accessUsedOpt != null && accessUsedOpt.isActive("used")){//$NON-NLS-1$
			iawctlReg += 0x80;
		}

		IOption ramUsedOpt = optionSource.getOption("rdoRAMUsed");//$NON-NLS-1$
		// cmbRAM is only read when RAM use is "used", so a missing cmbRAM matters only in that
		// case.
		IOption cmbRamOpt = optionSource.getOption("cmbRAM");//$NON-NLS-1$
		if(ramUsedOpt != null && ramUsedOpt.isActive("used")){//$NON-NLS-1$
			if(cmbRamOpt.isActive("128bytes")){//$NON-NLS-1$
				iawctlReg += RAM_AREA_TAGS[0x00];	
			}
			if(cmbRamOpt.isActive("256bytes")){//$NON-NLS-1$
				iawctlReg += RAM_AREA_TAGS[0x01];	
			}
			if(cmbRamOpt.isActive("512bytes")){//$NON-NLS-1$
				iawctlReg += RAM_AREA_TAGS[0x02];	
			}
			
		}

		IOption portUsedOpt = optionSource.getOption("rdoPortUsed");//$NON-NLS-1$
		if(portUsedOpt != null && portUsedOpt.isActive("used")){//$NON-NLS-1$
			iawctlReg += 0x04;
		}

		IOption intUsedOpt = optionSource.getOption("rdoInterruptUsed");//$NON-NLS-1$
		if(intUsedOpt != null && intUsedOpt.isActive("used")){//$NON-NLS-1$
			iawctlReg += 0x02;
		}

		IOption chipOpt = optionSource.getOption("rdoChipOpt");//$NON-NLS-1$
		if(chipOpt != null && chipOpt.isActive("used")){//$NON-NLS-1$
			iawctlReg += 0x01;
		}

		globals.add(new Global("UpdateToolchainSettingNamespace", "CG_IAWCTL_VALUE", longToHexString(iawctlReg, 2))); //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	/**
	 * Computes the data flash wait count from fCLK with a formula chosen by operating mode. For
	 * example, mode 24 with fCLK 24 gives (120 - 8) / 12 + 0.5 = 9.83, which rounds to 10.
	 */
	public void addDfWaitTime(Collection<Global> globals) {
		int time = 0;
		IAllocatableOptionSource optionSource = alloc
				.getAdapter(IAllocatableOptionSource.class);
		IOutputSocket fclk = optionSource.getOutputSocket("fCLK"); //$NON-NLS-1$
		// fCLK must hold a Double; any other type fails the cast.
		double fclkVal = ((Double) fclk.getValue()).doubleValue();
		IOption operMode = optionSource.getOption("operModeSetting"); //$NON-NLS-1$


		if (operMode.isActive("operModeBtn27Opt") || operMode.isActive("operModeBtn24Opt") //$NON-NLS-1$ //$NON-NLS-2$
				|| operMode.isActive("operModeBtn40Opt") || operMode.isActive("operModeBtn36Opt")){ //$NON-NLS-1$ //$NON-NLS-2$
			time = (int) Math.round((5 * fclkVal - 8.0)/12.0 + 0.5);
		} else if (operMode.isActive("operModeBtn18Opt")){ //$NON-NLS-1$
			time = (int) Math.round((0.72 * fclkVal - 8.0)/12.0 + 0.5);
		} else if (operMode.isActive("operModeBtn16Opt")){ //$NON-NLS-1$
			time = (int) Math.round((10.0 * fclkVal - 8.0)/12.0 + 0.5);
		}

		// A result of zero or below becomes 1. Mode 18 with fCLK 1 rounds to 0, and a mode
		// matching no branch also leaves 0.
		if (time <= 0){
			time = 1;
		}
		globals.add(new Global("UpdateToolchainSettingNamespace", "df_waittime", String.valueOf(time))); //$NON-NLS-1$ //$NON-NLS-2$
	}	
}
