/*
 * Generates the C header text that defines the port or segment selection values for the LCD port
 * function registers PFSEG00 to PFSEG06. getValue walks the port items returned by
 * L13Port.getAllItems. For each pin with a SEG function, it derives the segment number and picks
 * the register index from it. It then stores a port define and a segment define, built by
 * getCaculatorNumPort and getCaculatorNumSeg, in that register's list. Each list is sorted with
 * comp, joined, and passed to getPfseg0123 and getPfseg456, which wrap each non-empty list in a
 * header comment block.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.l13.L13Port;
import com.velrator.cg.components.port.l13.L13Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PFSEGHaederCaculator extends AbstractTagValueCalculator{
	
	/**
	 * Pieces of the fixed header comment that getPfseg0123 and getPfseg456 place above each
	 * register's defines; COMMENT_2 is completed there by the register number, e.g. "00
	 * (PFSEG00)".
	 */
	private static final String COMMENT_1 = 
			"/*\n";
	private static final String COMMENT_2 = 
			"    LCD port function registers ";
	private static final String COMMENT_3 = 
			"*/\n";
	
	private static final String COMMENT_4 =
			"/* Port (other than segment output)/segment ";
	
	private static final String COMMENT_42 =
			"outputs specification of Pmn pins (PFSEGxx) */\n";

	private static final String COMMENT_5 = 
			"#define ";
	
	/**
	 * Padding and value text of the port define; the pin name is appended after "P" and
	 * COMMENT_PORT2 closes the comment.
	 */
	private static final String COMMENT_PORT =
			"        (0x00U) /* used the P"; 
	 
	/**
	 * The segment define's mask is spliced between COMMENT_SEG and COMMENT_SEG2, giving for
	 * example (0x10U).
	 */
	private static final String COMMENT_SEG = 
			"         (0x";
	private static final String COMMENT_SEG2 =
			"U) /* used the P";
	
	private static final String COMMENT_PORT2 = 
			" pin as port (other than segment output) */";
	private static final String COMMENT_SEG3 = 
			" pin as segment output */";
		
	public static String getCaculatorNumPort(String mnnum, String n3) {	
		if(mnnum.length() < 2) {
			mnnum = "0" + mnnum;
		}
		
		return "#define " 
				+ "_00_PFSEG" + mnnum
				+ "_PORT" 
				+ COMMENT_PORT + n3 + COMMENT_PORT2;
	}
	
	/**
	 * Builds the segment define, whose value is this segment's bit mask within its PFSEG register.
	 */
	public static String getCaculatorNumSeg(String mnnum, String n3) {
		double mnnumremainder;
		// From segment 26 upward the bit position is shifted by one, matching the register split
		// in getValue: 25 gives bit 1, 26 gives bit 3 and 27 gives bit 4.
		if(Integer.parseInt(mnnum) < 26) {
			mnnumremainder = Double.valueOf(mnnum) % 8;
		} else {
			mnnumremainder = (Double.valueOf(mnnum) + 1) % 8;
		}
		
		// The mask is 2 to the power of the bit, in hex, padded to two digits; bit 4 gives 16,
		// written "10", so segment 27 yields "#define _10_PFSEG27_SEG (0x10U)".
		String remainder = Integer.toHexString((int) Math.pow(2, mnnumremainder));
		if(remainder.length() < 2) {
			remainder = "0" + remainder;
		}
		
		// Padded only for the define name, after the number has been parsed, so that comp finds it
		// at a fixed offset.
		if(mnnum.length() < 2) {
			mnnum = "0" + mnnum;
		}
		
		return "#define " 
				+ "_" + remainder 
				+ "_PFSEG" 
				+ mnnum
				+ "_SEG" 
				+ COMMENT_SEG 
				+ remainder + COMMENT_SEG2 + n3 + COMMENT_SEG3;
	}
	
	
	@Override
	public String getValue() {
		// One list of define lines for each of the registers PFSEG00 to PFSEG06.
		List<String> pfseg0list = new ArrayList<String>();
		List<String> pfseg1list = new ArrayList<String>();
		List<String> pfseg2list = new ArrayList<String>();
		List<String> pfseg3list = new ArrayList<String>();
		List<String> pfseg4list = new ArrayList<String>();
		List<String> pfseg5list = new ArrayList<String>();
		List<String> pfseg6list = new ArrayList<String>();
		
		String pfseg0 = "";
		String pfseg1 = "";
		String pfseg2 = "";
		String pfseg3 = "";
		String pfseg4 = "";
		String pfseg5 = "";
		String pfseg6 = "";
		// Stays null unless a P45 item with an IVR function is found; getPfseg0123 writes the
		// PFDEG defines only when it is "1".
		String pfdeg = null;
		
		IAllocatableOptionSource adapter = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Port port = (Port) adapter.getAllocatable();
		List<PortItem> allstatusOpt = L13Port.getAllItems(port.getAllPortItems());
		
		for (PortItem item : allstatusOpt) {

			String n1 = item.getChannel(ChannelLevel.LEVEL1);
			String n2 = item.getChannel(ChannelLevel.LEVEL2);

			// Only pins offering a SEG function contribute defines, and getPinSEGNum must then
			// return a decimal string, since it is parsed below.
			if (L13Utility.getPinExist(item.getAdapter(IAllocatableOptionSource.class).getAllocatable(), "SEG")) {
				String mnnum = L13Utility.getPinSEGNum(item.getAdapter(IAllocatableOptionSource.class).getAllocatable());
				
				// The register index is the segment number divided by eight, with the number
				// raised by one from 26 upward; both 25 (25 / 8) and 27 (28 / 8) land in PFSEG03.
				String channeltemp = null;
				if (Integer.parseInt(mnnum) < 26) {
					channeltemp = String.valueOf(Integer.parseInt(mnnum) / 8);
				} else {
					channeltemp = String.valueOf((Integer.parseInt(mnnum) + 1) / 8);
				}
				
				if (channeltemp!=null) {
					// n1 + n2 forms the pin name used in the define comments; port 4, bit 5 gives
					// "45".
					String caculatornumport = getCaculatorNumPort(mnnum, n1+n2);
					String caculatornumseg = getCaculatorNumSeg(mnnum, n1+n2);
					
					switch(channeltemp) {
						case "0":
							pfseg0list.add(caculatornumport);
							pfseg0list.add(caculatornumseg);
							break;
						case "1" :
							pfseg1list.add(caculatornumport);
							pfseg1list.add(caculatornumseg);
							break;
						case "2" :
							pfseg2list.add(caculatornumport);
							pfseg2list.add(caculatornumseg);
							break;
						case "3" : 
							pfseg3list.add(caculatornumport);
							pfseg3list.add(caculatornumseg);
							break;
						case "4" :
							pfseg4list.add(caculatornumport);
							pfseg4list.add(caculatornumseg);
							break;
						case "5" :
							pfseg5list.add(caculatornumport);
							pfseg5list.add(caculatornumseg);
							break;
						case "6" :
							pfseg6list.add(caculatornumport);
							pfseg6list.add(caculatornumseg);
							break;
						// Indices above 6, reached from segment 55 upward, have no register, so
						// those pins are left out.
						default:;
					}
				}
			}
			
			// This check runs for every item, whether or not it has a SEG function.
			if ("45".equals(n1+n2) && L13Utility.getPinExist(item.getAdapter(IAllocatableOptionSource.class).getAllocatable(), "IVR")) {
				pfdeg = "1";
			}

		}
		
		// sort each register's defines by segment number, then join them
		
		Collections.sort(pfseg0list, comp);
		Collections.sort(pfseg1list, comp);
		Collections.sort(pfseg2list, comp);
		Collections.sort(pfseg3list, comp);
		Collections.sort(pfseg4list, comp);
		Collections.sort(pfseg5list, comp);
		Collections.sort(pfseg6list, comp);
		
		// An empty list joins to an empty string, which makes getPfseg0123 and getPfseg456 skip
		// that register.
		pfseg0 = String.join("\n", pfseg0list);
		pfseg1 = String.join("\n", pfseg1list);
		pfseg2 = String.join("\n", pfseg2list);
		pfseg3 = String.join("\n", pfseg3list);
		pfseg4 = String.join("\n", pfseg4list);
		pfseg5 = String.join("\n", pfseg5list);
		pfseg6 = String.join("\n", pfseg6list);
		
		String result ="";
		
		result = getPfseg0123(pfseg0, pfseg1, pfseg2, pfseg3, pfdeg)  + 
				getPfseg456(pfseg4, pfseg5, pfseg6);
		
		// The result can only be empty when no segment pin was found, because the PFDEG lines are
		// written only inside the PFSEG03 block.
		if ("".equals(result)) {
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Each non-empty register string gets a block made of the header comment naming the register,
	 * the port/segment comment line, its defines and a blank line.
	 */
	public static String getPfseg0123(String pfseg0, String pfseg1, String pfseg2, String pfseg3, String pfdeg){
		String result = "";
		
		if (!"".equals(pfseg0)) {
			result = result + COMMENT_1 + COMMENT_2 + "00 (PFSEG00)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg0 + "\n\n";
		}
		
		if (!"".equals(pfseg1)) {
			result = result + COMMENT_1 + COMMENT_2 + "01 (PFSEG01)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg1 + "\n\n";
		}
		
		if (!"".equals(pfseg2)) {
			result = result + COMMENT_1 + COMMENT_2 + "02 (PFSEG02)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg2 + "\n\n";
		}
		
		// The PFSEG03 block ends with a single newline, so the PFDEG defines follow its defines
		// directly, before the closing blank line. Without a PFSEG03 block they are not written at
		// all.
		if (!"".equals(pfseg3)) {
			result = result + COMMENT_1 + COMMENT_2 + "03 (PFSEG03)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg3 + "\n";
			
			if("1".equals(pfdeg)) {
				result = result + "#define _00_PFDEG_PORT          (0x00U) /* used the P45 pin as port */\n"
						+ "#define _04_PFDEG_IVREF0        (0x04U) /* used the P45 pin as analog input (IVREF0) */\n";
			}
			
			result = result + "\n";
			
		}
		
		return result;	
	}
	
	/**
	 * Uses the same block layout as getPfseg0123, for PFSEG04 to PFSEG06.
	 */
	public static String getPfseg456(String pfseg4, String pfseg5, String pfseg6){
		String result = "";
		
		if (!"".equals(pfseg4)) {
			result = result + COMMENT_1 + COMMENT_2 + "04 (PFSEG04)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg4 + "\n\n";
		}
		
		if (!"".equals(pfseg5)) {
			result = result + COMMENT_1 + COMMENT_2 + "05 (PFSEG05)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg5 + "\n\n";
		}
		
		// The last block ends with a single newline instead of a blank line.
		if (!"".equals(pfseg6)) {
			result = result + COMMENT_1 + COMMENT_2 + "06 (PFSEG06)\n" + COMMENT_3 +
					COMMENT_4 + COMMENT_42 + pfseg6 + "\n";
		}
				
		return result;		
	}
	
	// orders define lines by the two-digit PFSEG number following "#define _xx_PFSEG"
	public static final Comparator<String> comp = (o1,o2) -> {
		// "#define _", two mask digits and "_PFSEG" make 17 characters, so characters 17 and 18
		// hold the padded segment number in both port and segment lines.
		String index1 = o1.substring(17, 19);
		String index2 = o2.substring(17, 19);
		
		// Collections.sort is stable, so the port and segment lines of one segment compare equal
		// and keep the port-first order in which they were added.
		return Integer.parseInt(index1) - Integer.parseInt(index2);
		
	};

}
