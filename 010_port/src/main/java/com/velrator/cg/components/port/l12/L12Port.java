package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * L12 Port base class
 * 
 */
public class L12Port extends Port {
	/**
	 * @return id of L12 port.
	 */
	@Override
	protected String getSettingId() {
		return L12Constants.L12PORT; 
	}

	/**
	 * @return binding id of L12 port.
	 */
	protected String getBindingId() {
		return L12Constants.PORTL12_BINDING; 
	}
	
	/**
	 * operation to initialize CVal2 composite part.
	 * @return operation result
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12PortCompositeSource(this);
	}
	
	/**
	 * operation to add L12 port channel.
	 * @param portPinKey port channel id
	 * @return port channel
	 */	
	@Override
	protected L12PortChan addNewPortChan(String portPinKey) {
		return new L12PortChan(portinfor.get(portPinKey));
	}

	/**
	 * Get the items whose use status is In or Out.
	 * @return List of matching items
	 */
	public static List<PortItem> getNoUnuseCheckedItems(List<PortItem> itemlist) {
		
		// Each item must adapt to IAllocatableOptionSource, or the next line throws. An item that
		// has no UseStatus option is dropped, not treated as unused.
		List<PortItem> portitemlist = itemlist.stream().filter(item ->{
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nousestatusOpt = optionSource.getOption("UseStatus");
			if (nousestatusOpt != null && (nousestatusOpt.isActive("In") || nousestatusOpt.isActive("Out"))) {
	            return true;
			}
            return false;
		}).toList();	
		
		return portitemlist;
	}
	
	/**
	 * Get the items that have a use status option.
	 * @return List of matching items
	 */
	public static List<PortItem> getAllItems(List<PortItem> itemlist) {
		
		// Keeps every item that has a UseStatus option, whatever its selection. The same adapter
		// precondition applies.
		List<PortItem> portitemlist = itemlist.stream().filter(item ->{
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nousestatusOpt = optionSource.getOption("UseStatus");
			if(nousestatusOpt != null) {	
				return true;
	        }
            return false;
		}).toList();	
		
		return portitemlist;
	}
	
	/**
	 * Generate corresponding line calculation data
	 * @return PFSEG macro expression for the pin
	 */
	public static String getPfsegResult(int inoron,String mnnum) {
		// Returns an empty string when inoron is neither zero nor anything else, which cannot
		// happen; both branches always set result.
		String result = "";
		if(inoron == 0) {
			// The bit within the register is the SEG number mod 8. For example, SEG 13 gives 13 %
			// 8 = 5 and 2^5 = 32 = 0x20, so the expression is "_20_PFSEG13_SEG".
			double  mnnumremainder = Double.valueOf(mnnum) % 8.0;
			// The pin number is padded to two digits so that comp can always read it at fixed
			// offsets 9 to 11.
			if(mnnum.length() < 2) {
				mnnum = "0" + mnnum;
			}
			
			String remainder = Integer.toHexString((int) Math.pow(2.0, mnnumremainder));
			if(remainder.length() < 2) {
				remainder = "0" + remainder;
			}
			result = "_" + remainder + "_PFSEG" + mnnum + "_SEG";
		}else {
			if(mnnum.length() < 2) {
				mnnum = "0" + mnnum;
			}
			// A pin used as a port contributes a zero bit, for example "_00_PFSEG05_PORT". It
			// still appears in the list so that the pin is listed in the generated expression.
			result = "_00_PFSEG" + mnnum + "_PORT";
		}
		return result;
	}
	
	
	/**
	 * Compares PFSEG macro expressions by their pin number.
	 */
	public static final Comparator<String> comp = (o1,o2) -> {
		// The offsets assume the "_xx_PFSEG" prefix of 9 characters followed by a two-digit
		// number. A SEG number of three digits or more would be cut to its first two digits here.
		String index1 = o1.substring(9,11);
		String index2 = o2.substring(9,11);
		return Integer.parseInt(index1) - Integer.parseInt(index2);
	};

	
	/**
	 * Generate corresponding pfseg data
	 * @return register name, or null if no item uses the register
	 */
	public static String getPfsegNumber(List<PortItem> nousestatusOpt,String num,String number) {
		String pfseg = null;
		for(PortItem pin:nousestatusOpt) {
			String segnum  = L12Utility.getPinSEGNum(pin.getAdapter(IAllocatableOptionSource.class).getAllocatable());
			// The register index is SEG / 8. For example, SEG 13 falls in register 1, so this
			// matches when num is "1".
			if (segnum != null && num.equals(String.valueOf(Integer.parseInt(segnum) / 8))) {
				pfseg = number;
				break;
			}
		}
		return pfseg;
	}
	
	
	/**
	 * Get the PFSEG register setting for the given register index.
	 * @return joined register setting, or null if empty
	 */
	public static String getPfseg(String name,List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		String result = null;
		List<String> pfseg0list = new ArrayList<>();
		List<String> pfseg1list = new ArrayList<>();
		List<String> pfseg2list = new ArrayList<>();
		List<String> pfseg3list = new ArrayList<>();
		List<String> pfseg4list = new ArrayList<>();
		String pfseg0 = "";
		String pfseg1 = "";
		String pfseg2 = "";
		String pfseg3 = "";
		String pfseg4 = "";
		// Groups the items into PFSEG0 to PFSEG4 by SEG / 8. An index of 5 or more falls to the
		// default case and is ignored.
		for (PortItem item : allstatusOpt) {
			int inoron = 0;
			String pfseg = null;
			if(L12Utility.getPinExist(item.getAdapter(IAllocatableOptionSource.class).getAllocatable(),"SEG")) {
				String mnnum  = L12Utility.getPinSEGNum(item.getAdapter(IAllocatableOptionSource.class).getAllocatable());
				if (mnnum != null) {
					String num = String.valueOf(Integer.parseInt(mnnum) / 8);
					String number = "PFSEG" + num;
					// Assumes the item has a UseStatus option. Items taken from getAllItems
					// satisfy this.
					String select = item.getAdapter(IAllocatableOptionSource.class).getOption("UseStatus")
							.getSelection().getId();
					// A pin used as In or Out is a port pin, so its bit is written as 00 (inoron
					// 1). Otherwise the pin is written as a SEG bit, but only when some in-use pin
					// shares its register.
					if("In".equals(select)||"Out".equals(select)) {
						pfseg = number;
						inoron = 1;
					}
					if(pfseg == null) {
						pfseg = getPfsegNumber(nousestatusOpt,num,number);
					}
					
					if (pfseg != null) {
						String caculatornum = getPfsegResult(inoron,mnnum);
						  switch (pfseg) {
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
			                default:
			                    break;
			            }
					}
				}

			}
		}
		
		// Sorting by pin number keeps the generated OR expression stable whatever the order of the
		// items.
		Collections.sort(pfseg0list, comp);
		Collections.sort(pfseg1list, comp);
		Collections.sort(pfseg2list, comp);
		Collections.sort(pfseg3list, comp);
		Collections.sort(pfseg4list, comp);
		pfseg0 = String.join(" | ", pfseg0list);
		pfseg1 = String.join(" | ", pfseg1list);
		pfseg2 = String.join(" | ", pfseg2list);
		pfseg3 = String.join(" | ", pfseg3list);
		pfseg4 = String.join(" | ", pfseg4list);

		// An empty join means no pin touches this register, so the result stays null and the
		// register is left unset.
		if("0".equals(name) && !"".equals(pfseg0)) {
			result = pfseg0;			
		}else if("1".equals(name) && !"".equals(pfseg1)) {
			result = pfseg1;			
		}else if("2".equals(name) && !"".equals(pfseg2)) {
			result = pfseg2;			
		}else if("3".equals(name) && !"".equals(pfseg3)) {
			result = pfseg3;			
		}else if("4".equals(name) && !"".equals(pfseg4)) {
			result = pfseg4;			
		}
		
		return result;
	}
	
	/**
	 * Register corresponding to function value.
	 * @param nousestatusOpt items in use as In or Out
	 * @param allstatusOpt all items with a use status
	 * @return PFSEG0 register setting
	 */
	public static String getPfseg0(List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		return getPfseg("0",nousestatusOpt,allstatusOpt);
	}
	
	/**
	 * Register corresponding to function value.
	 * @param nousestatusOpt items in use as In or Out
	 * @param allstatusOpt all items with a use status
	 * @return PFSEG1 register setting
	 */
	public static String getPfseg1(List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		return getPfseg("1",nousestatusOpt,allstatusOpt);
	}
	
	/**
	 * Register corresponding to function value.
	 * @param nousestatusOpt items in use as In or Out
	 * @param allstatusOpt all items with a use status
	 * @return PFSEG2 register setting
	 */
	public static String getPfseg2(List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		return getPfseg("2",nousestatusOpt,allstatusOpt);
	}
	
	/**
	 * Register corresponding to function value.
	 * @param nousestatusOpt items in use as In or Out
	 * @param allstatusOpt all items with a use status
	 * @return PFSEG3 register setting
	 */
	public static String getPfseg3(List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		return getPfseg("3",nousestatusOpt,allstatusOpt);
	}
	
	/**
	 * Register corresponding to function value.
	 * @param nousestatusOpt items in use as In or Out
	 * @param allstatusOpt all items with a use status
	 * @return PFSEG4 register setting
	 */
	public static String getPfseg4(List<PortItem> nousestatusOpt,List<PortItem> allstatusOpt) {
		return getPfseg("4",nousestatusOpt,allstatusOpt);
	}

}
