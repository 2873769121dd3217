/*
 * Turns the LCD component's option settings into eight tag values, LCD_P1_VALUE through
 * LCD_P14_VALUE, each an eight-digit binary string. getLcdPortValueMap reads the options seg4 to
 * seg38 and looks up the project's pin count. For that pin count it sets one bit per checked
 * segment in the value for the port the segment belongs to, and adds drive-voltage and time-slice
 * bits to the P12 value. optionisNullandCheck decides whether a segment counts, and intToBinary
 * pads each value to eight digits. If operationSetting is not "used", or the pin count matches no
 * branch, all eight tags come out as "00000000".
 */
package com.velrator.cg.components.display.lcd.l12.utility;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Generate eight LCD_P*_VALUE tags for GPIO.h file.
 */
public class GetLcdPortValueUtility {

	/**
	 * Throwing here means the class can only be used through its static methods.
	 */
	private GetLcdPortValueUtility() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Always returns all eight keys, so callers can look up any of them without a null check.
	 * Within one pin-count branch, each `+= 0x1 << n` targets a bit that no other line in that
	 * branch sets, so the additions act like a bitwise OR and every value stays within 0 to 0xFF.
	 */
	public static Map<String, String> getLcdPortValueMap(IAllocatableOptionSource source) {
		int p1_value = 0x00;
		int p3_value = 0x00;
		int p4_value = 0x00;
		int p5_value = 0x00;
		int p6_value = 0x00;
		int p7_value = 0x00;
		int p12_value = 0x00;
		int p14_value = 0x00;
		// A segment whose option lookup gives null is later treated as unchecked by
		// optionisNullandCheck, so no bit is set for it.
		IOption seg4 = null;
		IOption seg5 = null;
		IOption seg6 = null;
		IOption seg7 = null;
		IOption seg8 = null;
		IOption seg9 = null;
		IOption seg10 = null;
		IOption seg11 = null;
		IOption seg12 = null;
		IOption seg13 = null;
		IOption seg14 = null;
		IOption seg15 = null;
		IOption seg16 = null;
		IOption seg17 = null;
		IOption seg18 = null;
		IOption seg19 = null;
		IOption seg20 = null;
		IOption seg21 = null;
		IOption seg22 = null;
		IOption seg23 = null;
		IOption seg24 = null;
		IOption seg25 = null;
		IOption seg26 = null;
		IOption seg27 = null;
		IOption seg28 = null;
		IOption seg29 = null;
		IOption seg30 = null;
		IOption seg31 = null;
		IOption seg32 = null;
		IOption seg33 = null;
		IOption seg34 = null;
		IOption seg35 = null;
		IOption seg36 = null;
		IOption seg37 = null;
		IOption seg38 = null;

		seg4 = source.getOption("seg4");
		seg5 = source.getOption("seg5");
		seg6 = source.getOption("seg6");
		seg7 = source.getOption("seg7");
		seg8 = source.getOption("seg8");
		seg9 = source.getOption("seg9");
		seg10 = source.getOption("seg10");
		seg11 = source.getOption("seg11");
		seg12 = source.getOption("seg12");
		seg13 = source.getOption("seg13");
		seg14 = source.getOption("seg14");
		seg15 = source.getOption("seg15");
		seg16 = source.getOption("seg16");
		seg17 = source.getOption("seg17");
		seg18 = source.getOption("seg18");
		seg19 = source.getOption("seg19");
		seg20 = source.getOption("seg20");
		seg21 = source.getOption("seg21");
		seg22 = source.getOption("seg22");
		seg23 = source.getOption("seg23");
		seg24 = source.getOption("seg24");
		seg25 = source.getOption("seg25");
		seg26 = source.getOption("seg26");
		seg27 = source.getOption("seg27");
		seg28 = source.getOption("seg28");
		seg29 = source.getOption("seg29");
		seg30 = source.getOption("seg30");
		seg31 = source.getOption("seg31");
		seg32 = source.getOption("seg32");
		seg33 = source.getOption("seg33");
		seg34 = source.getOption("seg34");
		seg35 = source.getOption("seg35");
		seg36 = source.getOption("seg36");
		seg37 = source.getOption("seg37");
		seg38 = source.getOption("seg38");

		// The pin count picks which segment-to-port mapping applies. Only 32, 44, 48, 52 and 64
		// have branches.
		int pincount = PlatformUtility.getPinCount(source.getAllocatable().getProject());

		HashMap<String, String> tagMap = new HashMap<String, String>();

		// Only this option decides whether any bits are computed at all. Any other state goes
		// straight to the all-zero else branch.
		if (source.getOption("operationSetting").isActive("used")) {
			// Each larger pin count keeps every segment of the smaller ones and adds more, and a
			// shared segment keeps the same port and bit throughout. For example, seg28 is always
			// P1 bit 0 and seg24 is always P4 bit 1.
			if (pincount == 32) {
				if (optionisNullandCheck(seg4)) {
					// With 32 pins, seg4 to seg6 fill P1 bits 5 to 7 and seg28 to seg32 fill bits
					// 0 to 4. If seg4 and seg28 are both checked, p1 = 32 + 1 = 33, which is
					// written as "00100001".
					p1_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg5)) {
					p1_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg6)) {
					p1_value += 0x1 << 7;
				}
				// Only seg19 reaches P3 at this pin count. Later branches add seg18 and seg17 on
				// bits 1 and 2.
				if (optionisNullandCheck(seg19)) {
					p3_value += 0x1;
				}
				// On P6 the bit order runs backwards from the segment order: seg20 takes bit 1 and
				// seg21 takes bit 0.
				if (optionisNullandCheck(seg20)) {
					p6_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg21)) {
					p6_value += 0x1;
				}
				if (optionisNullandCheck(seg27)) {
					p14_value += 0x1;
				}
				if (optionisNullandCheck(seg28)) {
					p1_value += 0x1;
				}
				if (optionisNullandCheck(seg29)) {
					p1_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg30)) {
					p1_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg31)) {
					p1_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg32)) {
					p1_value += 0x1 << 4;
				}
				// Either drive-voltage choice sets bits 6 and 7 together, adding 0x40 + 0x80 =
				// 0xC0 to P12. The same rule repeats unchanged in every pin-count branch.
				if (source.getOption("driveVoltageGenerator").isActive("internalBoosting") || source.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
					p12_value += 0x1 << 6;
					p12_value += 0x1 << 7;
				}
				// Bit 5 (0x20) needs both conditions. Together with boosting, p12 = 0xE0, which is
				// written as "11100000".
				if (source.getOption("displayMode").isActive("numberOfTimeslices") && source.getOption("timeSlices").isActive("timeSlice8_4")) {
					p12_value += 0x1 << 5;
				}
			} else if (pincount == 44) {
				if (optionisNullandCheck(seg4)) {
					p1_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg5)) {
					p1_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg6)) {
					p1_value += 0x1 << 7;
				}
				if (optionisNullandCheck(seg17)) {
					p3_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg18)) {
					p3_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg19)) {
					p3_value += 0x1;
				}
				if (optionisNullandCheck(seg20)) {
					p6_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg21)) {
					p6_value += 0x1;
				}
				if (optionisNullandCheck(seg25)) {
					p12_value += 0x1;
				}
				if (optionisNullandCheck(seg26)) {
					p14_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg27)) {
					p14_value += 0x1;
				}
				if (optionisNullandCheck(seg28)) {
					p1_value += 0x1;
				}
				if (optionisNullandCheck(seg29)) {
					p1_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg30)) {
					p1_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg31)) {
					p1_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg32)) {
					p1_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg33)) {
					p14_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg34)) {
					p14_value += 0x1 << 3;
				}
				if (source.getOption("driveVoltageGenerator").isActive("internalBoosting") || source.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
					p12_value += 0x1 << 6;
					p12_value += 0x1 << 7;
				}
				if (source.getOption("displayMode").isActive("numberOfTimeslices") && source.getOption("timeSlices").isActive("timeSlice8_4")) {
					p12_value += 0x1 << 5;
				}
			} else if (pincount == 48) {
				if (optionisNullandCheck(seg4)) {
					p1_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg5)) {
					p1_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg6)) {
					p1_value += 0x1 << 7;
				}
				if (optionisNullandCheck(seg7)) {
					p5_value += 0x1;
				}
				if (optionisNullandCheck(seg16)) {
					p7_value += 0x1;
				}
				if (optionisNullandCheck(seg17)) {
					p3_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg18)) {
					p3_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg19)) {
					p3_value += 0x1;
				}
				if (optionisNullandCheck(seg20)) {
					p6_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg21)) {
					p6_value += 0x1;
				}
				if (optionisNullandCheck(seg24)) {
					p4_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg25)) {
					p12_value += 0x1;
				}
				if (optionisNullandCheck(seg26)) {
					p14_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg27)) {
					p14_value += 0x1;
				}
				if (optionisNullandCheck(seg28)) {
					p1_value += 0x1;
				}
				if (optionisNullandCheck(seg29)) {
					p1_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg30)) {
					p1_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg31)) {
					p1_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg32)) {
					p1_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg33)) {
					p14_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg34)) {
					p14_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg35)) {
					p14_value += 0x1 << 4;
				}
				if (source.getOption("driveVoltageGenerator").isActive("internalBoosting") || source.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
					p12_value += 0x1 << 6;
					p12_value += 0x1 << 7;
				}
				if (source.getOption("displayMode").isActive("numberOfTimeslices") && source.getOption("timeSlices").isActive("timeSlice8_4")) {
					p12_value += 0x1 << 5;
				}
			} else if (pincount == 52) {
				if (optionisNullandCheck(seg4)) {
					p1_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg5)) {
					p1_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg6)) {
					p1_value += 0x1 << 7;
				}
				if (optionisNullandCheck(seg7)) {
					p5_value += 0x1;
				}
				if (optionisNullandCheck(seg8)) {
					p5_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg15)) {
					p7_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg16)) {
					p7_value += 0x1;
				}
				if (optionisNullandCheck(seg17)) {
					p3_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg18)) {
					p3_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg19)) {
					p3_value += 0x1;
				}
				if (optionisNullandCheck(seg20)) {
					p6_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg21)) {
					p6_value += 0x1;
				}
				if (optionisNullandCheck(seg23)) {
					p4_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg24)) {
					p4_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg25)) {
					p12_value += 0x1;
				}
				if (optionisNullandCheck(seg26)) {
					p14_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg27)) {
					p14_value += 0x1;
				}
				if (optionisNullandCheck(seg28)) {
					p1_value += 0x1;
				}
				if (optionisNullandCheck(seg29)) {
					p1_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg30)) {
					p1_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg31)) {
					p1_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg32)) {
					p1_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg33)) {
					p14_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg34)) {
					p14_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg35)) {
					p14_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg36)) {
					p14_value += 0x1 << 5;
				}
				if (source.getOption("driveVoltageGenerator").isActive("internalBoosting") || source.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
					p12_value += 0x1 << 6;
					p12_value += 0x1 << 7;
				}
				if (source.getOption("displayMode").isActive("numberOfTimeslices") && source.getOption("timeSlices").isActive("timeSlice8_4")) {
					p12_value += 0x1 << 5;
				}
			} else if (pincount == 64) {
				if (optionisNullandCheck(seg4)) {
					p1_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg5)) {
					p1_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg6)) {
					p1_value += 0x1 << 7;
				}
				if (optionisNullandCheck(seg7)) {
					p5_value += 0x1;
				}
				if (optionisNullandCheck(seg8)) {
					p5_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg9)) {
					p5_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg10)) {
					p5_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg11)) {
					p5_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg12)) {
					p7_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg13)) {
					p7_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg14)) {
					p7_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg15)) {
					p7_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg16)) {
					p7_value += 0x1;
				}
				if (optionisNullandCheck(seg17)) {
					p3_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg18)) {
					p3_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg19)) {
					p3_value += 0x1;
				}
				if (optionisNullandCheck(seg20)) {
					p6_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg21)) {
					p6_value += 0x1;
				}
				if (optionisNullandCheck(seg22)) {
					p4_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg23)) {
					p4_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg24)) {
					p4_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg25)) {
					p12_value += 0x1;
				}
				if (optionisNullandCheck(seg26)) {
					p14_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg27)) {
					p14_value += 0x1;
				}
				if (optionisNullandCheck(seg28)) {
					p1_value += 0x1;
				}
				if (optionisNullandCheck(seg29)) {
					p1_value += 0x1 << 1;
				}
				if (optionisNullandCheck(seg30)) {
					p1_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg31)) {
					p1_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg32)) {
					p1_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg33)) {
					p14_value += 0x1 << 2;
				}
				if (optionisNullandCheck(seg34)) {
					p14_value += 0x1 << 3;
				}
				if (optionisNullandCheck(seg35)) {
					p14_value += 0x1 << 4;
				}
				if (optionisNullandCheck(seg36)) {
					p14_value += 0x1 << 5;
				}
				if (optionisNullandCheck(seg37)) {
					p14_value += 0x1 << 6;
				}
				if (optionisNullandCheck(seg38)) {
					p14_value += 0x1 << 7;
				}
				if (source.getOption("driveVoltageGenerator").isActive("internalBoosting") || source.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
					p12_value += 0x1 << 6;
					p12_value += 0x1 << 7;
				}
				if (source.getOption("displayMode").isActive("numberOfTimeslices") && source.getOption("timeSlices").isActive("timeSlice8_4")) {
					p12_value += 0x1 << 5;
				}
			}

			// The zero arm gives the same text that intToBinary(0) would give, since "0" padded to
			// eight digits is "00000000". The eight ports are handled one after another in the
			// same way.
			if (p1_value != 0) {
				tagMap.put("LCD_P1_VALUE", intToBinary(p1_value));
			} else {
				tagMap.put("LCD_P1_VALUE", "00000000");
			}

			if (p3_value != 0) {
				tagMap.put("LCD_P3_VALUE", intToBinary(p3_value));
			} else {
				tagMap.put("LCD_P3_VALUE", "00000000");
			}

			if (p4_value != 0) {
				tagMap.put("LCD_P4_VALUE", intToBinary(p4_value));
			} else {
				tagMap.put("LCD_P4_VALUE", "00000000");
			}

			if (p5_value != 0) {
				tagMap.put("LCD_P5_VALUE", intToBinary(p5_value));
			} else {
				tagMap.put("LCD_P5_VALUE", "00000000");
			}

			if (p6_value != 0) {
				tagMap.put("LCD_P6_VALUE", intToBinary(p6_value));
			} else {
				tagMap.put("LCD_P6_VALUE", "00000000");
			}

			if (p7_value != 0) {
				tagMap.put("LCD_P7_VALUE", intToBinary(p7_value));
			} else {
				tagMap.put("LCD_P7_VALUE", "00000000");
			}

			if (p12_value != 0) {
				tagMap.put("LCD_P12_VALUE", intToBinary(p12_value));
			} else {
				tagMap.put("LCD_P12_VALUE", "00000000");
			}

			if (p14_value != 0) {
				tagMap.put("LCD_P14_VALUE", intToBinary(p14_value));
			} else {
				tagMap.put("LCD_P14_VALUE", "00000000");
			}
		} else {
			// Without the "used" state, no segment or voltage option has any effect, and every
			// port is written as zero.
			tagMap.put("LCD_P1_VALUE", "00000000");
			tagMap.put("LCD_P3_VALUE", "00000000");
			tagMap.put("LCD_P4_VALUE", "00000000");
			tagMap.put("LCD_P5_VALUE", "00000000");
			tagMap.put("LCD_P6_VALUE", "00000000");
			tagMap.put("LCD_P7_VALUE", "00000000");
			tagMap.put("LCD_P12_VALUE", "00000000");
			tagMap.put("LCD_P14_VALUE", "00000000");
		}

		return tagMap;
	}

	/**
	 * Zero-pads Integer.toBinaryString on the left to eight characters. For example, 5 gives
	 * "101", which becomes "00000101".
	 */
	private static String intToBinary(int in) {
		String value = Integer.toBinaryString(in);
		// For a value above 0xFF, size would be negative, the loop would not run, and the string
		// would be longer than eight digits. The callers here keep every value within one byte.
		int size = 8 - value.length();
		for (int i = 0; i < size; i++) {
			value = "0" + value;
		}

		return value;
	}

	/**
	 * This is the single gate for every segment bit in getLcdPortValueMap, so the "check" state
	 * decides whether a segment is driven.
	 */
	private static boolean optionisNullandCheck(IOption options) {
		// True only when the option exists and is checked.
		boolean isSetNULL = false;
		if (options != null) {
			if (options.isActive("check")) {
				isSetNULL = true;
			} else {
				isSetNULL = false;
			}
		} else {
			isSetNULL = false;
		}

		return isSetNULL;
	}

}
