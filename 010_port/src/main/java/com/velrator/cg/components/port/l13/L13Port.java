/*
 * Describes the top-level port allocatable and provides static helpers that build setting strings
 * for generated code. getPfseg walks the items kept by getAllItems, turns each item with a SEG pin
 * into a term via getPfsegResult, groups the terms by index 0 to 6, sorts and joins each group,
 * and returns the group chosen by name. Group 3 also gets a PFDEG term from getPfdeg for the item
 * on channel pair "45".
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class L13Port extends Port {

	@Override
	protected String getSettingId() {
		return L13Constants.L13PORT;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.PORTL13_BINDING;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13PortCompositeSource(this);
	}

	@Override
	public String getMappingKey() {
		return "RL78L13_Port";
	}

	@Override
	protected L13PortChan addNewPortChan(String portPinKey) {
		// Builds the channel from the pin list stored under the given key in the inherited
		// portinfor map.
		return new L13PortChan(this.portinfor.get(portPinKey));
	}

	/**
	 * Keeps only items whose UseStatus option exists and has In or Out active; every item must
	 * offer an IAllocatableOptionSource adapter, and the returned list is unmodifiable.
	 */
	public static List<PortItem> getNoUnuseCheckedItems(List<PortItem> items) {
		return items.stream().filter(item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nousestatusOpt = optionSource.getOption("UseStatus");
			if (nousestatusOpt != null && (nousestatusOpt.isActive("In") || nousestatusOpt.isActive("Out"))) {
				return true;
			} else {
				return false;
			}
		}).toList();
	}

	/**
	 * Keeps every item that has a UseStatus option, whatever its selection; getPfseg and its
	 * helpers rely on this because they read UseStatus without a null check.
	 */
	public static List<PortItem> getAllItems(List<PortItem> items) {
		return items.stream().filter(item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nousestatusOpt = optionSource.getOption("UseStatus");
			if (nousestatusOpt != null) {
				return true;
			} else {
				return false;
			}
		}).toList();
	}

	/**
	 * Returns one SEG or PORT term for an item whose SEG number is mnnum; mnnum must be a decimal
	 * integer, or parsing throws NumberFormatException.
	 */
	public static String getPfsegResult(PortItem item, String mnnum) {
		String result = "";
		String select = item.getAdapter(IAllocatableOptionSource.class).getOption("UseStatus").getSelection().getId();

		int inoron = 0;
		// Any In or Out selection, or any of the Pullup, Nch or TTLbuffer items below being
		// active, makes the pin a port and produces the _00_..._PORT form.
		if ("In".equals(select) || "Out".equals(select)) {
			inoron = 1;
		}
		/*
		 * Pullup
		 */
		if (item.getAdapter(IAllocatableOptionSource.class).getOption("Pullup") != null
				&& item.getAdapter(IAllocatableOptionSource.class).getOption("Pullup").isActive("PullupUse")) {
			inoron = 1;
		}

		/*
		 * Nch
		 */
		if (item.getAdapter(IAllocatableOptionSource.class).getOption("Nch") != null
				&& item.getAdapter(IAllocatableOptionSource.class).getOption("Nch").isActive("NchUse")) {
			inoron = 1;
		}

		/*
		 * TTLbuffer
		 */
		if (item.getAdapter(IAllocatableOptionSource.class).getOption("TTLbuffer") != null
				&& item.getAdapter(IAllocatableOptionSource.class).getOption("TTLbuffer").isActive("TTLbufferUse")) {
			inoron = 1;
		}

		if (inoron == 0) {
			double mnnumremainder;
			// Numbers from 26 up are shifted by one before the bit position is taken: 25 gives 25
			// % 8 = 1, while 26 gives 27 % 8 = 3.
			if (Integer.parseInt(mnnum) < 26) {
				mnnumremainder = Double.valueOf(mnnum) % 8;
			} else {
				mnnumremainder = (Double.valueOf(mnnum) + 1) % 8;
			}

			if (mnnum.length() < 2) {
				mnnum = "0" + mnnum;
			}

			// The bit value 2^remainder (1 to 128) is written in hex and padded to two characters,
			// so mnnum "3" yields "_08_PFSEG03_SEG" and "26" yields "_08_PFSEG26_SEG".
			String remainder = Integer.toHexString((int) (Math.pow(2, mnnumremainder)));
			if (remainder.length() < 2) {
				remainder = "0" + remainder;
			}
			result = "_" + remainder + "_PFSEG" + mnnum + "_SEG";

		} else {
			if (mnnum.length() < 2) {
				mnnum = "0" + mnnum;
			}
			// Port pins carry a zero value; for example, mnnum "5" yields "_00_PFSEG05_PORT".
			result = "_00_PFSEG" + mnnum + "_PORT";
		}
		return result;
	}

	/*
	 * Comparison rule function.
	 */
	public final static Comparator<String> comp = (o1, o2) -> {
		// Characters 9 and 10 of a term are its two-digit SEG number, so "_08_PFSEG03_SEG" gives
		// "03". This works because the hex value and the number are both padded to two characters.
		// Subtracting index1 from index2 sorts the terms by descending number, so 26 comes before
		// 25.
		String index1 = o1.substring(9, 11);
		String index2 = o2.substring(9, 11);
		return Integer.parseInt(index2) - Integer.parseInt(index1);
	};

	/**
	 * Returns null when the item has no IVR pin. Otherwise it returns "1" when select is neither
	 * In nor Out and PullupUse is inactive, and "0" in every other case. The Pullup option is read
	 * without a null check.
	 */
	public static String getPfdeg(PortItem item, String select) {

		String pfdeg = null;

		if (L13Utility.getPinExist(item.getAdapter(IAllocatableOptionSource.class).getAllocatable(), "IVR")) {
			if (!"In".equals(select) && !"Out".equals(select) && !item.getAdapter(IAllocatableOptionSource.class)
					.getOption("Pullup").isActive("PullupUse")) {
				pfdeg = "1";
			} else {
				pfdeg = "0";
			}
		}

		return pfdeg;
	}

	/**
	 * name picks a group from "0" to "6"; the result is null when that group has no terms or when
	 * name is outside that range.
	 */
	public static String getPfseg(String name, List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		List<String> pfseg0list = new ArrayList<>();
		List<String> pfseg1list = new ArrayList<>();
		List<String> pfseg2list = new ArrayList<>();
		List<String> pfseg3list = new ArrayList<>();
		List<String> pfseg4list = new ArrayList<>();
		List<String> pfseg5list = new ArrayList<>();
		List<String> pfseg6list = new ArrayList<>();

		String result = null;
		String pfseg0 = "";
		String pfseg1 = "";
		String pfseg2 = "";
		String pfseg3 = "";
		String pfseg4 = "";
		String pfseg5 = "";
		String pfseg6 = "";
		String pfdeg = null;
		for (PortItem item : allstatusOpt) {
			String select = item.getAdapter(IAllocatableOptionSource.class).getOption("UseStatus").getSelection()
					.getId();
			String n1 = item.getChannel(ChannelLevel.LEVEL1);
			String n2 = item.getChannel(ChannelLevel.LEVEL2);
			if (L13Utility.getPinExist(item.getAdapter(IAllocatableOptionSource.class).getAllocatable(), "SEG")) {
				String mnnum =
						L13Utility.getPinSEGNum(item.getAdapter(IAllocatableOptionSource.class).getAllocatable());
				String channeltemp = null;
				// The group index uses the same shift as the bit position: 25 / 8 = 3 and (26 + 1)
				// / 8 = 3, so both land in PFSEG3, while 7 lands in PFSEG0.
				if (Integer.parseInt(mnnum) < 26) {
					channeltemp = String.valueOf(Integer.parseInt(mnnum) / 8);
				} else {
					channeltemp = String.valueOf((Integer.parseInt(mnnum) + 1) / 8);
				}
				String number = "PFSEG" + channeltemp;
				String caculatornum = getPfsegResult(item, mnnum);

				switch (number) {
				case "PFSEG0":
					pfseg0list.add(caculatornum);
					break;
				case "PFSEG1":
					pfseg1list.add(caculatornum);
					break;
				case "PFSEG2":
					pfseg2list.add(caculatornum);
					break;
				case "PFSEG3":
					pfseg3list.add(caculatornum);
					break;
				case "PFSEG4":
					pfseg4list.add(caculatornum);
					break;
				case "PFSEG5":
					pfseg5list.add(caculatornum);
					break;
				case "PFSEG6":
					pfseg6list.add(caculatornum);
					break;
				// Indexes above 6 match no group, and their terms are dropped.
				default:
				}
			}

			// Only the item on channel pair "45" supplies pfdeg; if several items share that pair,
			// the last one in the list wins.
			if ("45".equals(n1 + n2)) {
				pfdeg = getPfdeg(item, select);
			}
		}
		Collections.sort(pfseg0list, comp);
		Collections.sort(pfseg1list, comp);
		Collections.sort(pfseg2list, comp);
		Collections.sort(pfseg3list, comp);
		Collections.sort(pfseg4list, comp);
		Collections.sort(pfseg5list, comp);
		Collections.sort(pfseg6list, comp);

		pfseg0 = String.join(" | ", pfseg0list);
		pfseg1 = String.join(" | ", pfseg1list);
		pfseg2 = String.join(" | ", pfseg2list);
		pfseg3 = String.join(" | ", pfseg3list);
		pfseg4 = String.join(" | ", pfseg4list);
		pfseg5 = String.join(" | ", pfseg5list);
		pfseg6 = String.join(" | ", pfseg6list);
		// A null result here means name is outside 0 to 3 or its group is empty, so groups 4 to 6
		// are tried next.
		result = getResult0123(name, pfdeg, pfseg0, pfseg1, pfseg2, pfseg3);

		if (result == null) {
			result = getResult456(name, pfseg4, pfseg5, pfseg6);
		}
		return result;
	}

	public static String getResult0123(String name, String pfdeg, String pfseg0, String pfseg1, String pfseg2,
			String pfseg3) {

		String result = null;
		if ("0".equals(name) && !"".equals(pfseg0)) {
			result = pfseg0;
		} else if ("1".equals(name) && !"".equals(pfseg1)) {
			result = pfseg1;
		} else if ("2".equals(name) && !"".equals(pfseg2)) {
			result = pfseg2;
		} else if ("3".equals(name) && !"".equals(pfseg3)) {
			result = pfseg3;
			// Group 3 also carries the PFDEG term when pfdeg is set, for example "_08_PFSEG26_SEG
			// | _04_PFDEG_IVREF0" for pfdeg "1"; a null pfdeg adds nothing.
			if ("1".equals(pfdeg)) {
				result += " | _04_PFDEG_IVREF0";
			} else if ("0".equals(pfdeg)) {
				result += " | _00_PFDEG_PORT";
			}
		}
		return result;
	}

	public static String getResult456(String name, String pfseg4, String pfseg5, String pfseg6) {
		String result = null;
		if ("4".equals(name) && !"".equals(pfseg4)) {
			result = pfseg4;
		} else if ("5".equals(name) && !"".equals(pfseg5)) {
			result = pfseg5;
		} else if ("6".equals(name) && !"".equals(pfseg6)) {
			result = pfseg6;
		}
		return result;
	}

	public static String getPfseg0(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("0", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg1(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("1", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg2(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("2", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg3(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("3", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg4(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("4", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg5(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("5", nousestatusOpt, allstatusOpt);
	}

	public static String getPfseg6(List<PortItem> nousestatusOpt, List<PortItem> allstatusOpt) {
		return getPfseg("6", nousestatusOpt, allstatusOpt);
	}

}
