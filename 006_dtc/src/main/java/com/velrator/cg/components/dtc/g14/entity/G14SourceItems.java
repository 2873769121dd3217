package com.velrator.cg.components.dtc.g14.entity;

import com.velrator.cg.components.dtc.Messages;
import com.velrator.cg.components.dtc.ip1.entity.SourceListItem;
import com.velrator.cg.components.dtc.utils.DTCBranchUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the DTC source list shown for a G14 device. The pin count picks the list, and for pins 30
 * to 64 the chip ID picks between two variants. Each list gives both the membership and the
 * display order of the sources.
 */
public class G14SourceItems {

	/**
	 * Master table of every source ID. The lists below may only use IDs that appear here, spelled
	 * exactly the same, because dealSourceList looks them up by string equality. IDs include
	 * "source_UART3Rransmission" as written, so any list that refers to it must use that same
	 * spelling.
	 */
	private final String allIds[] = { "source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_INT7", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$

			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_UART3Reception", //$NON-NLS-1$
			"source_UART3Rransmission", //$NON-NLS-1$
			"source_TAU10", //$NON-NLS-1$
			"source_TAU11", //$NON-NLS-1$
			"source_TAU12", //$NON-NLS-1$
			"source_TAU13", //$NON-NLS-1$

			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$
	};

	// Display names, index-aligned with allIds
	private final String allNames[] = { Messages.sourceList0,
			Messages.sourceList1,
			Messages.sourceList2,
			Messages.sourceList3,
			Messages.sourceList4,
			Messages.sourceList5,
			Messages.sourceList6,
			Messages.sourceList7,
			Messages.sourceList8,
			Messages.sourceList9,
			Messages.sourceList10, Messages.sourceList11,
			Messages.sourceList12,
			Messages.sourceList13,
			Messages.sourceList14,
			Messages.sourceList15,
			Messages.sourceList16,
			Messages.sourceList17,
			Messages.sourceList18,
			Messages.sourceList19,
			Messages.sourceList20,
			Messages.sourceList21,
			Messages.sourceList22,
			Messages.sourceList23,
			Messages.sourceList24,
			Messages.sourceList25,
			Messages.sourceList26,
			Messages.sourceList27,
			Messages.sourceList28,
			Messages.sourceList29,
			Messages.sourceList30,
			Messages.sourceList31,
			Messages.sourceList32,
			Messages.sourceList33,
			Messages.sourceList34,
			Messages.sourceList35,
			Messages.sourceList36,
			Messages.sourceList37,
			Messages.sourceList38 };

	/**
	 * Used for 80, 100 and 128 pins without regard to chip ID. Its order differs from allIds
	 * (UART3 and TAU1x sit next to their UART0-2 and TAU0x peers), and this order is the order the
	 * user sees.
	 */
	private static final String[] source80To128 = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_INT7", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_UART3Reception", //$NON-NLS-1$
			"source_UART3Rransmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TAU10", //$NON-NLS-1$
			"source_TAU11", //$NON-NLS-1$
			"source_TAU12", //$NON-NLS-1$
			"source_TAU13", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$
	};

	public static String[] getsource80To128() {
		return source80To128;
	}

	/**
	 * Differs from the ACDE variant only by the trailing Comparator0/1 entries. No INT6, INT7 or
	 * KeyInput entries.
	 */
	private static final String[] source30To36FG = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$
	};

	public static String[] getsource30To36FG() {
		return source30To36FG;
	}

	/**
	 * Fallback for every 30/32/36-pin chip ID not listed in getSourceChip1, so it has no
	 * Comparator entries.
	 */
	private static final String[] source30To36ACDE = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0" //$NON-NLS-1$
	};

	public static String[] getsource30To36ACDE() {
		return source30To36ACDE;
	}

	/**
	 * Adds KeyInput compared with the 30-36 pin lists, but still has no INT6 or INT7.
	 */
	private static final String[] source40To44FGHJ = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$
	};

	public static String[] getsource40To44FGHJ() {
		return source40To44FGHJ;
	}

	private static final String[] source40To44ACDE = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$

			"source_TimerRJ0" //$NON-NLS-1$
	};

	public static String[] getsource40To44ACDE() {
		return source40To44ACDE;
	}

	/**
	 * Adds INT6 compared with the 40/44-pin lists.
	 */
	private static final String[] source48To52FGHJKL = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$
	};

	public static String[] getsource48To52FGHJKL() {
		return source48To52FGHJKL;
	}

	private static final String[] source48To52ACDE = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0" //$NON-NLS-1$
	};

	public static String[] getsource48To52ACDE() {
		return source48To52ACDE;
	}

	/**
	 * Adds INT7 compared with the 48/52-pin lists. This is the same membership as allIds minus
	 * UART3 and TAU1x.
	 */
	private static final String[] source64To64FGHJKL = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_INT7", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
			"source_Comparator0", //$NON-NLS-1$
			"source_Comparator1" //$NON-NLS-1$

	};

	public static String[] getsource64To64FGHJKL() {
		return source64To64FGHJKL;
	}

	/**
	 * Fallback for 64-pin chip IDs not matched in getSourceChip4, so it lacks the Comparator
	 * entries.
	 */
	private static final String[] source64To64CDE = {
			"source_INT0", //$NON-NLS-1$
			"source_INT1", //$NON-NLS-1$
			"source_INT2", //$NON-NLS-1$
			"source_INT3", //$NON-NLS-1$
			"source_INT4", //$NON-NLS-1$
			"source_INT5", //$NON-NLS-1$
			"source_INT6", //$NON-NLS-1$
			"source_INT7", //$NON-NLS-1$
			"source_KeyInput", //$NON-NLS-1$
			"source_ADConversion", //$NON-NLS-1$
			"source_UART0Reception", //$NON-NLS-1$
			"source_UART0Transmission", //$NON-NLS-1$
			"source_UART1Reception", //$NON-NLS-1$
			"source_UART1Transmission", //$NON-NLS-1$
			"source_UART2Reception", //$NON-NLS-1$
			"source_UART2Transmission", //$NON-NLS-1$
			"source_TAU00", //$NON-NLS-1$
			"source_TAU01", //$NON-NLS-1$
			"source_TAU02", //$NON-NLS-1$
			"source_TAU03", //$NON-NLS-1$
			"source_TimerRDA0", //$NON-NLS-1$
			"source_TimerRDB0", //$NON-NLS-1$
			"source_TimerRDC0", //$NON-NLS-1$
			"source_TimerRDD0", //$NON-NLS-1$
			"source_TimerRDA1", //$NON-NLS-1$
			"source_TimerRDB1", //$NON-NLS-1$
			"source_TimerRDC1", //$NON-NLS-1$
			"source_TimerRDD1", //$NON-NLS-1$
			"source_TimerRGA", //$NON-NLS-1$
			"source_TimerRGB", //$NON-NLS-1$
			"source_TimerRJ0", //$NON-NLS-1$
	};

	public static String[] getsource64To64CDE() {
		return source64To64CDE;
	}

	/**
	 * Returns fresh items on every call, so the name overrides below never leak into another
	 * call's result. A pin count outside 30/32/36/40/44/48/52/64/80/100/128 yields an empty list,
	 * not null. For pins below 80, chipID must be non-null because it is dereferenced with equals.
	 * For 80 to 128 pins, chipID is not read.
	 */
	public List<SourceListItem> getSourceListItem(int pin, String chipID) {
		List<SourceListItem> rs = new ArrayList<SourceListItem>();
		if (pin == 30 || pin == 32 || pin == 36) {
			// Overrides run after dealSourceList has assigned the default names. Reordering these
			// steps would let the defaults overwrite the alternate names.
			rs = dealSourceList(getSourceChip1(chipID));
			rs.forEach(r -> {
				DTCBranchUtility.isTrue("source_UART0Reception".equals(r.getId())) //$NON-NLS-1$
						.toDo(() -> {
							r.setName(Messages.sourceList10A);
						});
				DTCBranchUtility.isTrue("source_UART1Transmission".equals(r.getId())) //$NON-NLS-1$
						.toDo(() -> {
							r.setName(Messages.sourceList13A);
						});
			});
			// Only 30 and 32 pins also rename UART2 reception. 36 pins keep the default name from
			// allNames.
			if (pin == 30 || pin == 32) {

				rs.forEach(r -> {
					DTCBranchUtility.isTrue("source_UART2Reception".equals(r.getId())) //$NON-NLS-1$
							.toDo(() -> {
								r.setName(Messages.sourceList14A);
							});
				});

			}

		} else if (pin == 40 || pin == 44) {
			rs = dealSourceList(getSourceChip2(chipID));
			rs.forEach(r -> {
				DTCBranchUtility.isTrue("source_UART0Reception".equals(r.getId())) //$NON-NLS-1$
						.toDo(() -> {
							r.setName(Messages.sourceList10A);
						});
				DTCBranchUtility.isTrue("source_UART1Transmission".equals(r.getId())) //$NON-NLS-1$
						.toDo(() -> {
							r.setName(Messages.sourceList13A);
						});
			});

		} else if (pin == 48 || pin == 52) {
			// The 48/52-pin case renames only UART1 transmission. UART0 reception keeps its
			// default name here, unlike the 30-44 pin cases.
			rs = dealSourceList(getSourceChip3(chipID));
			rs.forEach(r -> {
				DTCBranchUtility.isTrue("source_UART1Transmission".equals(r.getId())) //$NON-NLS-1$
						.toDo(() -> {
							r.setName(Messages.sourceList13A);
						});
			});

		} else if (pin == 64) {
			// 64-pin and larger lists keep every default name from allNames.
			rs = dealSourceList(getSourceChip4(chipID));

		} else if (pin == 80 || pin == 100 || pin == 128) {
			rs = dealSourceList(Arrays.asList(source80To128));
		}

		return rs;

	}

	/**
	 * Matching is exact and case-sensitive. Any other ID, including an unknown one, gets the ACDE
	 * list rather than an error.
	 */
	private List<String> getSourceChip1(String chipID) {
		List<String> source;
		if (chipID.equals("R5F104AF") || chipID.equals("R5F104AG") ||
				chipID.equals("R5F104BF") || chipID.equals("R5F104BG") ||
				chipID.equals("R5F104CF") || chipID.equals("R5F104CG")) {
			source = Arrays.asList(source30To36FG);

		} else {
			source = Arrays.asList(source30To36ACDE);

		}
		return source;
	}

	/**
	 * Same rule as getSourceChip1. Only the listed F/G/H/J IDs for 40 and 44 pins get the list
	 * with Comparator entries.
	 */
	private List<String> getSourceChip2(String chipID) {
		List<String> source;
		if (chipID.equals("R5F104EF") || chipID.equals("R5F104EG") || //$NON-NLS-1$//$NON-NLS-1$
				chipID.equals("R5F104EH") || chipID.equals("R5F104FF") || //$NON-NLS-1$ //$NON-NLS-1$
				chipID.equals("R5F104FG") || chipID.equals("R5F104FH") || //$NON-NLS-1$ //$NON-NLS-1$
				chipID.equals("R5F104FJ")) {
			source = Arrays.asList(source40To44FGHJ);

		} else {
			source = Arrays.asList(source40To44ACDE);

		}
		return source;
	}

	/**
	 * The listed 48-pin (G) and 52-pin (J) IDs share one list. Everything else falls to ACDE.
	 */
	private List<String> getSourceChip3(String chipID) {
		List<String> source;
		if (chipID.equals("R5F104GF") || chipID.equals("R5F104GG") ||
				chipID.equals("R5F104GH") || chipID.equals("R5F104GJ") ||
				chipID.equals("R5F104GK") || chipID.equals("R5F104GL") ||
				chipID.equals("R5F104JF") || chipID.equals("R5F104JG") ||
				chipID.equals("R5F104JH") || chipID.equals("R5F104JJ") ||
				chipID.equals("R5F104JK") || chipID.equals("R5F104JL")) {
			source = Arrays.asList(source48To52FGHJKL);

		} else {
			source = Arrays.asList(source48To52ACDE);

		}
		return source;
	}

	/**
	 * Same rule for 64 pins. Unmatched IDs get source64To64CDE.
	 */
	private List<String> getSourceChip4(String chipID) {
		List<String> source;
		if (chipID.equals("R5F104LF") || chipID.equals("R5F104LG") ||
				chipID.equals("R5F104LH") || chipID.equals("R5F104LJ") ||
				chipID.equals("R5F104LK") || chipID.equals("R5F104LL")) {
			source = Arrays.asList(source64To64FGHJKL);

		} else {
			source = Arrays.asList(source64To64CDE);

		}
		return source;
	}

	/**
	 * Maps IDs to new SourceListItem objects, keeping the order of ids rather than allIds. An ID
	 * missing from allIds makes sourceMap.get return null, and that null is added to the list. The
	 * rename loops in getSourceListItem would then fail on r.getId().
	 */
	private List<SourceListItem> dealSourceList(List<String> ids) {
		Map<String, SourceListItem> sourceMap = new HashMap<String, SourceListItem>();
		// allNames is indexed with the same i as allIds. Both hold 39 entries (sourceList0 through
		// sourceList38). Adding an ID without its name throws ArrayIndexOutOfBoundsException, and
		// inserting one out of step shifts every later name onto the wrong ID.
		for (int i = 0; i < allIds.length; i++) {
			SourceListItem item = new SourceListItem();
			item.setId(allIds[i]);
			item.setName(allNames[i]);
			// IDs in allIds are distinct, so no put replaces an earlier item.
			sourceMap.put(allIds[i], item);
		}

		List<SourceListItem> rs = new ArrayList<SourceListItem>();
		ids.forEach(x -> {
			rs.add(sourceMap.get(x));
		});
		return rs;
	}
}
