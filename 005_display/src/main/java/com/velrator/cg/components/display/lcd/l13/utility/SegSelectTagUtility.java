/*
 * Turns the LCD segment options SEG4 to SEG50 into a map from register tag names to uppercase hex
 * strings. getSegTagMap checks each option and, for every one that is set, adds one bit to an
 * LCD_PFSEGn mask, one bit to a port mask and, for port 1 and port 2 pins, one bit to a PMC mask.
 * It calls getSupportFun three times per set option, once for each of three socket strings, to
 * decide the pull-up, POM and PIM bits. getSupportFun finds the pin allocated to that SEG function
 * and looks for its port function name in the socket string. All state is local to the call, so
 * each call builds a fresh map from the source's current options, sockets and pin bindings.
 */
package com.velrator.cg.components.display.lcd.l13.utility;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers; the map it builds depends on nothing but the source passed in.
 */
public class SegSelectTagUtility {

	/**
	 * Only the register-0 tag names are kept as constants; the tags for the other registers are
	 * string literals inside getSegTagMap, so renaming a tag family means changing both places.
	 */
	private static final String LCDPFReg = "LCD_PFSEG0_VALUE";
	private static final String portReg = "LCD_PORT0_VALUE";
	private static final String npcReg = "LCD_PU0_VALUE";
	private static final String nchReg = "LCD_POM0_VALUE";
	private static final String ibrReg = "LCD_PIM0_VALUE";

	/**
	 * Throwing here means the class cannot be instantiated, even through reflection that bypasses
	 * the private modifier.
	 */
	private SegSelectTagUtility() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Builds the tag map for the selected SEG pins: LCD port function, port, pull-up, N-ch open drain,
	 * TTL input buffer and port mode control register values.
	 * 
	 * @param source
	 *            - <tt> IAllocatableOptionSource </tt> holding the SEG options and the input sockets.
	 * @return returns the HashMap of Tag Map
	 */
	public static Map<String, String> getSegTagMap(final IAllocatableOptionSource source) {

		//segvalue is LCDPFSEG?
		int segvalue = 0;	
		//portvalue is P?
		int port5Value = 0;
		int port7Value = 0;
		int port3Value = 0;
		int port4Value = 0;
		int port13Value = 0;
		int port2Value = 0;
		int port1Value = 0;
		int port0Value = 0;
		// The PMC masks exist only for ports 1 and 2. pmc2Value collects SEG29 to SEG34 and
		// pmc1Value collects SEG35 to SEG38; no other SEG pin touches them.
		int pmc2Value = 0;
		int pmc1Value = 0;

		
		//pullup is PU?
		int pullup5Value = 0;
		int pullup7Value = 0;
		int pullup3Value = 0;
		int pullup4Value = 0;
		int pullup13Value = 0;
		int pullup2Value = 0;
		int pullup1Value = 0;
		int pullup0Value = 0;

		//pom is POM?
		int pom5Value = 0;
		int pom7Value = 0;
		int pom3Value = 0;
		int pom4Value = 0;
		int pom13Value = 0;
		int pom2Value = 0;
		int pom1Value = 0;
		int pom0Value = 0;

		//pim is PIM?
		int pim5Value = 0;
		int pim7Value = 0;
		int pim3Value = 0;
		int pim4Value = 0;
		int pim13Value = 0;
		int pim2Value = 0;
		int pim1Value = 0;
		int pim0Value = 0;

		
		// Get hold of all the SEG options based on their names.

		final IOption seg4 = source.getOption("seg4");
		final IOption seg5 = source.getOption("seg5");
		final IOption seg6 = source.getOption("seg6");
		final IOption seg7 = source.getOption("seg7");
		final IOption seg8 = source.getOption("seg8");
		final IOption seg9 = source.getOption("seg9");
		final IOption seg10 = source.getOption("seg10");
		final IOption seg11 = source.getOption("seg11");
		final IOption seg12 = source.getOption("seg12");
		final IOption seg13 = source.getOption("seg13");
		final IOption seg14 = source.getOption("seg14");
		final IOption seg15 = source.getOption("seg15");
		final IOption seg16 = source.getOption("seg16");
		final IOption seg17 = source.getOption("seg17");
		final IOption seg18 = source.getOption("seg18");
		final IOption seg19 = source.getOption("seg19");
		final IOption seg20 = source.getOption("seg20");
		final IOption seg21 = source.getOption("seg21");
		final IOption seg22 = source.getOption("seg22");
		final IOption seg23 = source.getOption("seg23");
		final IOption seg24 = source.getOption("seg24");
		final IOption seg25 = source.getOption("seg25");
		final IOption seg26 = source.getOption("seg26");
		final IOption seg27 = source.getOption("seg27");
		final IOption seg28 = source.getOption("seg28");
		final IOption seg29 = source.getOption("seg29");
		final IOption seg30 = source.getOption("seg30");
		final IOption seg31 = source.getOption("seg31");
		final IOption seg32 = source.getOption("seg32");
		final IOption seg33 = source.getOption("seg33");
		final IOption seg34 = source.getOption("seg34");
		final IOption seg35 = source.getOption("seg35");
		final IOption seg36 = source.getOption("seg36");
		final IOption seg37 = source.getOption("seg37");
		final IOption seg38 = source.getOption("seg38");
		final IOption seg39 = source.getOption("seg39");
		final IOption seg40 = source.getOption("seg40");
		final IOption seg41 = source.getOption("seg41");
		final IOption seg42 = source.getOption("seg42");
		final IOption seg43 = source.getOption("seg43");
		final IOption seg44 = source.getOption("seg44");
		final IOption seg45 = source.getOption("seg45");
		final IOption seg46 = source.getOption("seg46");
		final IOption seg47 = source.getOption("seg47");
		final IOption seg48 = source.getOption("seg48");
		final IOption seg49 = source.getOption("seg49");
		final IOption seg50 = source.getOption("seg50");

		// Only registers whose mask ends up non-zero get an entry, so a register with no selected
		// pin is missing from the map rather than holding a default value.
		final HashMap<String, String> tagMap = new HashMap<>();

		// The three socket values are read once and reused for every SEG pin; each one is a string
		// searched for port function names.
		IInputSocket NCHinput = source.getInputSocket("CheckedNch");
		IInputSocket npcinput = source.getInputSocket("CheckedPullUp");
		IInputSocket ibrinput = source.getInputSocket("CheckedTTLbuffer");

		// The casts need each socket value to be a String. A null value passes the cast, but it
		// then throws in getSupportFun's contains call as soon as a checked SEG pin with an
		// allocated pin reaches that test.
		String nch_value = (String) NCHinput.getValue();
		String npc_value = (String) npcinput.getValue();
		String ibr_value = (String) ibrinput.getValue();

		// Each checked SEG pin adds its bit with +=. This equals a bitwise OR only because no two
		// options add the same bit to the same mask, so every mask stays within 0x00 to 0xFF.
		// Reusing a bit would carry into the next bit. Options that are missing or unchecked add
		// nothing.
		if(optionisNullandCheck(seg4)) {
			segvalue +=0x10;
			port5Value +=0x01;
			// The three getSupportFun calls differ only in the socket string. A pin gets its
			// pull-up, POM or PIM bit only when its allocated port function appears in that
			// socket's value.
			if(getSupportFun(source,"SEG4",npc_value)) {
				pullup5Value+=0x01;
			}
			if(getSupportFun(source,"SEG4",nch_value)) {
				pom5Value+=0x01;
			}
			if(getSupportFun(source,"SEG4",ibr_value)) {
				pim5Value+=0x01;
			}
		}
		if(optionisNullandCheck(seg5)) {
			segvalue +=0x20;
			port5Value +=0x02;
			if(getSupportFun(source,"SEG5",npc_value)) {
				pullup5Value+=0x02;
			}
			if(getSupportFun(source,"SEG5",nch_value)) {
				pom5Value+=0x02;
			}
			if(getSupportFun(source,"SEG5",ibr_value)) {
				pim5Value+=0x02;
			}
		}
		if(optionisNullandCheck(seg6)) {
			segvalue +=0x40;
			port5Value +=0x04;
			if(getSupportFun(source,"SEG6",npc_value)) {
				pullup5Value+=0x04;
			}
			if(getSupportFun(source,"SEG6",nch_value)) {
				pom5Value+=0x04;
			}
			if(getSupportFun(source,"SEG6",ibr_value)) {
				pim5Value+=0x04;
			}
		}
		if(optionisNullandCheck(seg7)) {
			segvalue +=0x80;
			port5Value +=0x08;
			if(getSupportFun(source,"SEG7",npc_value)) {
				pullup5Value+=0x08;
			}
			if(getSupportFun(source,"SEG7",nch_value)) {
				pom5Value+=0x08;
			}
			if(getSupportFun(source,"SEG7",ibr_value)) {
				pim5Value+=0x08;
			}
		}
		// LCD_PFSEG0 receives only SEG4 to SEG7 in its upper four bits. For example, SEG4 and SEG6
		// checked give 0x10 + 0x40 = 0x50, which is stored as "50".
		if(segvalue!=0x00) {
			tagMap.put(LCDPFReg, toHexStringWithPadding(segvalue, 2));
		}

		// segvalue restarts for each LCD_PFSEGn register, but the port masks keep building. That
		// is why SEG8 to SEG11 fill port 5 bits 0x10 to 0x80 while taking bits 0x01 to 0x08 of
		// LCD_PFSEG1.
		segvalue = 0x00;
		if(optionisNullandCheck(seg8)) {
			segvalue +=0x01;
			port5Value +=0x10;
			if(getSupportFun(source,"SEG8",npc_value)) {
				pullup5Value+=0x10;
			}
			if(getSupportFun(source,"SEG8",nch_value)) {
				pom5Value+=0x10;
			}
			if(getSupportFun(source,"SEG8",ibr_value)) {
				pim5Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg9)) {
			segvalue+= 0x02;
			port5Value +=0x20;
			if(getSupportFun(source,"SEG9",npc_value)) {
				pullup5Value+=0x20;
			}
			if(getSupportFun(source,"SEG9",nch_value)) {
				pom5Value+=0x20;
			}
			if(getSupportFun(source,"SEG9",ibr_value)) {
				pim5Value+=0x20;
			}
		}
		if (optionisNullandCheck(seg10)) {
			segvalue+= 0x04;
			port5Value +=0x40;
			if(getSupportFun(source,"SEG10",npc_value)) {
				pullup5Value+=0x40;
			}
			if(getSupportFun(source,"SEG10",nch_value)) {
				pom5Value+=0x40;
			}
			if(getSupportFun(source,"SEG10",ibr_value)) {
				pim5Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg11)) {
			segvalue+= 0x08;
			port5Value +=0x80;
			if(getSupportFun(source,"SEG11",npc_value)) {
				pullup5Value+=0x80;
			}
			if(getSupportFun(source,"SEG11",nch_value)) {
				pom5Value+=0x80;
			}
			if(getSupportFun(source,"SEG11",ibr_value)) {
				pim5Value+=0x80;
			}
		}
		// The LCD_PFSEG1 group continues with SEG12, but the port moves to port 7, starting again
		// at bit 0x01.
		if(optionisNullandCheck(seg12)) {
			segvalue +=0x10;
			port7Value +=0x01;
			if(getSupportFun(source,"SEG12",npc_value)) {
				pullup7Value+=0x01;
			}
			if(getSupportFun(source,"SEG12",nch_value)) {
				pom7Value+=0x01;
			}
			if(getSupportFun(source,"SEG12",ibr_value)) {
				pim7Value+=0x01;
			}
		}
		if(optionisNullandCheck(seg13)) {
			segvalue +=0x20;
			port7Value +=0x02;
			if(getSupportFun(source,"SEG13",npc_value)) {
				pullup7Value+=0x02;
			}
			if(getSupportFun(source,"SEG13",nch_value)) {
				pom7Value+=0x02;
			}
			if(getSupportFun(source,"SEG13",ibr_value)) {
				pim7Value+=0x02;
			}
		}
		if(optionisNullandCheck(seg14)) {
			segvalue +=0x40;
			port7Value +=0x04;
			if(getSupportFun(source,"SEG14",npc_value)) {
				pullup7Value+=0x04;
			}
			if(getSupportFun(source,"SEG14",nch_value)) {
				pom7Value+=0x04;
			}
			if(getSupportFun(source,"SEG14",ibr_value)) {
				pim7Value+=0x04;
			}
		}
		if(optionisNullandCheck(seg15)) {
			segvalue +=0x80;
			port7Value +=0x08;
			if(getSupportFun(source,"SEG15",npc_value)) {
				pullup7Value+=0x08;
			}
			if(getSupportFun(source,"SEG15",nch_value)) {
				pom7Value+=0x08;
			}
			if(getSupportFun(source,"SEG15",ibr_value)) {
				pim7Value+=0x08;
			}
		}
		// This tag is written only after all eight options of the group, SEG8 to SEG15, have been
		// checked.
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG1_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		segvalue = 0x00;
		if(optionisNullandCheck(seg16)) {
			segvalue +=0x01;
			port7Value +=0x10;
			if(getSupportFun(source,"SEG16",npc_value)) {
				pullup7Value+=0x10;
			}
			if(getSupportFun(source,"SEG16",nch_value)) {
				pom7Value+=0x10;
			}
			if(getSupportFun(source,"SEG16",ibr_value)) {
				pim7Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg17)) {
			segvalue+= 0x02;
			port7Value +=0x20;
			if(getSupportFun(source,"SEG17",npc_value)) {
				pullup7Value+=0x20;
			}
			if(getSupportFun(source,"SEG17",nch_value)) {
				pom7Value+=0x20;
			}
			if(getSupportFun(source,"SEG17",ibr_value)) {
				pim7Value+=0x20;
			}
		}
		if (optionisNullandCheck(seg18)) {
			segvalue+= 0x04;
			port7Value +=0x40;
			if(getSupportFun(source,"SEG18",npc_value)) {
				pullup7Value+=0x40;
			}
			if(getSupportFun(source,"SEG18",nch_value)) {
				pom7Value+=0x40;
			}
			if(getSupportFun(source,"SEG18",ibr_value)) {
				pim7Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg19)) {
			segvalue+= 0x08;
			port7Value +=0x80;
			if(getSupportFun(source,"SEG19",npc_value)) {
				pullup7Value+=0x80;
			}
			if(getSupportFun(source,"SEG19",nch_value)) {
				pom7Value+=0x80;
			}
			if(getSupportFun(source,"SEG19",ibr_value)) {
				pim7Value+=0x80;
			}
		}
		// SEG20 to SEG25 fill port 3 bits 0x01 to 0x20, and the group crosses into LCD_PFSEG3 at
		// SEG24.
		if(optionisNullandCheck(seg20)) {
			segvalue +=0x10;
			port3Value +=0x01;
			if(getSupportFun(source,"SEG20",npc_value)) {
				pullup3Value+=0x01;
			}
			if(getSupportFun(source,"SEG20",nch_value)) {
				pom3Value+=0x01;
			}
			if(getSupportFun(source,"SEG20",ibr_value)) {
				pim3Value+=0x01;
			}
		}
		if(optionisNullandCheck(seg21)) {
			segvalue +=0x20;
			port3Value +=0x02;
			if(getSupportFun(source,"SEG21",npc_value)) {
				pullup3Value+=0x02;
			}
			if(getSupportFun(source,"SEG21",nch_value)) {
				pom3Value+=0x02;
			}
			if(getSupportFun(source,"SEG21",ibr_value)) {
				pim3Value+=0x02;
			}
		}
		if(optionisNullandCheck(seg22)) {
			segvalue +=0x40;
			port3Value +=0x04;
			if(getSupportFun(source,"SEG22",npc_value)) {
				pullup3Value+=0x04;
			}
			if(getSupportFun(source,"SEG22",nch_value)) {
				pom3Value+=0x04;
			}
			if(getSupportFun(source,"SEG22",ibr_value)) {
				pim3Value+=0x04;
			}
		}
		if(optionisNullandCheck(seg23)) {
			segvalue +=0x80;
			port3Value +=0x08;
			if(getSupportFun(source,"SEG23",npc_value)) {
				pullup3Value+=0x08;
			}
			if(getSupportFun(source,"SEG23",nch_value)) {
				pom3Value+=0x08;
			}
			if(getSupportFun(source,"SEG23",ibr_value)) {
				pim3Value+=0x08;
			}
		}
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG2_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		// define seg value 0x00
		segvalue = 0x00;
		// The LCD_PFSEG3 group spreads its pins over four ports: port 3 (SEG24, SEG25), port 4
		// (SEG26, SEG27), port 13 (SEG28) and port 2 (SEG29, SEG30).
		if(optionisNullandCheck(seg24)) {
			segvalue +=0x01;
			port3Value +=0x10;
			if(getSupportFun(source,"SEG24",npc_value)) {
				pullup3Value+=0x10;
			}
			if(getSupportFun(source,"SEG24",nch_value)) {
				pom3Value+=0x10;
			}
			if(getSupportFun(source,"SEG24",ibr_value)) {
				pim3Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg25)) {
			segvalue+= 0x02;
			port3Value +=0x20;
			if(getSupportFun(source,"SEG25",npc_value)) {
				pullup3Value+=0x20;
			}
			if(getSupportFun(source,"SEG25",nch_value)) {
				pom3Value+=0x20;
			}
			if(getSupportFun(source,"SEG25",ibr_value)) {
				pim3Value+=0x20;
			}
		}
		// On port 4, only the two top bits are used here: SEG26 sets 0x40 and SEG27 sets 0x80.
		if (optionisNullandCheck(seg26)) {
			segvalue+= 0x08;
			port4Value +=0x40;
			if(getSupportFun(source,"SEG26",npc_value)) {
				pullup4Value+=0x40;
			}
			if(getSupportFun(source,"SEG26",nch_value)) {
				pom4Value+=0x40;
			}
			if(getSupportFun(source,"SEG26",ibr_value)) {
				pim4Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg27)) {
			segvalue+= 0x10;
			port4Value +=0x80;
			if(getSupportFun(source,"SEG27",npc_value)) {
				pullup4Value+=0x80;
			}
			if(getSupportFun(source,"SEG27",nch_value)) {
				pom4Value+=0x80;
			}
			if(getSupportFun(source,"SEG27",ibr_value)) {
				pim4Value+=0x80;
			}
		}
		// SEG28 is the only pin on port 13, so port13Value and its related masks can only be 0x00
		// or 0x01.
		if (optionisNullandCheck(seg28)) {
			segvalue+= 0x20;
			port13Value +=0x01;
			if(getSupportFun(source,"SEG28",npc_value)) {
				pullup13Value+=0x01;
			}
			if(getSupportFun(source,"SEG28",nch_value)) {
				pom13Value+=0x01;
			}
			if(getSupportFun(source,"SEG28",ibr_value)) {
				pim13Value+=0x01;
			}
		}
		// From SEG29 through SEG38, each pin also sets the same bit in a PMC mask as in its port
		// mask. Port 2 starts at bit 0x04, so bits 0x01 and 0x02 of every port 2 mask stay zero.
		if (optionisNullandCheck(seg29)) {
			segvalue+= 0x40;
			port2Value +=0x04;
			pmc2Value+=0x04;
			if(getSupportFun(source,"SEG29",npc_value)) {
				pullup2Value+=0x04;
			}
			if(getSupportFun(source,"SEG29",nch_value)) {
				pom2Value+=0x04;
			}
			if(getSupportFun(source,"SEG29",ibr_value)) {
				pim2Value+=0x04;
			}
		}
		if (optionisNullandCheck(seg30)) {
			segvalue+= 0x80;
			port2Value +=0x08;
			pmc2Value+=0x08;
			if(getSupportFun(source,"SEG30",npc_value)) {
				pullup2Value+=0x08;
			}
			if(getSupportFun(source,"SEG30",nch_value)) {
				pom2Value+=0x08;
			}
			if(getSupportFun(source,"SEG30",ibr_value)) {
				pim2Value+=0x08;
			}
		}
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG3_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		//set LCDPFSEG4 value
		segvalue = 0x00;
		// The LCD_PFSEG4 group covers SEG31 to SEG38. It finishes port 2 bits 0x10 to 0x80 and
		// then moves to port 1 bits 0x01 to 0x08.
		if(optionisNullandCheck(seg31)) {
			segvalue +=0x01;
			port2Value +=0x10;
			pmc2Value+=0x10;
			if(getSupportFun(source,"SEG31",npc_value)) {
				pullup2Value+=0x10;
			}
			if(getSupportFun(source,"SEG31",nch_value)) {
				pom2Value+=0x10;
			}
			if(getSupportFun(source,"SEG31",ibr_value)) {
				pim2Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg32)) {
			segvalue+= 0x02;
			port2Value +=0x20;
			pmc2Value+=0x20;
			if(getSupportFun(source,"SEG32",npc_value)) {
				pullup2Value+=0x20;
			}
			if(getSupportFun(source,"SEG32",nch_value)) {
				pom2Value+=0x20;
			}
			if(getSupportFun(source,"SEG32",ibr_value)) {
				pim2Value+=0x20;
			}
		}
		if (optionisNullandCheck(seg33)) {
			segvalue+= 0x04;
			port2Value +=0x40;
			pmc2Value+=0x40;
			if(getSupportFun(source,"SEG33",npc_value)) {
				pullup2Value+=0x40;
			}
			if(getSupportFun(source,"SEG33",nch_value)) {
				pom2Value+=0x40;
			}
			if(getSupportFun(source,"SEG33",ibr_value)) {
				pim2Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg34)) {
			segvalue+= 0x08;
			port2Value +=0x80;
			pmc2Value+=0x80;
			if(getSupportFun(source,"SEG34",npc_value)) {
				pullup2Value+=0x80;
			}
			if(getSupportFun(source,"SEG34",nch_value)) {
				pom2Value+=0x80;
			}
			if(getSupportFun(source,"SEG34",ibr_value)) {
				pim2Value+=0x80;
			}
		}
		// SEG35 to SEG38 set both port1Value and pmc1Value, while SEG39 to SEG42 set only the port
		// 1 masks. So pmc1Value never goes above 0x0F.
		if (optionisNullandCheck(seg35)) {
			segvalue+= 0x10;
			port1Value +=0x01;
			pmc1Value+=0x01;
			if(getSupportFun(source,"SEG35",npc_value)) {
				pullup1Value+=0x01;
			}
			if(getSupportFun(source,"SEG35",nch_value)) {
				pom1Value+=0x01;
			}
			if(getSupportFun(source,"SEG35",ibr_value)) {
				pim1Value+=0x01;
			}
		}
		if (optionisNullandCheck(seg36)) {
			segvalue+= 0x20;
			port1Value +=0x02;
			pmc1Value+=0x02;
			if(getSupportFun(source,"SEG36",npc_value)) {
				pullup1Value+=0x02;
			}
			if(getSupportFun(source,"SEG36",nch_value)) {
				pom1Value+=0x02;
			}
			if(getSupportFun(source,"SEG36",ibr_value)) {
				pim1Value+=0x02;
			}
		}
		if (optionisNullandCheck(seg37)) {
			segvalue+= 0x40;
			port1Value +=0x04;
			pmc1Value+=0x04;
			if(getSupportFun(source,"SEG37",npc_value)) {
				pullup1Value+=0x04;
			}
			if(getSupportFun(source,"SEG37",nch_value)) {
				pom1Value+=0x04;
			}
			if(getSupportFun(source,"SEG37",ibr_value)) {
				pim1Value+=0x04;
			}
		}
		if (optionisNullandCheck(seg38)) {
			segvalue+= 0x80;
			port1Value +=0x08;
			pmc1Value+=0x08;
			if(getSupportFun(source,"SEG38",npc_value)) {
				pullup1Value+=0x08;
			}
			if(getSupportFun(source,"SEG38",nch_value)) {
				pom1Value+=0x08;
			}
			if(getSupportFun(source,"SEG38",ibr_value)) {
				pim1Value+=0x08;
			}
		}
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG4_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		//set LCDPFSEG5 value
		segvalue = 0x00;
		// In the LCD_PFSEG5 group, no pin sets any PMC bit.
		if(optionisNullandCheck(seg39)) {
			segvalue +=0x01;
			port1Value +=0x10;
			if(getSupportFun(source,"SEG39",npc_value)) {
				pullup1Value+=0x10;
			}
			if(getSupportFun(source,"SEG39",nch_value)) {
				pom1Value+=0x10;
			}
			if(getSupportFun(source,"SEG39",ibr_value)) {
				pim1Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg40)) {
			segvalue+= 0x02;
			port1Value +=0x20;
			if(getSupportFun(source,"SEG40",npc_value)) {
				pullup1Value+=0x20;
			}
			if(getSupportFun(source,"SEG40",nch_value)) {
				pom1Value+=0x20;
			}
			if(getSupportFun(source,"SEG40",ibr_value)) {
				pim1Value+=0x20;
			}
		}
		if (optionisNullandCheck(seg41)) {
			segvalue+= 0x04;
			port1Value +=0x40;
			if(getSupportFun(source,"SEG41",npc_value)) {
				pullup1Value+=0x40;
			}
			if(getSupportFun(source,"SEG41",nch_value)) {
				pom1Value+=0x40;
			}
			if(getSupportFun(source,"SEG41",ibr_value)) {
				pim1Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg42)) {
			segvalue+= 0x08;
			port1Value +=0x80;
			if(getSupportFun(source,"SEG42",npc_value)) {
				pullup1Value+=0x80;
			}
			if(getSupportFun(source,"SEG42",nch_value)) {
				pom1Value+=0x80;
			}
			if(getSupportFun(source,"SEG42",ibr_value)) {
				pim1Value+=0x80;
			}
		}
		// SEG43 to SEG50 fill port 0 from bit 0x01 up to 0x80, split across LCD_PFSEG5 and
		// LCD_PFSEG6.
		if (optionisNullandCheck(seg43)) {
			segvalue+= 0x10;
			port0Value +=0x01;
			if(getSupportFun(source,"SEG43",npc_value)) {
				pullup0Value+=0x01;
			}
			if(getSupportFun(source,"SEG43",nch_value)) {
				pom0Value+=0x01;
			}
			if(getSupportFun(source,"SEG43",ibr_value)) {
				pim0Value+=0x01;
			}
		}
		if (optionisNullandCheck(seg44)) {
			segvalue+= 0x20;
			port0Value +=0x02;
			if(getSupportFun(source,"SEG44",npc_value)) {
				pullup0Value+=0x02;
			}
			if(getSupportFun(source,"SEG44",nch_value)) {
				pom0Value+=0x02;
			}
			if(getSupportFun(source,"SEG44",ibr_value)) {
				pim0Value+=0x02;
			}
		}
		if (optionisNullandCheck(seg45)) {
			segvalue+= 0x40;
			port0Value +=0x04;
			if(getSupportFun(source,"SEG45",npc_value)) {
				pullup0Value+=0x04;
			}
			if(getSupportFun(source,"SEG45",nch_value)) {
				pom0Value+=0x04;
			}
			if(getSupportFun(source,"SEG45",ibr_value)) {
				pim0Value+=0x04;
			}
		}
		if (optionisNullandCheck(seg46)) {
			segvalue+= 0x80;
			port0Value +=0x08;
			if(getSupportFun(source,"SEG46",npc_value)) {
				pullup0Value+=0x08;
			}
			if(getSupportFun(source,"SEG46",nch_value)) {
				pom0Value+=0x08;
			}
			if(getSupportFun(source,"SEG46",ibr_value)) {
				pim0Value+=0x08;
			}
		}
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG5_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		//set LCDPFSEG6 value
		segvalue = 0x00;
		// LCD_PFSEG6 uses only its lower four bits. For example, SEG47 and SEG50 checked give 0x01
		// + 0x08 = 0x09, which becomes "09" after padding.
		if(optionisNullandCheck(seg47)) {
			segvalue +=0x01;
			port0Value +=0x10;
			if(getSupportFun(source,"SEG47",npc_value)) {
				pullup0Value+=0x10;
			}
			if(getSupportFun(source,"SEG47",nch_value)) {
				pom0Value+=0x10;
			}
			if(getSupportFun(source,"SEG47",ibr_value)) {
				pim0Value+=0x10;
			}
		}
		if (optionisNullandCheck(seg48)) {
			segvalue+= 0x02;
			port0Value +=0x20;
			if(getSupportFun(source,"SEG48",npc_value)) {
				pullup0Value+=0x20;
			}
			if(getSupportFun(source,"SEG48",nch_value)) {
				pom0Value+=0x20;
			}
			if(getSupportFun(source,"SEG48",ibr_value)) {
				pim0Value+=0x20;
			}
		}
		if (optionisNullandCheck(seg49)) {
			segvalue+= 0x04;
			port0Value +=0x40;
			if(getSupportFun(source,"SEG49",npc_value)) {
				pullup0Value+=0x40;
			}
			if(getSupportFun(source,"SEG49",nch_value)) {
				pom0Value+=0x40;
			}
			if(getSupportFun(source,"SEG49",ibr_value)) {
				pim0Value+=0x40;
			}
		}
		if (optionisNullandCheck(seg50)) {
			segvalue+= 0x08;
			port0Value +=0x80;
			if(getSupportFun(source,"SEG50",npc_value)) {
				pullup0Value+=0x80;
			}
			if(getSupportFun(source,"SEG50",nch_value)) {
				pom0Value+=0x80;
			}
			if(getSupportFun(source,"SEG50",ibr_value)) {
				pim0Value+=0x80;
			}
		}
		if(segvalue!=0x00) {
			tagMap.put("LCD_PFSEG6_VALUE", toHexStringWithPadding(segvalue, 2));
		}

		//PVALUE
		if(port0Value != 0x00) {
			// Port values are written inverted: a selected pin's bit becomes 0 and every other bit
			// becomes 1. For a mask from 0x01 to 0xFF, ~mask is negative, so toHexString always
			// returns eight digits and substring(6) keeps the last two. For example, 0x03 gives
			// ~0x03 = 0xFFFFFFFC, written "FC".
			tagMap.put(portReg,Integer.toHexString(~port0Value).toUpperCase().substring(6));
		}
		// Port tags exist only for ports 0, 1, 2, 3, 4, 5, 7 and 13, the ports the SEG pins above
		// map to.
		if(port1Value != 0x00) {
			tagMap.put("LCD_PORT1_VALUE",Integer.toHexString(~port1Value).toUpperCase().substring(6));
		}
		if(port2Value != 0x00) {
			tagMap.put("LCD_PORT2_VALUE",Integer.toHexString(~port2Value).toUpperCase().substring(6));
		}
		if(port3Value != 0x00) {
			tagMap.put("LCD_PORT3_VALUE",Integer.toHexString(~port3Value).toUpperCase().substring(6));
		}
		if(port4Value != 0x00) {
			tagMap.put("LCD_PORT4_VALUE",Integer.toHexString(~port4Value).toUpperCase().substring(6));
		}
		if(port5Value != 0x00) {
			tagMap.put("LCD_PORT5_VALUE",Integer.toHexString(~port5Value).toUpperCase().substring(6));
		}
		if(port7Value != 0x00) {
			tagMap.put("LCD_PORT7_VALUE",Integer.toHexString(~port7Value).toUpperCase().substring(6));
		}
		if(port13Value != 0x00) {
			tagMap.put("LCD_PORT13_VALUE",Integer.toHexString(~port13Value).toUpperCase().substring(6));
		}

		//PU
		if(pullup0Value != 0x00) {
			// Pull-up values use the same inversion. For example, if only SEG43 and SEG44 match
			// the pull-up socket, pullup0Value is 0x03 and the tag is "FC".
			tagMap.put(npcReg,Integer.toHexString(~pullup0Value).toUpperCase().substring(6));
		}
		if(pullup1Value != 0x00) {
			tagMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullup1Value).toUpperCase().substring(6));
		}
		if(pullup2Value != 0x00) {
			tagMap.put("LCD_PU2_VALUE",Integer.toHexString(~pullup2Value).toUpperCase().substring(6));
		}
		if(pullup3Value != 0x00) {
			tagMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullup3Value).toUpperCase().substring(6));
		}
		if(pullup4Value != 0x00) {
			tagMap.put("LCD_PU4_VALUE",Integer.toHexString(~pullup4Value).toUpperCase().substring(6));
		}
		if(pullup5Value != 0x00) {
			tagMap.put("LCD_PU5_VALUE",Integer.toHexString(~pullup5Value).toUpperCase().substring(6));
		}
		if(pullup7Value != 0x00) {
			tagMap.put("LCD_PU7_VALUE",Integer.toHexString(~pullup7Value).toUpperCase().substring(6));
		}
		if(pullup13Value != 0x00) {
			tagMap.put("LCD_PU13_VALUE",Integer.toHexString(~pullup13Value).toUpperCase().substring(6));
		}


		//NCH
		if(pom0Value != 0x00) {
			// POM values are inverted in the same way, and only pins whose allocated port function
			// appears in the CheckedNch socket value contribute a bit.
			tagMap.put(nchReg,Integer.toHexString(~pom0Value).toUpperCase().substring(6));
		}
		if(pom1Value != 0x00) {
			tagMap.put("LCD_POM1_VALUE",Integer.toHexString(~pom1Value).toUpperCase().substring(6));
		}
		if(pom2Value != 0x00) {
			tagMap.put("LCD_POM2_VALUE",Integer.toHexString(~pom2Value).toUpperCase().substring(6));
		}
		if(pom3Value != 0x00) {
			tagMap.put("LCD_POM3_VALUE",Integer.toHexString(~pom3Value).toUpperCase().substring(6));
		}
		if(pom4Value != 0x00) {
			tagMap.put("LCD_POM4_VALUE",Integer.toHexString(~pom4Value).toUpperCase().substring(6));
		}
		if(pom5Value != 0x00) {
			tagMap.put("LCD_POM5_VALUE",Integer.toHexString(~pom5Value).toUpperCase().substring(6));
		}
		if(pom7Value != 0x00) {
			tagMap.put("LCD_POM7_VALUE",Integer.toHexString(~pom7Value).toUpperCase().substring(6));
		}
		if(pom13Value != 0x00) {
			tagMap.put("LCD_POM13_VALUE",Integer.toHexString(~pom13Value).toUpperCase().substring(6));
		}


		//PIM
		if(pim0Value != 0x00) {
			// PIM values follow the same rule and come from the CheckedTTLbuffer socket.
			tagMap.put(ibrReg,Integer.toHexString(~pim0Value).toUpperCase().substring(6));
		}
		if(pim1Value != 0x00) {
			tagMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pim1Value).toUpperCase().substring(6));
		}
		if(pim2Value != 0x00) {
			tagMap.put("LCD_PIM2_VALUE",Integer.toHexString(~pim2Value).toUpperCase().substring(6));
		}
		if(pim3Value != 0x00) {
			tagMap.put("LCD_PIM3_VALUE",Integer.toHexString(~pim3Value).toUpperCase().substring(6));
		}
		if(pim4Value != 0x00) {
			tagMap.put("LCD_PIM4_VALUE",Integer.toHexString(~pim4Value).toUpperCase().substring(6));
		}
		if(pim5Value != 0x00) {
			tagMap.put("LCD_PIM5_VALUE",Integer.toHexString(~pim5Value).toUpperCase().substring(6));
		}
		if(pim7Value != 0x00) {
			tagMap.put("LCD_PIM7_VALUE",Integer.toHexString(~pim7Value).toUpperCase().substring(6));
		}
		if(pim13Value != 0x00) {
			tagMap.put("LCD_PIM13_VALUE",Integer.toHexString(~pim13Value).toUpperCase().substring(6));
		}

		//PMC
		if(pmc1Value != 0x00) {
			// PMC values are inverted too. If SEG29 to SEG34 are all checked, pmc2Value is 0xFC,
			// so ~0xFC gives "03".
			tagMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmc1Value).toUpperCase().substring(6));
		}
		if(pmc2Value != 0x00) {
			tagMap.put("LCD_PMC2_VALUE",Integer.toHexString(~pmc2Value).toUpperCase().substring(6));
		}
		// The returned map is created inside this call, so the caller can change it without
		// affecting later calls.
		return tagMap;
	}


	/**
	 * Checks whether the effective pin binding of the given function (SEGxx) is allocated to a pin whose
	 * port function name, followed by "_", appears in the socket value.
	 */
	private static boolean getSupportFun(final IAllocatableOptionSource source,final String targetFunctionName,final String socketValue) {
		// The source's allocatable provides both the project, which selects the pin information
		// entry, and the pin bindings that are searched.
		final Allocatable alloc = source.getAllocatable();
		// The service lookup is rebuilt on every call. getSegTagMap can call this 47 × 3 = 141
		// times when every SEG option is checked, and each call walks all bindings again.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(alloc.getConfiguration().getProject());
			}
		};
		// The entry returned by run() is dereferenced below without a null check once an effective
		// binding exists.
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
		// When the allocatable offers no IAllocatablePinSource adapter, no pin can be matched and
		// the method returns false.
		IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
		if (bindingSource != null) {
			for (IPinBinding targetBinding : bindingSource.getBindings()) {
				// Bindings that are not effective are ignored, so a SEG function counts only while
				// its binding is effective.
				if (!targetBinding.getEffective()) {
					continue;
				}
				String targetFunctionId = targetBinding.getFunctionId();
				// The function is looked up for every effective binding, before the name
				// comparison. Its result is used only when the ID matches.
				@SuppressWarnings("deprecation")
				IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
				// The comparison is an exact, case-sensitive match of the whole ID, so "SEG4" does
				// not match a binding for "SEG40".
				if(targetFunctionName.equals(targetFunctionId) && targetFunction != null) {
					if (targetFunction.getAllocate()!=null) {
						IPinInformation pinInfo = targetFunction.getAllocate();
						// The "_" after the port function name keeps a shorter name from matching
						// inside a longer one. For example, if the name were "P1", the search text
						// "P1_" would not match a socket value that contains only "P10_".
						if (socketValue.contains(pinInfo.getPortFunction().getName()+"_")) {
							return true;
						}
					}
				}
			}
		}
		else {
			// Both this branch and a loop that finds no match return false; true comes only from
			// the match inside the loop.
			return false;
		}
		return false;
	}

	/**
	 * Left-pads with zeros up to length but never truncates. For example, 0x9 becomes "9" and then
	 * "09", while a value above 0xFF would keep all of its digits.
	 */
	private static String toHexStringWithPadding(int number, int length) {
		String hexString = Integer.toHexString(number).toUpperCase();
		while (hexString.length() < length) {
			hexString = "0" + hexString;
		}
		return hexString;
	}

	/**
	 * Returns true only for an option that exists and whose "check" state is active, so a name the
	 * source has no option for counts as unchecked instead of failing.
	 */
	private static boolean optionisNullandCheck(IOption options) {
		if (options != null) {
			if (options.isActive("check")) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
}
