/*
 * Turns the checked LCD segment options of a project into a map of register tag values for
 * generated code. getSegTagMap reads the options seg4 to seg38 and picks one of five pin tables by
 * the device pin count. For each checked segment it adds a bit to the current PFSEG byte and to
 * the masks of the port, PMC, POM, PIM and pull-up registers of that segment's pin. Each PFSEG
 * byte is emitted as two hex digits through toHexStringWithPadding, and each nonzero port-side
 * mask as the low byte of its complement. optionisNullandCheck decides whether a segment counts,
 * and the class keeps no state between calls.
 */
package com.velrator.cg.components.display.lcd.l12.utility;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.HashMap;
import java.util.Map;

/*
 * Builds the PFSEG, port, PMC, POM, PIM and pull-up register tag values
 * from the selected LCD segment pins.
 */
public class SegSelectTagUtility {
	/**
	 * Throwing here makes any attempt to create an instance fail, including one made through
	 * reflection, so the class is used only through its static members.
	 */
	private SegSelectTagUtility (){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * The DEC_ constants are written in hex but equal the INT_ constants with the same suffix:
	 * DEC_16 and INT_16 are both 16, so either one sets bit 4 of a mask.
	 */
	private static final int DEC_16 = 0x00000010; 
	private static final int DEC_32 = 0x00000020; 
	private static final int DEC_64 = 0x00000040; 
	private static final int DEC_128 = 0x00000080; 
	
	/**
	 * The branches use both families for the same bit, for example INT_16 in the 32-pin table and
	 * DEC_16 in the others for segment 20, and the result is the same.
	 */
	private static final int INT_16 = 16; 
	private static final int INT_32 = 32;
	private static final int INT_64 = 64;
	private static final int INT_128 = 128;
	
	/**
	 * These are the weights of bits 1 to 3; bit 0 is written as the literal 0x1 in the method
	 * body.
	 */
	private static final int INT_2 = 2;
	private static final int INT_4 = 4;
	private static final int INT_8 = 8;
	
	/**
	 * In every table segment n is bit n mod 8 of PFSEG byte n div 8: segment 4 is PFSEG0 bit 4,
	 * segment 19 is PFSEG2 bit 3 and segment 38 is PFSEG4 bit 6. For a pin count other than 32,
	 * 44, 48, 52 or 64 no branch runs and the map comes back empty. Inside a branch its PFSEG tags
	 * are always put, even as "00", but a port-side tag is put only when its mask is nonzero.
	 */
	public static Map<String, String> getSegTagMap(IAllocatableOptionSource options) {
		// The number at the end of each port-side name is the port whose register mask it holds.
		// Several segments add to the same mask with +=, so within one branch each bit may be
		// added by only one segment, or the sum would carry into the next bit; the shown tables
		// keep this.
		int segvalue,portvalue1,portvalue3,portvalue4,portvalue5,portvalue6,portvalue7,portvalue12,
		portvalue14,pmcvalue1,pmcvalue4,pmcvalue12,pmcvalue14,pullupvalue1,pullupvalue3,pullupvalue4,
		pullupvalue5,pullupvalue7,pullupvalue12,pullupvalue14,pomvalue1,pimvalue1;
		// All masks start at zero on every call. segvalue is reused for each PFSEG byte and reset
		// after each put, while the port-side masks grow across the whole branch and are only read
		// at its end.
		segvalue = portvalue1 = portvalue3 = portvalue4 = portvalue5 = portvalue6 = portvalue7 = portvalue12 
		= portvalue14 = pmcvalue1 = pmcvalue4 = pmcvalue12 = pmcvalue14 = pullupvalue1 = pullupvalue3 = 
		pullupvalue4 = pullupvalue5 = pullupvalue7 = pullupvalue12 = pullupvalue14 = pomvalue1 = pimvalue1 = 0;

		// Every option is fetched up front, whatever the pin count, and a branch reads only the
		// segments its table lists. A null result is later handled as an unchecked segment by
		// optionisNullandCheck.
		IOption seg4SigSelectTag = options.getOption("seg4");
		IOption seg5SigSelectTag = options.getOption("seg5");
		IOption seg6SigSelectTag = options.getOption("seg6");
		IOption seg7SigSelectTag = options.getOption("seg7");
		IOption seg8SigSelectTag = options.getOption("seg8");
		IOption seg9SigSelectTag = options.getOption("seg9");
		IOption seg10SigSelectTag = options.getOption("seg10");
		IOption seg11SigSelectTag = options.getOption("seg11");
		IOption seg12SigSelectTag = options.getOption("seg12");
		IOption seg13SigSelectTag = options.getOption("seg13");
		IOption seg14SigSelectTag = options.getOption("seg14");
		IOption seg15SigSelectTag = options.getOption("seg15");
		IOption seg16SigSelectTag = options.getOption("seg16");
		IOption seg17SigSelectTag = options.getOption("seg17");
		IOption seg18SigSelectTag = options.getOption("seg18");
		IOption seg19SigSelectTag = options.getOption("seg19");
		IOption seg20SigSelectTag = options.getOption("seg20");
		IOption seg21SigSelectTag = options.getOption("seg21");
		IOption seg22SigSelectTag = options.getOption("seg22");
		IOption seg23SigSelectTag = options.getOption("seg23");
		IOption seg24SigSelectTag = options.getOption("seg24");
		IOption seg25SigSelectTag = options.getOption("seg25");
		IOption seg26SigSelectTag = options.getOption("seg26");
		IOption seg27SigSelectTag = options.getOption("seg27");
		IOption seg28SigSelectTag = options.getOption("seg28");
		IOption seg29SigSelectTag = options.getOption("seg29");
		IOption seg30SigSelectTag = options.getOption("seg30");
		IOption seg31SigSelectTag = options.getOption("seg31");
		IOption seg32SigSelectTag = options.getOption("seg32");
		IOption seg33SigSelectTag = options.getOption("seg33");
		IOption seg34SigSelectTag = options.getOption("seg34");
		IOption seg35SigSelectTag = options.getOption("seg35");
		IOption seg36SigSelectTag = options.getOption("seg36");
		IOption seg37SigSelectTag = options.getOption("seg37");
		IOption seg38SigSelectTag = options.getOption("seg38");

		// The branches below compare the pin count with ==, so it must equal one of the five table
		// sizes exactly for any tag to be produced.
		int pinCount = PlatformUtility.getPinCount(options.getAllocatable().getProject());
		
		// Port register values are written as the low byte of the inverted bit mask
		Map<String, String> tagsMap = new HashMap<String, String>();
		// 32-pin table: segments 4 to 6, 19 to 21 and 27 to 32 are mapped, and no LCD_PFSEG1_VALUE
		// entry is put in this branch.
		if(pinCount == 32) {
			// Segment 4 is bit 4 (0x10) of PFSEG0 and bit 5 (0x20) of port 1, and it sets that
			// same bit in the pull-up, POM and PIM masks of port 1.
			if(optionisNullandCheck(seg4SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue1 += DEC_32;
				pullupvalue1 += DEC_32;
				pomvalue1 += DEC_32;
				pimvalue1 += DEC_32;
			}	
			// Segment 5 sets bit 6 of port 1 in the PIM mask but not in the POM mask.
			if(optionisNullandCheck(seg5SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue1 += DEC_64;
				pullupvalue1 += DEC_64;
				pimvalue1 += DEC_64;
			}
			// Segment 6 sets bit 7 of port 1 in the POM mask but not in the PIM mask, the reverse
			// of segment 5.
			if(optionisNullandCheck(seg6SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += DEC_128;
				pullupvalue1 += DEC_128;
				pomvalue1 += DEC_128;
			}
			// Example: with segments 4 and 6 checked, segvalue is 0x10 + 0x40 = 0x50 and the tag
			// is "50"; with none of them checked the tag is "00".
			tagsMap.put("LCD_PFSEG0_VALUE",toHexStringWithPadding(segvalue, 2));
			// The reset keeps the PFSEG0 bits out of the next byte; without it PFSEG2 would start
			// from the PFSEG0 sum.
			segvalue=0;
			
			// Segment 19 is PFSEG2 bit 3 and bit 0 of port 3, with a matching pull-up bit.
			if(optionisNullandCheck(seg19SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue3 += 0x1;
				pullupvalue3 += 0x1;
			}
			// Segments 20 and 21 set port 6 bits 1 and 0 but add nothing to any pull-up mask, so
			// this code never produces an LCD_PU6_VALUE tag.
			if(optionisNullandCheck(seg20SigSelectTag))
			{
				segvalue +=  INT_16;
				portvalue6 += INT_2;
			}
			if(optionisNullandCheck(seg21SigSelectTag))
			{
				segvalue +=  INT_32;
				portvalue6 += 0x1;
			}
			tagsMap.put("LCD_PFSEG2_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// PFSEG3 bits 3 to 7 come from segments 27 to 31; segment 27 uses bit 0 of port 14,
			// while segments 28 to 31 use bits 0 to 3 of port 1.
			if(optionisNullandCheck(seg27SigSelectTag))
			{
				segvalue += INT_8;
				portvalue14 += 0x1;
				pullupvalue14 += 0x1;
			}
			if(optionisNullandCheck(seg28SigSelectTag))
			{
				segvalue += INT_16;
				portvalue1 += 0x1;
				pullupvalue1 += 0x1;
				pomvalue1 += 0x1;
				pimvalue1 += 0x1;
			}
			if(optionisNullandCheck(seg29SigSelectTag))
			{
				segvalue += INT_32;
				portvalue1 += INT_2;
				pullupvalue1 += INT_2;
				pimvalue1 += INT_2;
			}
			if(optionisNullandCheck(seg30SigSelectTag))
			{
				segvalue += INT_64;
				portvalue1 += INT_4;
				pullupvalue1 += INT_4;
				pomvalue1 += INT_4;
			}
			// Segment 31 is the first segment in this table to add a PMC bit, here bit 3 of port
			// 1.
			if(optionisNullandCheck(seg31SigSelectTag))
			{
				segvalue += INT_128;
				portvalue1 += INT_8;
				pmcvalue1 += INT_8;
				pullupvalue1 += INT_8;
			}
			tagsMap.put("LCD_PFSEG3_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// Segment 32 is PFSEG4 bit 0 and bit 4 of port 1, so with segments 4 to 6 and 28 to 32
			// all checked portvalue1 reaches 0xFF.
			if(optionisNullandCheck(seg32SigSelectTag))
			{
				segvalue += 0x1;
				portvalue1 += DEC_16;
				pmcvalue1 += DEC_16;
				pullupvalue1 += DEC_16;
			}
			// segvalue is not reset after this last PFSEG byte; nothing in this branch reads it
			// again.
			tagsMap.put("LCD_PFSEG4_VALUE",toHexStringWithPadding(segvalue, 2));
			
			
			
			// Example: portvalue1 = 0x20 gives ~0x20 = 0xFFFFFFDF, which toHexString prints as
			// "ffffffdf"; toUpperCase and substring(6) then keep "DF". This works because the mask
			// is between 1 and 0xFF, so its complement is negative and always printed with eight
			// digits.
			if(portvalue1 != 0)
				tagsMap.put("LCD_PORT1_VALUE",Integer.toHexString(~portvalue1).toUpperCase().substring(6));
			if(portvalue3 != 0)
				tagsMap.put("LCD_PORT3_VALUE",Integer.toHexString(~portvalue3).toUpperCase().substring(6));
			if(portvalue6 != 0)
				tagsMap.put("LCD_PORT6_VALUE",Integer.toHexString(~portvalue6).toUpperCase().substring(6));
			if(portvalue14 != 0)
				tagsMap.put("LCD_PORT14_VALUE",Integer.toHexString(~portvalue14).toUpperCase().substring(6));
			
			// Only port 1 gets a PMC tag in the 32-pin table; pmcvalue4, pmcvalue12 and pmcvalue14
			// stay zero here.
			if(pmcvalue1 != 0)
				tagsMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmcvalue1).toUpperCase().substring(6));
			
			
			// POM and PIM bits are only ever added for port 1, so these are the only POM and PIM
			// tags any branch can put.
			if(pomvalue1 != 0)
				tagsMap.put("LCD_POM1_VALUE",Integer.toHexString(~pomvalue1).toUpperCase().substring(6));
			if(pimvalue1 != 0)
				tagsMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pimvalue1).toUpperCase().substring(6));
			// Pull-up tags follow the port tags for ports 1, 3 and 14; port 6 has no pull-up tag
			// because its segments add no pull-up bits.
			if(pullupvalue1 != 0)
				tagsMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullupvalue1).toUpperCase().substring(6));
			if(pullupvalue3 != 0)
				tagsMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullupvalue3).toUpperCase().substring(6));
			if(pullupvalue14 != 0)
				tagsMap.put("LCD_PU14_VALUE",Integer.toHexString(~pullupvalue14).toUpperCase().substring(6));
			
			
		}
		else if(pinCount == 44) {
			// 44-pin table: it adds segments 17, 18, 25, 26, 33 and 34 to the 32-pin set, which
			// brings in port 12 and the PMC bits of ports 12 and 14.
			if(optionisNullandCheck(seg4SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue1 += DEC_32;
				pullupvalue1 += DEC_32;
				pomvalue1 += DEC_32;
				pimvalue1 += DEC_32;
			}	
			if(optionisNullandCheck(seg5SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue1 += DEC_64;
				pullupvalue1 += DEC_64;
				pimvalue1 += DEC_64;
			}
			if(optionisNullandCheck(seg6SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += DEC_128;
				pullupvalue1 += DEC_128;
				pomvalue1 += DEC_128;
			}
			tagsMap.put("LCD_PFSEG0_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// No segment of this table maps to PFSEG1, so segvalue is still zero from the reset
			// above and this tag is always "00".
			tagsMap.put("LCD_PFSEG1_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg17SigSelectTag))
			{
				// Segments 17, 18 and 19 rise through PFSEG2 bits 1 to 3 but fall through port 3
				// bits 2, 1 and 0, so a checked segment 17 gives portvalue3 = 0x4, not 0x2.
				segvalue += INT_2;
				portvalue3 += INT_4;
				pullupvalue3 += INT_4;
			}
			if(optionisNullandCheck(seg18SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue3 += INT_2;
				pullupvalue3 += INT_2;
			}
			
			if(optionisNullandCheck(seg19SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue3 += 0x1;
				pullupvalue3 += 0x1;
			}
			
			if(optionisNullandCheck(seg20SigSelectTag))
			{
				// DEC_16 and DEC_32 equal the INT_16 and INT_32 that the 32-pin table uses for
				// these same two segments.
				segvalue +=  DEC_16;
				portvalue6 += INT_2;
			}
			if(optionisNullandCheck(seg21SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue6 += 0x1;
			}
			tagsMap.put("LCD_PFSEG2_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// Segment 25 is PFSEG3 bit 1 and bit 0 of port 12, and it also sets that bit in the
			// PMC and pull-up masks of port 12.
			if(optionisNullandCheck(seg25SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue12 += 0x1;
				pmcvalue12 += 0x1;
				pullupvalue12 += 0x1;
			}
			// Segment 26 is PFSEG3 bit 2 and bit 1 of port 14, next to segment 27 on bit 0, and it
			// has a pull-up bit but no PMC bit.
			if(optionisNullandCheck(seg26SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue14 += INT_2;
				pullupvalue14 += INT_2;
			}
			if(optionisNullandCheck(seg27SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue14 += 0x1;
				pullupvalue14 += 0x1;
			}
			if(optionisNullandCheck(seg28SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue1 += 0x1;
				pullupvalue1 += 0x1;
				pomvalue1 += 0x1;
				pimvalue1 += 0x1;
			}
			if(optionisNullandCheck(seg29SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue1 += INT_2;
				pullupvalue1 += INT_2;
				pimvalue1 += INT_2;
			}
			if(optionisNullandCheck(seg30SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += INT_4;
				pullupvalue1 += INT_4;
				pomvalue1 += INT_4;
			}
			if(optionisNullandCheck(seg31SigSelectTag))
			{
				segvalue += INT_128;
				portvalue1 += INT_8;
				pmcvalue1 += INT_8;
				pullupvalue1 += INT_8;
			}
			tagsMap.put("LCD_PFSEG3_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg32SigSelectTag))
			{
				segvalue += 0x1;
				portvalue1 += DEC_16; 
				pmcvalue1 += DEC_16;
				pullupvalue1 += DEC_16;
			}
			
			// Segments 33 and 34 use port 14 bits 2 and 3 with PMC bits, so together with segments
			// 26 and 27 portvalue14 can reach 0x0F in this table.
			if(optionisNullandCheck(seg33SigSelectTag))
			{
				segvalue += INT_2;
				portvalue14 += INT_4;
				pmcvalue14 += INT_4;
				pullupvalue14 += INT_4;
			}
			
			if(optionisNullandCheck(seg34SigSelectTag))
			{
				segvalue += INT_4;
				portvalue14 += INT_8;
				pmcvalue14 += INT_8;
				pullupvalue14 += INT_8;
			}
			tagsMap.put("LCD_PFSEG4_VALUE",toHexStringWithPadding(segvalue, 2));				
			
			// The output block runs after all PFSEG bytes are put, because only then are the
			// port-side masks complete.
			if(portvalue1 != 0)
				tagsMap.put("LCD_PORT1_VALUE",Integer.toHexString(~portvalue1).toUpperCase().substring(6));
			if(portvalue3 != 0)
				tagsMap.put("LCD_PORT3_VALUE",Integer.toHexString(~portvalue3).toUpperCase().substring(6));
			if(portvalue6 != 0)
				tagsMap.put("LCD_PORT6_VALUE",Integer.toHexString(~portvalue6).toUpperCase().substring(6));
			if(portvalue12 != 0)
				tagsMap.put("LCD_PORT12_VALUE",Integer.toHexString(~portvalue12).toUpperCase().substring(6));
			// Example: with segments 26 and 27 checked, portvalue14 = 0x3, its complement ends in
			// FC, and both LCD_PORT14_VALUE and LCD_PU14_VALUE become "FC".
			if(portvalue14 != 0)
				tagsMap.put("LCD_PORT14_VALUE",Integer.toHexString(~portvalue14).toUpperCase().substring(6));
			
			if(pmcvalue1 != 0)
				tagsMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmcvalue1).toUpperCase().substring(6));
			// pmcvalue12 is nonzero only when segment 25 is checked, and then ~0x1 gives the tag
			// "FE".
			if(pmcvalue12 != 0)
				tagsMap.put("LCD_PMC12_VALUE",Integer.toHexString(~pmcvalue12).toUpperCase().substring(6));
			if(pmcvalue14 != 0)
				tagsMap.put("LCD_PMC14_VALUE",Integer.toHexString(~pmcvalue14).toUpperCase().substring(6));
			
			if(pomvalue1 != 0)
				tagsMap.put("LCD_POM1_VALUE",Integer.toHexString(~pomvalue1).toUpperCase().substring(6));
			if(pimvalue1 != 0)
				tagsMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pimvalue1).toUpperCase().substring(6));
			if(pullupvalue1 != 0)
				tagsMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullupvalue1).toUpperCase().substring(6));
			if(pullupvalue3 != 0)
				tagsMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullupvalue3).toUpperCase().substring(6));
			if(pullupvalue12 != 0)
				tagsMap.put("LCD_PU12_VALUE",Integer.toHexString(~pullupvalue12).toUpperCase().substring(6));
			if(pullupvalue14 != 0)
				tagsMap.put("LCD_PU14_VALUE",Integer.toHexString(~pullupvalue14).toUpperCase().substring(6));
		}
		
		else if(pinCount == 48) {
			// 48-pin table: it adds segment 7 on port 5, segment 16 on port 7, segment 24 on port
			// 4 and segment 35 on port 14 to the 44-pin set.
			if(optionisNullandCheck(seg4SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue1 += DEC_32;
				pullupvalue1 += DEC_32;
				pomvalue1 += DEC_32;
				pimvalue1 += DEC_32;
			}	
			if(optionisNullandCheck(seg5SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue1 += DEC_64;
				pullupvalue1 += DEC_64;
				pimvalue1 += DEC_64;
			}
			if(optionisNullandCheck(seg6SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += DEC_128;
				pullupvalue1 += DEC_128;
				pomvalue1 += DEC_128;
			}
			// Segment 7 is the top bit (0x80) of PFSEG0 and bit 0 of port 5, with a matching
			// pull-up bit.
			if(optionisNullandCheck(seg7SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue5 += 0x1;
				pullupvalue5 += 0x1;
			}
			tagsMap.put("LCD_PFSEG0_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// PFSEG1 again has no mapped segment in this table, so the put writes "00".
			tagsMap.put("LCD_PFSEG1_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// Segment 16 is PFSEG2 bit 0 and bit 0 of port 7.
			if(optionisNullandCheck(seg16SigSelectTag))
			{
				segvalue += 0x1;
				portvalue7 += 0x1;
				pullupvalue7 += 0x1;
			}
			if(optionisNullandCheck(seg17SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue3 += INT_4;
				pullupvalue3 += INT_4;
			}
			if(optionisNullandCheck(seg18SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue3 += INT_2;
				pullupvalue3 += INT_2;
			}
			if(optionisNullandCheck(seg19SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue3 += 0x1;
				pullupvalue3 += 0x1;
			}
			
			if(optionisNullandCheck(seg20SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue6 += INT_2;
			}
			if(optionisNullandCheck(seg21SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue6 += 0x1;
			}
			tagsMap.put("LCD_PFSEG2_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
	
			// Segment 24 is PFSEG3 bit 0 and bit 1 of port 4, with PMC and pull-up bits. Port 4
			// bits 2 and 3 belong to segments 23 and 22 in the larger tables.
			if(optionisNullandCheck(seg24SigSelectTag))
			{
				segvalue +=  0x1;
				portvalue4 += INT_2;
				pmcvalue4 += INT_2;
				pullupvalue4 += INT_2;
			}
			
			if(optionisNullandCheck(seg25SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue12 += 0x1;
				pmcvalue12 += 0x1;
				pullupvalue12 += 0x1;
			}
			if(optionisNullandCheck(seg26SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue14 += INT_2;
				pullupvalue14 += INT_2;
			}
			if(optionisNullandCheck(seg27SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue14 += 0x1;
				pullupvalue14 += 0x1;
			}
			if(optionisNullandCheck(seg28SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue1 += 0x1;
				pullupvalue1 += 0x1;
				pomvalue1 += 0x1;
				pimvalue1 += 0x1;
			}
			if(optionisNullandCheck(seg29SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue1 += INT_2;
				pullupvalue1 += INT_2;
				pimvalue1 += INT_2;
			}
			if(optionisNullandCheck(seg30SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += INT_4;
				pullupvalue1 += INT_4;
				pomvalue1 += INT_4;
			}
			if(optionisNullandCheck(seg31SigSelectTag))
			{
				segvalue += INT_128;
				portvalue1 += INT_8;
				pmcvalue1 += INT_8;
				pullupvalue1 += INT_8;
			}
			tagsMap.put("LCD_PFSEG3_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg32SigSelectTag))
			{
				segvalue += 0x1;
				portvalue1 += DEC_16; 
				pmcvalue1 += DEC_16;
				pullupvalue1 += DEC_16;
			}
			
			if(optionisNullandCheck(seg33SigSelectTag))
			{
				segvalue += INT_2;
				portvalue14 += INT_4;
				pmcvalue14 += INT_4;
				pullupvalue14 += INT_4;
			}
			
			if(optionisNullandCheck(seg34SigSelectTag))
			{
				segvalue += INT_4;
				portvalue14 += INT_8;
				pmcvalue14 += INT_8;
				pullupvalue14 += INT_8;
			}
			
			// Segment 35 is PFSEG4 bit 3 and bit 4 of port 14, with PMC and pull-up bits.
			if(optionisNullandCheck(seg35SigSelectTag))
			{
				segvalue += INT_8;
				portvalue14 += DEC_16;
				pmcvalue14 += DEC_16; 
				pullupvalue14 += DEC_16;
			}
			
			tagsMap.put("LCD_PFSEG4_VALUE",toHexStringWithPadding(segvalue, 2));		
			

			// From this table on, the output block also covers ports 4, 5 and 7, which the two
			// smaller tables never set.
			if(portvalue1 != 0)
				tagsMap.put("LCD_PORT1_VALUE",Integer.toHexString(~portvalue1).toUpperCase().substring(6));
			if(portvalue3 != 0)
				tagsMap.put("LCD_PORT3_VALUE",Integer.toHexString(~portvalue3).toUpperCase().substring(6));
			if(portvalue4 != 0)
				tagsMap.put("LCD_PORT4_VALUE",Integer.toHexString(~portvalue4).toUpperCase().substring(6));
			if(portvalue5 != 0)
				tagsMap.put("LCD_PORT5_VALUE",Integer.toHexString(~portvalue5).toUpperCase().substring(6));
			if(portvalue6 != 0)
				tagsMap.put("LCD_PORT6_VALUE",Integer.toHexString(~portvalue6).toUpperCase().substring(6));
			if(portvalue7 != 0)
				tagsMap.put("LCD_PORT7_VALUE",Integer.toHexString(~portvalue7).toUpperCase().substring(6));
			if(portvalue12 != 0)
				tagsMap.put("LCD_PORT12_VALUE",Integer.toHexString(~portvalue12).toUpperCase().substring(6));
			if(portvalue14 != 0)
				tagsMap.put("LCD_PORT14_VALUE",Integer.toHexString(~portvalue14).toUpperCase().substring(6));
			
			if(pmcvalue1 != 0)
				tagsMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmcvalue1).toUpperCase().substring(6));
			if(pmcvalue4 != 0)
				tagsMap.put("LCD_PMC4_VALUE",Integer.toHexString(~pmcvalue4).toUpperCase().substring(6));
			if(pmcvalue12 != 0)
				tagsMap.put("LCD_PMC12_VALUE",Integer.toHexString(~pmcvalue12).toUpperCase().substring(6));
			if(pmcvalue14 != 0)
				tagsMap.put("LCD_PMC14_VALUE",Integer.toHexString(~pmcvalue14).toUpperCase().substring(6));
			
			if(pomvalue1 != 0)
				tagsMap.put("LCD_POM1_VALUE",Integer.toHexString(~pomvalue1).toUpperCase().substring(6));
			if(pimvalue1 != 0)
				tagsMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pimvalue1).toUpperCase().substring(6));
			if(pullupvalue1 != 0)
				tagsMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullupvalue1).toUpperCase().substring(6));
			if(pullupvalue3 != 0)
				tagsMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullupvalue3).toUpperCase().substring(6));
			if(pullupvalue4 != 0)
				tagsMap.put("LCD_PU4_VALUE",Integer.toHexString(~pullupvalue4).toUpperCase().substring(6));
			if(pullupvalue5 != 0)
				tagsMap.put("LCD_PU5_VALUE",Integer.toHexString(~pullupvalue5).toUpperCase().substring(6));
			if(pullupvalue7 != 0)
				tagsMap.put("LCD_PU7_VALUE",Integer.toHexString(~pullupvalue7).toUpperCase().substring(6));
			if(pullupvalue12 != 0)
				tagsMap.put("LCD_PU12_VALUE",Integer.toHexString(~pullupvalue12).toUpperCase().substring(6));
			if(pullupvalue14 != 0)
				tagsMap.put("LCD_PU14_VALUE",Integer.toHexString(~pullupvalue14).toUpperCase().substring(6));
		}
		
		else if(pinCount == 52) {
			// 52-pin table: it adds segments 8, 15, 23 and 36 to the 48-pin set.
			if(optionisNullandCheck(seg4SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue1 += DEC_32;
				pullupvalue1 += DEC_32;
				pomvalue1 += DEC_32;
				pimvalue1 += DEC_32;
			}	
			if(optionisNullandCheck(seg5SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue1 += DEC_64;
				pullupvalue1 += DEC_64;
				pimvalue1 += DEC_64;
			}
			if(optionisNullandCheck(seg6SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += DEC_128;
				pullupvalue1 += DEC_128;
				pomvalue1 += DEC_128;
			}
			if(optionisNullandCheck(seg7SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue5 += 0x1;
				pullupvalue5 += 0x1;
			}
			tagsMap.put("LCD_PFSEG0_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			// Segment 8 is PFSEG1 bit 0 and bit 1 of port 5, so in this table PFSEG1 can carry set
			// bits instead of being fixed at "00".
			if(optionisNullandCheck(seg8SigSelectTag))
			{
				segvalue +=  0x1;
				portvalue5 += INT_2;
				pullupvalue5 += INT_2;
			}
			
			// Segment 15 is the top bit of PFSEG1 and bit 1 of port 7. PFSEG1 bits 1 to 6 are only
			// mapped in the 64-pin table.
			if(optionisNullandCheck(seg15SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue7 += INT_2;
				pullupvalue7 += INT_2;
			}
			// Example: with segments 8 and 15 checked, segvalue is 0x01 + 0x80 = 0x81 and the tag
			// is "81".
			tagsMap.put("LCD_PFSEG1_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg16SigSelectTag))
			{
				segvalue += 0x1;
				portvalue7 += 0x1;
				pullupvalue7 += 0x1;
			}
			if(optionisNullandCheck(seg17SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue3 += INT_4;
				pullupvalue3 += INT_4;
			}
			if(optionisNullandCheck(seg18SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue3 += INT_2;
				pullupvalue3 += INT_2;
			}
			if(optionisNullandCheck(seg19SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue3 += 0x1;
				pullupvalue3 += 0x1;
			}
			if(optionisNullandCheck(seg20SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue6 += INT_2;
			}
			if(optionisNullandCheck(seg21SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue6 += 0x1;
			}
			// Segment 23 is the top bit of PFSEG2 and bit 2 of port 4; it has a pull-up bit but no
			// PMC bit, unlike segment 24 on bit 1.
			if(optionisNullandCheck(seg23SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue4 += INT_4;
				pullupvalue4 += INT_4;
			}
			
			tagsMap.put("LCD_PFSEG2_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
	
			if(optionisNullandCheck(seg24SigSelectTag))
			{
				segvalue +=  0x1;
				portvalue4 += INT_2;
				pmcvalue4 += INT_2;
				pullupvalue4 += INT_2;
			}
			
			if(optionisNullandCheck(seg25SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue12 += 0x1;
				pmcvalue12 += 0x1;
				pullupvalue12 += 0x1;
			}
			if(optionisNullandCheck(seg26SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue14 += INT_2;
				pullupvalue14 += INT_2;
			}
			if(optionisNullandCheck(seg27SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue14 += 0x1;
				pullupvalue14 += 0x1;
			}
			if(optionisNullandCheck(seg28SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue1 += 0x1;
				pullupvalue1 += 0x1;
				pomvalue1 += 0x1;
				pimvalue1 += 0x1;
			}
			if(optionisNullandCheck(seg29SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue1 += INT_2;
				pullupvalue1 += INT_2;
				pimvalue1 += INT_2;
			}
			if(optionisNullandCheck(seg30SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += INT_4;
				pullupvalue1 += INT_4;
				pomvalue1 += INT_4;
			}
			if(optionisNullandCheck(seg31SigSelectTag))
			{
				segvalue += INT_128;
				portvalue1 += INT_8;
				pmcvalue1 += INT_8;
				pullupvalue1 += INT_8;
			}
			tagsMap.put("LCD_PFSEG3_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg32SigSelectTag))
			{
				segvalue += 0x1;
				portvalue1 += DEC_16; 
				pmcvalue1 += DEC_16;
				pullupvalue1 += DEC_16;
			}
			
			if(optionisNullandCheck(seg33SigSelectTag))
			{
				segvalue += INT_2;
				portvalue14 += INT_4;
				pmcvalue14 += INT_4;
				pullupvalue14 += INT_4;
			}
			
			if(optionisNullandCheck(seg34SigSelectTag))
			{
				segvalue += INT_4;
				portvalue14 += INT_8;
				pmcvalue14 += INT_8;
				pullupvalue14 += INT_8;
			}
			
			if(optionisNullandCheck(seg35SigSelectTag))
			{
				segvalue += INT_8;
				portvalue14 += DEC_16;
				pmcvalue14 += DEC_16; 
				pullupvalue14 += DEC_16;
			}
			
			// Segment 36 is PFSEG4 bit 4 and bit 5 of port 14, with PMC and pull-up bits.
			if(optionisNullandCheck(seg36SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue14 += DEC_32;
				pmcvalue14 += DEC_32; 
				pullupvalue14 += DEC_32;
			}
			tagsMap.put("LCD_PFSEG4_VALUE",toHexStringWithPadding(segvalue, 2));		
			

			// The tags here match the 48-pin output block; only the masks can differ, through the
			// extra segments of this table.
			if(portvalue1 != 0)
				tagsMap.put("LCD_PORT1_VALUE",Integer.toHexString(~portvalue1).toUpperCase().substring(6));
			if(portvalue3 != 0)
				tagsMap.put("LCD_PORT3_VALUE",Integer.toHexString(~portvalue3).toUpperCase().substring(6));
			if(portvalue4 != 0)
				tagsMap.put("LCD_PORT4_VALUE",Integer.toHexString(~portvalue4).toUpperCase().substring(6));
			if(portvalue5 != 0)
				tagsMap.put("LCD_PORT5_VALUE",Integer.toHexString(~portvalue5).toUpperCase().substring(6));
			if(portvalue6 != 0)
				tagsMap.put("LCD_PORT6_VALUE",Integer.toHexString(~portvalue6).toUpperCase().substring(6));
			if(portvalue7 != 0)
				tagsMap.put("LCD_PORT7_VALUE",Integer.toHexString(~portvalue7).toUpperCase().substring(6));
			if(portvalue12 != 0)
				tagsMap.put("LCD_PORT12_VALUE",Integer.toHexString(~portvalue12).toUpperCase().substring(6));
			if(portvalue14 != 0)
				tagsMap.put("LCD_PORT14_VALUE",Integer.toHexString(~portvalue14).toUpperCase().substring(6));
			
			if(pmcvalue1 != 0)
				tagsMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmcvalue1).toUpperCase().substring(6));
			if(pmcvalue4 != 0)
				tagsMap.put("LCD_PMC4_VALUE",Integer.toHexString(~pmcvalue4).toUpperCase().substring(6));
			if(pmcvalue12 != 0)
				tagsMap.put("LCD_PMC12_VALUE",Integer.toHexString(~pmcvalue12).toUpperCase().substring(6));
			if(pmcvalue14 != 0)
				tagsMap.put("LCD_PMC14_VALUE",Integer.toHexString(~pmcvalue14).toUpperCase().substring(6));
			
			if(pomvalue1 != 0)
				tagsMap.put("LCD_POM1_VALUE",Integer.toHexString(~pomvalue1).toUpperCase().substring(6));
			if(pimvalue1 != 0)
				tagsMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pimvalue1).toUpperCase().substring(6));
			if(pullupvalue1 != 0)
				tagsMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullupvalue1).toUpperCase().substring(6));
			if(pullupvalue3 != 0)
				tagsMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullupvalue3).toUpperCase().substring(6));
			if(pullupvalue4 != 0)
				tagsMap.put("LCD_PU4_VALUE",Integer.toHexString(~pullupvalue4).toUpperCase().substring(6));
			if(pullupvalue5 != 0)
				tagsMap.put("LCD_PU5_VALUE",Integer.toHexString(~pullupvalue5).toUpperCase().substring(6));
			if(pullupvalue7 != 0)
				tagsMap.put("LCD_PU7_VALUE",Integer.toHexString(~pullupvalue7).toUpperCase().substring(6));
			if(pullupvalue12 != 0)
				tagsMap.put("LCD_PU12_VALUE",Integer.toHexString(~pullupvalue12).toUpperCase().substring(6));
			if(pullupvalue14 != 0)
				tagsMap.put("LCD_PU14_VALUE",Integer.toHexString(~pullupvalue14).toUpperCase().substring(6));
			
		}
		
		else if(pinCount == 64) {
			// 64-pin table: it maps all of segments 4 to 38 and adds 9 to 14, 22, 37 and 38 to the
			// 52-pin set.
			if(optionisNullandCheck(seg4SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue1 += DEC_32;
				pullupvalue1 += DEC_32;
				pomvalue1 += DEC_32;
				pimvalue1 += DEC_32;
			}	
			if(optionisNullandCheck(seg5SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue1 += DEC_64;
				pullupvalue1 += DEC_64;
				pimvalue1 += DEC_64;
			}
			if(optionisNullandCheck(seg6SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += DEC_128;
				pullupvalue1 += DEC_128;
				pomvalue1 += DEC_128;
			}
			if(optionisNullandCheck(seg7SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue5 += 0x1;
				pullupvalue5 += 0x1;
			}
			tagsMap.put("LCD_PFSEG0_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg8SigSelectTag))
			{
				segvalue +=  0x1;
				portvalue5 += INT_2;
				pullupvalue5 += INT_2;
			}
			// Segments 9 to 11 fill PFSEG1 bits 1 to 3 and continue port 5 upward, on bits 2 to 4.
			if(optionisNullandCheck(seg9SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue5 += INT_4;
				pullupvalue5 += INT_4;
			}	
			if(optionisNullandCheck(seg10SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue5 += INT_8;
				pullupvalue5 += INT_8;
			}
			if(optionisNullandCheck(seg11SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue5 += DEC_16;
				pullupvalue5 += DEC_16;
			}
			// Segments 12 to 15 fill PFSEG1 bits 4 to 7 but map to port 7 in falling order, from
			// bit 4 down to bit 1, and segment 16 takes bit 0.
			if(optionisNullandCheck(seg12SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue7 += DEC_16;
				pullupvalue7 += DEC_16;
			}	
			if(optionisNullandCheck(seg13SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue7 += INT_8;
				pullupvalue7 += INT_8;
			}
			if(optionisNullandCheck(seg14SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue7 += INT_4;
				pullupvalue7 += INT_4;
			}
			if(optionisNullandCheck(seg15SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue7 += INT_2;
				pullupvalue7 += INT_2;
			}
			// Example: with segments 8 to 15 all checked PFSEG1 is 0xFF, portvalue5 is 0x1E (0x1F
			// with segment 7) and portvalue7 is 0x1E (0x1F with segment 16); a mask of 0x1F is
			// later put as "E0".
			tagsMap.put("LCD_PFSEG1_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;			
			
			if(optionisNullandCheck(seg16SigSelectTag))
			{
				segvalue += 0x1;
				portvalue7 += 0x1;
				pullupvalue7 += 0x1;
			}
			if(optionisNullandCheck(seg17SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue3 += INT_4;
				pullupvalue3 += INT_4;
			}
			if(optionisNullandCheck(seg18SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue3 += INT_2;
				pullupvalue3 += INT_2;
			}
			if(optionisNullandCheck(seg19SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue3 += 0x1;
				pullupvalue3 += 0x1;
			}
			if(optionisNullandCheck(seg20SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue6 += INT_2;
			}
			if(optionisNullandCheck(seg21SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue6 += 0x1;
			}
			// Segment 22 is PFSEG2 bit 6 and bit 3 of port 4, so segments 22, 23 and 24 together
			// fill port 4 bits 3 to 1.
			if(optionisNullandCheck(seg22SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue4 += INT_8;
				pullupvalue4 += INT_8;
			}
			if(optionisNullandCheck(seg23SigSelectTag))
			{
				segvalue +=  INT_128;
				portvalue4 += INT_4;
				pullupvalue4 += INT_4;
			}
	
			tagsMap.put("LCD_PFSEG2_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
	
			if(optionisNullandCheck(seg24SigSelectTag))
			{
				segvalue +=  0x1;
				portvalue4 += INT_2;
				pmcvalue4 += INT_2;
				pullupvalue4 += INT_2;
			}
			
			if(optionisNullandCheck(seg25SigSelectTag))
			{
				segvalue +=  INT_2;
				portvalue12 += 0x1;
				pmcvalue12 += 0x1;
				pullupvalue12 += 0x1;
			}
			if(optionisNullandCheck(seg26SigSelectTag))
			{
				segvalue +=  INT_4;
				portvalue14 += INT_2;
				pullupvalue14 += INT_2;
			}
			if(optionisNullandCheck(seg27SigSelectTag))
			{
				segvalue +=  INT_8;
				portvalue14 += 0x1;
				pullupvalue14 += 0x1;
			}
			if(optionisNullandCheck(seg28SigSelectTag))
			{
				segvalue +=  DEC_16;
				portvalue1 += 0x1;
				pullupvalue1 += 0x1;
				pomvalue1 += 0x1;
				pimvalue1 += 0x1;
			}
			if(optionisNullandCheck(seg29SigSelectTag))
			{
				segvalue +=  DEC_32;
				portvalue1 += INT_2;
				pullupvalue1 += INT_2;
				pimvalue1 += INT_2;
			}
			if(optionisNullandCheck(seg30SigSelectTag))
			{
				segvalue +=  DEC_64;
				portvalue1 += INT_4;
				pullupvalue1 += INT_4;
				pomvalue1 += INT_4;
			}
			if(optionisNullandCheck(seg31SigSelectTag))
			{
				segvalue += INT_128;
				portvalue1 += INT_8;
				pmcvalue1 += INT_8;
				pullupvalue1 += INT_8;
			}
			tagsMap.put("LCD_PFSEG3_VALUE",toHexStringWithPadding(segvalue, 2));
			segvalue=0;
			
			if(optionisNullandCheck(seg32SigSelectTag))
			{
				segvalue += 0x1;
				portvalue1 += DEC_16; 
				pmcvalue1 += DEC_16;
				pullupvalue1 += DEC_16;
			}
			
			if(optionisNullandCheck(seg33SigSelectTag))
			{
				segvalue += INT_2;
				portvalue14 += INT_4;
				pmcvalue14 += INT_4;
				pullupvalue14 += INT_4;
			}
			
			if(optionisNullandCheck(seg34SigSelectTag))
			{
				segvalue += INT_4;
				portvalue14 += INT_8;
				pmcvalue14 += INT_8;
				pullupvalue14 += INT_8;
			}
			
			if(optionisNullandCheck(seg35SigSelectTag))
			{
				segvalue += INT_8;
				portvalue14 += DEC_16;
				pmcvalue14 += DEC_16; 
				pullupvalue14 += DEC_16;
			}
			
			if(optionisNullandCheck(seg36SigSelectTag))
			{
				segvalue += DEC_16;
				portvalue14 += DEC_32;
				pmcvalue14 += DEC_32; 
				pullupvalue14 += DEC_32;
			}
			
			// Segments 37 and 38 set port 14 bits 6 and 7 without PMC bits, so pmcvalue14 can hold
			// at most bits 2 to 5, that is 0x3C.
			if(optionisNullandCheck(seg37SigSelectTag))
			{
				segvalue += DEC_32;
				portvalue14 += DEC_64;
				pullupvalue14 += DEC_64;
			}
			
			if(optionisNullandCheck(seg38SigSelectTag))
			{
				segvalue += DEC_64;
				portvalue14 += DEC_128;
				pullupvalue14 += DEC_128;
			}
			tagsMap.put("LCD_PFSEG4_VALUE",toHexStringWithPadding(segvalue, 2));		
			

			if(portvalue1 != 0)
				tagsMap.put("LCD_PORT1_VALUE",Integer.toHexString(~portvalue1).toUpperCase().substring(6));
			if(portvalue3 != 0)
				tagsMap.put("LCD_PORT3_VALUE",Integer.toHexString(~portvalue3).toUpperCase().substring(6));
			if(portvalue4 != 0)
				tagsMap.put("LCD_PORT4_VALUE",Integer.toHexString(~portvalue4).toUpperCase().substring(6));
			if(portvalue5 != 0)
				tagsMap.put("LCD_PORT5_VALUE",Integer.toHexString(~portvalue5).toUpperCase().substring(6));
			if(portvalue6 != 0)
				tagsMap.put("LCD_PORT6_VALUE",Integer.toHexString(~portvalue6).toUpperCase().substring(6));
			if(portvalue7 != 0)
				tagsMap.put("LCD_PORT7_VALUE",Integer.toHexString(~portvalue7).toUpperCase().substring(6));
			if(portvalue12 != 0)
				tagsMap.put("LCD_PORT12_VALUE",Integer.toHexString(~portvalue12).toUpperCase().substring(6));
			// With every port 14 segment checked the mask is 0xFF and the tag becomes "00". It is
			// still put, because the test is on the mask and not on its complement.
			if(portvalue14 != 0)
				tagsMap.put("LCD_PORT14_VALUE",Integer.toHexString(~portvalue14).toUpperCase().substring(6));
			
			if(pmcvalue1 != 0)
				tagsMap.put("LCD_PMC1_VALUE",Integer.toHexString(~pmcvalue1).toUpperCase().substring(6));
			if(pmcvalue4 != 0)
				tagsMap.put("LCD_PMC4_VALUE",Integer.toHexString(~pmcvalue4).toUpperCase().substring(6));
			if(pmcvalue12 != 0)
				tagsMap.put("LCD_PMC12_VALUE",Integer.toHexString(~pmcvalue12).toUpperCase().substring(6));
			if(pmcvalue14 != 0)
				tagsMap.put("LCD_PMC14_VALUE",Integer.toHexString(~pmcvalue14).toUpperCase().substring(6));
			
			if(pomvalue1 != 0)
				tagsMap.put("LCD_POM1_VALUE",Integer.toHexString(~pomvalue1).toUpperCase().substring(6));
			if(pimvalue1 != 0)
				tagsMap.put("LCD_PIM1_VALUE",Integer.toHexString(~pimvalue1).toUpperCase().substring(6));
			if(pullupvalue1 != 0)
				tagsMap.put("LCD_PU1_VALUE",Integer.toHexString(~pullupvalue1).toUpperCase().substring(6));
			if(pullupvalue3 != 0)
				tagsMap.put("LCD_PU3_VALUE",Integer.toHexString(~pullupvalue3).toUpperCase().substring(6));
			if(pullupvalue4 != 0)
				tagsMap.put("LCD_PU4_VALUE",Integer.toHexString(~pullupvalue4).toUpperCase().substring(6));
			if(pullupvalue5 != 0)
				tagsMap.put("LCD_PU5_VALUE",Integer.toHexString(~pullupvalue5).toUpperCase().substring(6));
			if(pullupvalue7 != 0)
				tagsMap.put("LCD_PU7_VALUE",Integer.toHexString(~pullupvalue7).toUpperCase().substring(6));
			if(pullupvalue12 != 0)
				tagsMap.put("LCD_PU12_VALUE",Integer.toHexString(~pullupvalue12).toUpperCase().substring(6));
			if(pullupvalue14 != 0)
				tagsMap.put("LCD_PU14_VALUE",Integer.toHexString(~pullupvalue14).toUpperCase().substring(6));
		}
		// The same map object is returned whether or not a branch ran, so callers get an empty
		// map, not null, for a pin count outside the tables.
		return tagsMap;
	}

	/**
	 * Left-pads the uppercase hex form of value with zeros up to length digits, and returns a
	 * longer string unchanged, so a value above 0xFF with length 2 would give three digits.
	 * Example: 8 prints as "8" and is padded to "08"; 0 becomes "00".
	 */
	private static String toHexStringWithPadding(int value, int length) {
		String hexStringWithPadding = Integer.toHexString(value).toUpperCase();
		// One zero is prepended per pass. When length is zero or less the loop does not run, since
		// toHexString always returns at least one digit.
		while(hexStringWithPadding.length() < length) {
			hexStringWithPadding = "0" + hexStringWithPadding;
		}
		return hexStringWithPadding;
	}
	
	/**
	 * Returns true only when the option exists and isActive("check") is true for it. A null option
	 * gives false, so a segment the source does not hold adds no bits to any mask.
	 */
	private static boolean optionisNullandCheck(final IOption options)
	{
		if(options != null)
		{
			if(options.isActive("check"))
				return true;
			else 
				return false;
		}
		else 
			return false;
	}
	
}
