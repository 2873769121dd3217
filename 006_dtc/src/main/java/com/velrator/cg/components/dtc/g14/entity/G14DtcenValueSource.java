/*
 * Maps an interrupt source id, for a given pin count and chip ID, to one piece of information from
 * a Dtcen entry: the result of its getdtcenregister, getdtcenvalue or getnumber getter. Each of
 * the three public lookups passes a judge code of 1, 2 or 3 to a helper chosen by pin count. The
 * helper picks a source-id array from G14SourceItems and a list of Dtcen entries built from this
 * instance's fields, and valueget pairs the two by index to find the id. The lists are rebuilt on
 * every call but reuse the same Dtcen objects, so the order of entries in each builder must stay
 * aligned with its G14SourceItems array.
 */
package com.velrator.cg.components.dtc.g14.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Get corresponding DTCEN register information from
 * interrupt source
 */
public class G14DtcenValueSource {

	/**
	 * Dispatches on pin count with judge 1, so the result is the matched entry's getdtcenregister
	 * value. For example, pin 44 with chip R5F104EF goes to getSource40To44, which pairs the
	 * 31-entry FGHJ list with its id array.
	 */
	public String getSourceRegister(int pin, String chipID, String id){
		
		// Stays empty when the pin count is not one of 30, 32, 36, 40, 44, 48, 52, 64, 80 or 100,
		// and also when the helper finds no match.
		String valueRe = "";
		
		if (pin == 30 || pin == 32 || pin == 36) {
			valueRe = getSource30To36(chipID, id, 1);
		}
		else if (pin == 40 || pin == 44){
			valueRe = getSource40To44(chipID, id, 1);
		}
		else if (pin == 48 || pin == 52){
			valueRe = getSource48To52(chipID, id, 1);
		}
		else if (pin == 64){
			valueRe = getSource64(chipID, id, 1);
		}
		else if (pin == 80 || pin == 100){
			// Pin counts 80 and 100 share one list and do not use chipID. Every other branch calls
			// chipID.equals, so a null chipID throws only there.
			valueRe = getSource80To100(id, 1);
		}
		return valueRe;
	}
	
	/**
	 * Same dispatch as getSourceRegister but with judge 2, so the result is the matched entry's
	 * getdtcenvalue. For example, pin 64 with R5F104LF uses the 33-entry FGHJKL list, and pin 64
	 * with any other chip ID uses the 31-entry CDE list.
	 */
	public String getSourceValue(int pin, String chipID, String id){
		
		String dtcenvalue = "";
		
		if (pin == 30 || pin == 32 || pin == 36) {
			dtcenvalue = getSource30To36(chipID, id, 2);
		}
		else if (pin == 40 || pin == 44){
			dtcenvalue = getSource40To44(chipID, id, 2);
		}
		else if (pin == 48 || pin == 52){
			dtcenvalue = getSource48To52(chipID, id, 2);
		}
		else if (pin == 64){
			dtcenvalue = getSource64(chipID, id, 2);
		}
		else if (pin == 80 || pin == 100){
			dtcenvalue = getSource80To100(id, 2);
		}
		return dtcenvalue;
	}
	
	/**
	 * Uses judge 3, so the result is the matched entry's getnumber. The 80/100 test comes first
	 * here, unlike the other two lookups, but the branches never overlap, so the order does not
	 * change the result.
	 */
	public String getSourceCalculate(int pin, String chipID, String id){
		
		String number = "";
		
		if (pin == 80 || pin == 100){
			number = getSource80To100(id, 3);
		} 
		else if (pin == 30 || pin == 32 || pin == 36){
			number = getSource30To36(chipID, id, 3);
		}
		else if (pin == 40 || pin == 44){
			number = getSource40To44(chipID, id, 3);
		}
		else if (pin == 48 || pin == 52){
			number = getSource48To52(chipID, id, 3);
		}
		else if (pin == 64){
			number = getSource64(chipID, id, 3);			
		}
		return number;
	}
	/**
	 * Has no body because the 39 addsource fields are set by their initializers. Each instance
	 * therefore owns its own set of Dtcen objects.
	 */
	public G14DtcenValueSource(){
	}

	//register value
	public final static String DTCENREVALUE00 = "_40_DTC_INT0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE01 = "_20_DTC_INT1_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE02 = "_10_DTC_INT2_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE03 = "_08_DTC_INT3_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE04 = "_04_DTC_INT4_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE05 = "_02_DTC_INT5_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE06 = "_20_DTC_AD_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE07 = "_10_DTC_UART0R_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE08 = "_08_DTC_UART0T_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE09 = "_04_DTC_UART1R_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE010 = "_02_DTC_UART1T_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE011 = "_01_DTC_UART2R_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE012 = "_80_DTC_UART2T_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE013 = "_10_DTC_TAU00_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE014 = "_08_DTC_TAU01_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE015 = "_04_DTC_TAU02_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE016 = "_02_DTC_TAU03_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE017 = "_10_DTC_TMRDA0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE018 = "_08_DTC_TMRDB0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE019 = "_04_DTC_TMRDC0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE020 = "_02_DTC_TMRDD0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE021 = "_01_DTC_TMRDA1_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE022 = "_80_DTC_TMRDB1_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE023 = "_40_DTC_TMRDC1_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE024 = "_20_DTC_TMRDD1_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE025 = "_10_DTC_TMRGA_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE026 = "_08_DTC_TMRGB_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE027 = "_04_DTC_TMRJ0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE028 = "_02_DTC_CMP0_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE029 = "_01_DTC_CMP1_ACTIVATION_ENABLE";
	
	/**
	 * Constants for sources that appear in only some lists: 16 is added from the 40 to 44 pin
	 * lists upward, 26 from 48 to 52 upward, 37 from 64 upward, and the 4xx ones only in the 80 to
	 * 100 list.
	 */
	public final static String DTCENREVALUE16 = "_40_DTC_KEY_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE26 = "_01_DTC_INT6_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE37 = "_80_DTC_INT7_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE416 = "_40_DTC_UART3R_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE417 = "_20_DTC_UART3T_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE422 = "_01_DTC_TAU10_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE423 = "_80_DTC_TAU11_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE424 = "_40_DTC_TAU12_ACTIVATION_ENABLE";
	public final static String DTCENREVALUE425 = "_20_DTC_TAU13_ACTIVATION_ENABLE";
	
	/**
	 * The second constructor argument runs from 1 to 39 in exactly the order register80To100 adds
	 * these entries. Each field is shared by reference across every list this instance builds.
	 */
	Dtcen addsource00 = new Dtcen("06", 1, G14DtcenValueSource.DTCENREVALUE00);
	Dtcen addsource01 = new Dtcen("05", 2, G14DtcenValueSource.DTCENREVALUE01);
	Dtcen addsource02 = new Dtcen("04", 3, G14DtcenValueSource.DTCENREVALUE02);
	Dtcen addsource03 = new Dtcen("03", 4, G14DtcenValueSource.DTCENREVALUE03);
	Dtcen addsource04 = new Dtcen("02", 5, G14DtcenValueSource.DTCENREVALUE04);
	Dtcen addsource05 = new Dtcen("01", 6, G14DtcenValueSource.DTCENREVALUE05);
	Dtcen addsource06 = new Dtcen("15", 10, G14DtcenValueSource.DTCENREVALUE06);
	Dtcen addsource07 = new Dtcen("14", 11, G14DtcenValueSource.DTCENREVALUE07);
	Dtcen addsource08 = new Dtcen("13", 12, G14DtcenValueSource.DTCENREVALUE08);
	Dtcen addsource09 = new Dtcen("12", 13, G14DtcenValueSource.DTCENREVALUE09);
	Dtcen addsource010 = new Dtcen("11", 14, G14DtcenValueSource.DTCENREVALUE010);
	Dtcen addsource011 = new Dtcen("10", 15, G14DtcenValueSource.DTCENREVALUE011);
	Dtcen addsource012 = new Dtcen("27", 16, G14DtcenValueSource.DTCENREVALUE012);
	Dtcen addsource013 = new Dtcen("24", 19, G14DtcenValueSource.DTCENREVALUE013);
	Dtcen addsource014 = new Dtcen("23", 20, G14DtcenValueSource.DTCENREVALUE014);
	Dtcen addsource015 = new Dtcen("22", 21, G14DtcenValueSource.DTCENREVALUE015);
	Dtcen addsource016 = new Dtcen("21", 22, G14DtcenValueSource.DTCENREVALUE016);
	Dtcen addsource017 = new Dtcen("34", 27, G14DtcenValueSource.DTCENREVALUE017);
	Dtcen addsource018 = new Dtcen("33", 28, G14DtcenValueSource.DTCENREVALUE018);
	Dtcen addsource019 = new Dtcen("32", 29, G14DtcenValueSource.DTCENREVALUE019);
	Dtcen addsource020 = new Dtcen("31", 30, G14DtcenValueSource.DTCENREVALUE020);
	Dtcen addsource021 = new Dtcen("30", 31, G14DtcenValueSource.DTCENREVALUE021);
	Dtcen addsource022 = new Dtcen("47", 32, G14DtcenValueSource.DTCENREVALUE022);
	Dtcen addsource023 = new Dtcen("46", 33, G14DtcenValueSource.DTCENREVALUE023);
	Dtcen addsource024 = new Dtcen("45", 34, G14DtcenValueSource.DTCENREVALUE024);
	Dtcen addsource025 = new Dtcen("44", 35, G14DtcenValueSource.DTCENREVALUE025);
	Dtcen addsource026 = new Dtcen("43", 36, G14DtcenValueSource.DTCENREVALUE026);
	Dtcen addsource027 = new Dtcen("42", 37, G14DtcenValueSource.DTCENREVALUE027);
	Dtcen addsource028 = new Dtcen("41", 38, G14DtcenValueSource.DTCENREVALUE028);
	Dtcen addsource029 = new Dtcen("40", 39, G14DtcenValueSource.DTCENREVALUE029);
	/**
	 * These nine entries are declared after the main run, but the larger lists insert them in the
	 * middle. That is why their second arguments, 7 to 9 and 17 to 26, fall inside the range of
	 * the run above.
	 */
	Dtcen addsource16 = new Dtcen("16", 9, G14DtcenValueSource.DTCENREVALUE16);
	Dtcen addsource26 = new Dtcen("00", 7, G14DtcenValueSource.DTCENREVALUE26);
	Dtcen addsource37 = new Dtcen("17", 8, G14DtcenValueSource.DTCENREVALUE37);
	Dtcen addsource416 = new Dtcen("26", 17, G14DtcenValueSource.DTCENREVALUE416);
	Dtcen addsource417 = new Dtcen("25", 18, G14DtcenValueSource.DTCENREVALUE417);	
	Dtcen addsource422 = new Dtcen("20", 23, G14DtcenValueSource.DTCENREVALUE422);
	Dtcen addsource423 = new Dtcen("37", 24, G14DtcenValueSource.DTCENREVALUE423);
	Dtcen addsource424 = new Dtcen("36", 25, G14DtcenValueSource.DTCENREVALUE424);
	Dtcen addsource425 = new Dtcen("35", 26, G14DtcenValueSource.DTCENREVALUE425);
	
	/**
	 * Builds the 28-entry base list, addsource00 through addsource027, as a new ArrayList on each
	 * call, so the FG variant can append to a copy. Index i must describe the source at index i of
	 * G14SourceItems.getsource30To36ACDE, because valueget matches them by position.
	 */
	public List<Dtcen> register30To36ACDE(){
		List<Dtcen> register30To36ACDE = new ArrayList<Dtcen>();
		register30To36ACDE.add(addsource00);
		register30To36ACDE.add(addsource01);
		register30To36ACDE.add(addsource02);
		register30To36ACDE.add(addsource03);
		register30To36ACDE.add(addsource04);
		register30To36ACDE.add(addsource05);
		register30To36ACDE.add(addsource06);
		register30To36ACDE.add(addsource07);
		register30To36ACDE.add(addsource08);
		register30To36ACDE.add(addsource09);
		register30To36ACDE.add(addsource010);
		register30To36ACDE.add(addsource011);
		register30To36ACDE.add(addsource012);
		register30To36ACDE.add(addsource013);
		register30To36ACDE.add(addsource014);
		register30To36ACDE.add(addsource015);
		register30To36ACDE.add(addsource016);
		register30To36ACDE.add(addsource017);
		register30To36ACDE.add(addsource018);
		register30To36ACDE.add(addsource019);
		register30To36ACDE.add(addsource020);
		register30To36ACDE.add(addsource021);
		register30To36ACDE.add(addsource022);
		register30To36ACDE.add(addsource023);
		register30To36ACDE.add(addsource024);
		register30To36ACDE.add(addsource025);
		register30To36ACDE.add(addsource026);
		register30To36ACDE.add(addsource027);		
		return register30To36ACDE;
	}
	
	public List<Dtcen> register30To36FG(){
		// Copies the base list so that the first 28 positions stay identical to the ACDE list. The
		// two appended entries then land at indices 28 and 29, giving 30 entries.
		List<Dtcen> register30To36FG = new ArrayList<Dtcen>(register30To36ACDE());
		register30To36FG.add(addsource028);
		register30To36FG.add(addsource029);		
		return register30To36FG;
	}
	
	/**
	 * Same as the 30 to 36 pin base list except that addsource16 is inserted at index 6. Every
	 * later entry therefore sits one index further along, for 29 entries in all.
	 */
	private List<Dtcen> register40To44ACDE(){
		List<Dtcen> register40To44ACDE = new ArrayList<Dtcen>();
		register40To44ACDE.add(addsource00);
		register40To44ACDE.add(addsource01);
		register40To44ACDE.add(addsource02);
		register40To44ACDE.add(addsource03);
		register40To44ACDE.add(addsource04);
		register40To44ACDE.add(addsource05);
		register40To44ACDE.add(addsource16);
		register40To44ACDE.add(addsource06);
		register40To44ACDE.add(addsource07);
		register40To44ACDE.add(addsource08);
		register40To44ACDE.add(addsource09);
		register40To44ACDE.add(addsource010);
		register40To44ACDE.add(addsource011);
		register40To44ACDE.add(addsource012);
		register40To44ACDE.add(addsource013);
		register40To44ACDE.add(addsource014);
		register40To44ACDE.add(addsource015);
		register40To44ACDE.add(addsource016);
		register40To44ACDE.add(addsource017);
		register40To44ACDE.add(addsource018);
		register40To44ACDE.add(addsource019);
		register40To44ACDE.add(addsource020);
		register40To44ACDE.add(addsource021);
		register40To44ACDE.add(addsource022);
		register40To44ACDE.add(addsource023);
		register40To44ACDE.add(addsource024);
		register40To44ACDE.add(addsource025);
		register40To44ACDE.add(addsource026);
		register40To44ACDE.add(addsource027);
		return register40To44ACDE;
	}
	
	public List<Dtcen> register40To44FGHJ(){
		// Copies the 29-entry base list and appends addsource028 at index 29 and addsource029 at
		// index 30, giving 31 entries.
		List<Dtcen> register40To44FGHJ = new ArrayList<Dtcen>(register40To44ACDE());
		register40To44FGHJ.add(addsource028);
		register40To44FGHJ.add(addsource029);		
		return register40To44FGHJ;
	}
	
	
	/**
	 * Inserts addsource26 at index 6 and addsource16 at index 7, ahead of the shared run, for 30
	 * entries. The G14SourceItems array for 48 to 52 pins must follow the same order.
	 */
	private List<Dtcen> register48To52ACDE(){
		List<Dtcen> register48To52ACDE = new ArrayList<Dtcen>();
		register48To52ACDE.add(addsource00);
		register48To52ACDE.add(addsource01);
		register48To52ACDE.add(addsource02);
		register48To52ACDE.add(addsource03);
		register48To52ACDE.add(addsource04);
		register48To52ACDE.add(addsource05);
		register48To52ACDE.add(addsource26);
		register48To52ACDE.add(addsource16);
		register48To52ACDE.add(addsource06);
		register48To52ACDE.add(addsource07);
		register48To52ACDE.add(addsource08);
		register48To52ACDE.add(addsource09);
		register48To52ACDE.add(addsource010);
		register48To52ACDE.add(addsource011);
		register48To52ACDE.add(addsource012);
		register48To52ACDE.add(addsource013);
		register48To52ACDE.add(addsource014);
		register48To52ACDE.add(addsource015);
		register48To52ACDE.add(addsource016);
		register48To52ACDE.add(addsource017);
		register48To52ACDE.add(addsource018);
		register48To52ACDE.add(addsource019);
		register48To52ACDE.add(addsource020);
		register48To52ACDE.add(addsource021);
		register48To52ACDE.add(addsource022);
		register48To52ACDE.add(addsource023);
		register48To52ACDE.add(addsource024);
		register48To52ACDE.add(addsource025);
		register48To52ACDE.add(addsource026);
		register48To52ACDE.add(addsource027);
		return register48To52ACDE;
	}
	
	public List<Dtcen> register48To52FGHJKL(){
		// Appends the two extra entries at indices 30 and 31 of a copy of the base list, giving 32
		// entries.
		List<Dtcen> register48To52FGHJKL = new ArrayList<Dtcen>(register48To52ACDE());
		register48To52FGHJKL.add(addsource028);
		register48To52FGHJKL.add(addsource029);		
		return register48To52FGHJKL;
	}
	
	/**
	 * Places addsource26, addsource37 and addsource16 at indices 6 to 8, so the shared run from
	 * addsource06 starts at index 9. There are 31 entries.
	 */
	private List<Dtcen> register64CDE(){
		List<Dtcen> register64CDE = new ArrayList<Dtcen>();
		register64CDE.add(addsource00);
		register64CDE.add(addsource01);
		register64CDE.add(addsource02);
		register64CDE.add(addsource03);
		register64CDE.add(addsource04);
		register64CDE.add(addsource05);
		register64CDE.add(addsource26);
		register64CDE.add(addsource37);
		register64CDE.add(addsource16);
		register64CDE.add(addsource06);
		register64CDE.add(addsource07);
		register64CDE.add(addsource08);
		register64CDE.add(addsource09);
		register64CDE.add(addsource010);
		register64CDE.add(addsource011);
		register64CDE.add(addsource012);
		register64CDE.add(addsource013);
		register64CDE.add(addsource014);
		register64CDE.add(addsource015);
		register64CDE.add(addsource016);
		register64CDE.add(addsource017);
		register64CDE.add(addsource018);
		register64CDE.add(addsource019);
		register64CDE.add(addsource020);
		register64CDE.add(addsource021);
		register64CDE.add(addsource022);
		register64CDE.add(addsource023);
		register64CDE.add(addsource024);
		register64CDE.add(addsource025);
		register64CDE.add(addsource026);
		register64CDE.add(addsource027);
 		return register64CDE;
	}
	
	private List<Dtcen> register64FGHJKL(){
		// Copies the 31-entry CDE list and appends two entries at indices 31 and 32, giving 33
		// entries.
		List<Dtcen> register64FGHJKL = new ArrayList<Dtcen>(register64CDE());
		register64FGHJKL.add(addsource028);
		register64FGHJKL.add(addsource029);
		return register64FGHJKL;
	}
	
	
	/**
	 * The only list with addsource416, 417 and 422 to 425, and the only one that includes
	 * addsource028 and 029 without a chip-ID split. Its 39 entries follow the second constructor
	 * argument from 1 to 39, so position i holds the entry built with i plus 1.
	 */
	private List<Dtcen> register80To100(){
		List<Dtcen> register80To100 = new ArrayList<Dtcen>();
		register80To100.add(addsource00);
		register80To100.add(addsource01);
		register80To100.add(addsource02);
		register80To100.add(addsource03);
		register80To100.add(addsource04);
		register80To100.add(addsource05);
		register80To100.add(addsource26);
		register80To100.add(addsource37);
		register80To100.add(addsource16);
		register80To100.add(addsource06);
		register80To100.add(addsource07);
		register80To100.add(addsource08);
		register80To100.add(addsource09);
		register80To100.add(addsource010);
		register80To100.add(addsource011);
		register80To100.add(addsource012);
		register80To100.add(addsource416);
		register80To100.add(addsource417);
		register80To100.add(addsource013);
		register80To100.add(addsource014);
		register80To100.add(addsource015);
		register80To100.add(addsource016);
		register80To100.add(addsource422);
		register80To100.add(addsource423);
		register80To100.add(addsource424);
		register80To100.add(addsource425);
		register80To100.add(addsource017);
		register80To100.add(addsource018);
		register80To100.add(addsource019);
		register80To100.add(addsource020);
		register80To100.add(addsource021);
		register80To100.add(addsource022);
		register80To100.add(addsource023);
		register80To100.add(addsource024);
		register80To100.add(addsource025);
		register80To100.add(addsource026);
		register80To100.add(addsource027);
		register80To100.add(addsource028);	
		register80To100.add(addsource029);
		return register80To100;
	}
	
	/**
	 * Look up the DTCEN entry whose source id matches the given id
	 * @param source the DTCEN entries, in the same order as allIds
	 * @param allIds the source array
	 * @param judge 1 for the register address, 2 for the register value, 3 for the number
	 * @param id the source id to look up
	 * @return the selected information, or "" if not found
	 */
	private String valueget(List<Dtcen> source, String[] allIds, int judge, String id){
		String value = "";
		String valueRe = "";
		String dtcenvalue = "";
		String number = "";
		
		// Copies each entry's three getter results into parallel lists, so index i of each list
		// describes the same Dtcen.
		List<String> listRe = new ArrayList<String>();
		List<String> listvalue = new ArrayList<String>();
		List<String> listnumber = new ArrayList<String>();
		for (Dtcen dtc : source) {
			listRe.add(dtc.getdtcenregister());
			listnumber.add(dtc.getnumber());
			listvalue.add(dtc.getdtcenvalue());
		}
		
		// The loop runs over the size of source, not allIds, so allIds needs at least that many
		// elements, and each element must be non-null because equals is called on it. With no
		// break, duplicate ids resolve to the last matching index. An unmatched id, including
		// null, leaves all three values empty. For example, with the 40 to 44 pin ACDE list, an id
		// equal to allIds[6] selects addsource16, because that list puts addsource16 at index 6.
		for (int i=0; i<listRe.size(); i++) {
			if (allIds[i].equals(id)) {
				valueRe = listRe.get(i);
				dtcenvalue = listvalue.get(i);
				number = listnumber.get(i);
			}
		}
		// Any judge other than 1, 2 or 3 returns the empty string even when the id was found.
		if (judge==1){
			value = valueRe;
		}
		else if (judge == 2){
			value = dtcenvalue;
		}
		else if (judge == 3){
			value = number;
		}
		return value;
	}

	//get the DTCEN register information which allocate for the source value
	private String getSource30To36(String chipID, String id, int judge){
		String value = "";
		// Six exact, case-sensitive chip IDs select the 30-entry FG pairing. Any other non-null
		// chipID, including an unknown one, falls back to the 28-entry ACDE pairing.
		if (chipID.equals("R5F104AF") || chipID.equals("R5F104AG")
				|| chipID.equals("R5F104BF") || chipID.equals("R5F104BG")
				|| chipID.equals("R5F104CF") || chipID.equals("R5F104CG")) {
			// The id array and the entry list must come from the same variant. Mixing an FG array
			// with an ACDE list would pair ids with entries at the wrong indices.
			String[] allIds = G14SourceItems.getsource30To36FG();
			List<Dtcen> source = register30To36FG();
			value = valueget(source, allIds, judge, id);
		} else {
			String[] allIds = G14SourceItems.getsource30To36ACDE();
			List<Dtcen> source = register30To36ACDE();
			value = valueget(source, allIds, judge, id);
		}
		return value;
	}
	
	//get the DTCEN register information which allocate for the source value
	private String getSource40To44(String chipID, String id, int judge){
		String value = "";
		// Seven chip IDs select the 31-entry FGHJ pairing, and every other chip ID gets the
		// 29-entry ACDE pairing. A chip like R5F104EA therefore gets no result for either of the
		// two appended sources.
		if (chipID.equals("R5F104EF") || chipID.equals("R5F104EG")
				|| chipID.equals("R5F104EH") || chipID.equals("R5F104FF")
				|| chipID.equals("R5F104FG") || chipID.equals("R5F104FH") 
				|| chipID.equals("R5F104FJ")) {
			String[] allIds = G14SourceItems.getsource40To44FGHJ();
			List<Dtcen> source = register40To44FGHJ();
			value = valueget(source, allIds, judge, id);
		} else {
			String[] allIds = G14SourceItems.getsource40To44ACDE();
			List<Dtcen> source = register40To44ACDE();
			value = valueget(source, allIds, judge, id);
		}
		return value;
	}
	
	//get the DTCEN register information which allocate for the source value
	private String getSource48To52(String chipID, String id, int judge){
		String value = "";
		// Twelve chip IDs, from the G and J groups, select the 32-entry FGHJKL pairing. Any other
		// chip ID gets the 30-entry ACDE pairing.
		if (chipID.equals("R5F104GF") || chipID.equals("R5F104GG")
				|| chipID.equals("R5F104GH") || chipID.equals("R5F104GJ")
				|| chipID.equals("R5F104GK") || chipID.equals("R5F104GL")
				|| chipID.equals("R5F104JF") || chipID.equals("R5F104JG")
				|| chipID.equals("R5F104JH") || chipID.equals("R5F104JJ")
				|| chipID.equals("R5F104JK") || chipID.equals("R5F104JL")) {
			String[] allIds = G14SourceItems.getsource48To52FGHJKL();
			List<Dtcen> source = register48To52FGHJKL();
			value = valueget(source, allIds, judge, id);
		} else {
			String[] allIds = G14SourceItems.getsource48To52ACDE();
			List<Dtcen> source = register48To52ACDE();
			value = valueget(source, allIds, judge, id);
		}
		return value;
	}
	
	//get the DTCEN register information which allocate for the source value
	private String getSource64(String chipID, String id, int judge){
		String value = "";
		// Six chip IDs select the 33-entry FGHJKL pairing, and every other chip ID falls back to
		// the 31-entry CDE list.
		if (chipID.equals("R5F104LF") || chipID.equals("R5F104LG")
				|| chipID.equals("R5F104LH") || chipID.equals("R5F104LJ")
				|| chipID.equals("R5F104LK") || chipID.equals("R5F104LL")) {
			String[] allIds = G14SourceItems.getsource64To64FGHJKL();
			List<Dtcen> source = register64FGHJKL();
			value = valueget(source, allIds, judge, id);
		} else {
			String[] allIds = G14SourceItems.getsource64To64CDE();
			List<Dtcen> source = register64CDE();
			value = valueget(source, allIds, judge, id);
		}
		return value;
	}
	
	//get the DTCEN register information which allocate for the source value
	private String getSource80To100(String id, int judge){
		String value = "";
		// Uses the getsource80To128 array for both 80 and 100 pins and pairs it with the 39-entry
		// list. There is no chip-ID branch, so every chip with these pin counts sees the same
		// entries.
		String[] allIds = G14SourceItems.getsource80To128();
		List<Dtcen> source = register80To100();
		value = valueget(source, allIds, judge, id);
		return value;
	}

}
