/*
 * Works out which of 39 segment options, seg0 to seg38, a device offers, and masks the rest in an
 * option source. The constructor reads the group and pin count from the allocatable through
 * DisplayUtility and joins them into a device key. segIsValid then uses that key to pick one
 * pin-count method, which sets the segment flags. maskOptions reads those flags and masks each
 * option whose flag is false. The flags are the only shared state, so masking reflects whichever
 * pin method ran last, and a key that matches none of the five cases leaves all flags true and
 * masks nothing.
 */
package com.velrator.cg.components.display.lcd.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.display.DisplayUtility;

public class L12SegMaskUtility {
	/**
	 * One flag per segment option, seg0 to seg38; true keeps the option of the same name and false
	 * makes segMaskOption mask it. All start true, which is also the state kept for an
	 * unrecognised device key.
	 */
	private boolean	seg0	= true;
	private boolean	seg1	= true;
	private boolean	seg2	= true;
	private boolean	seg3	= true;
	private boolean	seg4	= true;
	private boolean	seg5	= true;
	private boolean	seg6	= true;
	private boolean	seg7	= true;
	private boolean	seg8	= true;
	private boolean	seg9	= true;
	private boolean	seg10	= true;
	private boolean	seg11	= true;
	private boolean	seg12	= true;
	private boolean	seg13	= true;
	private boolean	seg14	= true;
	private boolean	seg15	= true;
	private boolean	seg16	= true;
	private boolean	seg17	= true;
	private boolean	seg18	= true;
	private boolean	seg19	= true;
	private boolean	seg20	= true;
	private boolean	seg21	= true;
	private boolean	seg22	= true;
	private boolean	seg23	= true;
	private boolean	seg24	= true;
	private boolean	seg25	= true;
	private boolean	seg26	= true;
	private boolean	seg27	= true;
	private boolean	seg28	= true;
	private boolean	seg29	= true;
	private boolean	seg30	= true;
	private boolean	seg31	= true;
	private boolean	seg32	= true;
	private boolean	seg33	= true;
	private boolean	seg34	= true;
	private boolean	seg35	= true;
	private boolean	seg36	= true;
	private boolean	seg37	= true;
	private boolean	seg38	= true;

	/**
	 * Used only to build mcuName, where segIsValid recognises the counts 32, 44, 48, 52 and 64.
	 */
	private int		pinCount;
	

	private String group;			//MCU group name 

	private String mcuName;			// MCU name 
	
	public L12SegMaskUtility(Allocatable alloc) {
		//get Group
		group = DisplayUtility.getGroup(alloc);
		//get Pin Count
		pinCount = DisplayUtility.getPincount(alloc);
		
		// This is the key compared in segIsValid; for example, group RL78L12 with pinCount 44
		// gives RL78L12_44pin, which selects segIsVisable44pin.
		mcuName = group + "_"+ pinCount + "pin";
		
		// Must run after mcuName is set, since segIsValid reads only that key; the flags are
		// therefore fixed before any caller can reach maskOptions.
		segIsValid();
	}

	/**
	 * Can be called on any number of sources; it only ever masks, never unmasks, so options left
	 * visible keep whatever state the source already had.
	 */
	public void maskOptions(AllocatableOptionSource source) {
		// mask segment functions' item options
		segMaskOption(source);
	}
	
	/*
	 * mask segment functions' item options
	 */
	private void segMaskOption(AllocatableOptionSource source) {
		// Each check maps flag segN to the option string segN, so a new segment needs a field, a
		// line here and an assignment in every pin method. Flags that are true cause no call at
		// all.
		if (!seg0) DisplayUtility.maskOption(source, "seg0");
		if (!seg1) DisplayUtility.maskOption(source, "seg1");
		if (!seg2) DisplayUtility.maskOption(source, "seg2");
		if (!seg3) DisplayUtility.maskOption(source, "seg3");
		if (!seg4) DisplayUtility.maskOption(source, "seg4");
		if (!seg5) DisplayUtility.maskOption(source, "seg5");
		if (!seg6) DisplayUtility.maskOption(source, "seg6");
		if (!seg7) DisplayUtility.maskOption(source, "seg7");
		if (!seg8) DisplayUtility.maskOption(source, "seg8");
		if (!seg9) DisplayUtility.maskOption(source, "seg9");
		if (!seg10) DisplayUtility.maskOption(source, "seg10");
		if (!seg11) DisplayUtility.maskOption(source, "seg11");
		if (!seg12) DisplayUtility.maskOption(source, "seg12");
		if (!seg13) DisplayUtility.maskOption(source, "seg13");
		if (!seg14) DisplayUtility.maskOption(source, "seg14");
		if (!seg15) DisplayUtility.maskOption(source, "seg15");
		if (!seg16) DisplayUtility.maskOption(source, "seg16");
		if (!seg17) DisplayUtility.maskOption(source, "seg17");
		if (!seg18) DisplayUtility.maskOption(source, "seg18");
		if (!seg19) DisplayUtility.maskOption(source, "seg19");
		if (!seg20) DisplayUtility.maskOption(source, "seg20");
		if (!seg21) DisplayUtility.maskOption(source, "seg21");
		if (!seg22) DisplayUtility.maskOption(source, "seg22");
		if (!seg23) DisplayUtility.maskOption(source, "seg23");
		if (!seg24) DisplayUtility.maskOption(source, "seg24");
		if (!seg25) DisplayUtility.maskOption(source, "seg25");
		if (!seg26) DisplayUtility.maskOption(source, "seg26");
		if (!seg27) DisplayUtility.maskOption(source, "seg27");
		if (!seg28) DisplayUtility.maskOption(source, "seg28");
		if (!seg29) DisplayUtility.maskOption(source, "seg29");
		if (!seg30) DisplayUtility.maskOption(source, "seg30");
		if (!seg31) DisplayUtility.maskOption(source, "seg31");
		if (!seg32) DisplayUtility.maskOption(source, "seg32");
		if (!seg33) DisplayUtility.maskOption(source, "seg33");
		if (!seg34) DisplayUtility.maskOption(source, "seg34");
		if (!seg35) DisplayUtility.maskOption(source, "seg35");
		if (!seg36) DisplayUtility.maskOption(source, "seg36");
		if (!seg37) DisplayUtility.maskOption(source, "seg37");
		if (!seg38) DisplayUtility.maskOption(source, "seg38");
	}
	
	private void segIsValid(){
		// The matches are exact and case-sensitive; another group, or an unlisted pin count such
		// as 40, runs no method, so all 39 flags stay true.
		if ("RL78L12_32pin".equals(mcuName)){
			segIsVisable32pin();
		}else if("RL78L12_44pin".equals(mcuName)){
			segIsVisable44pin();
		}else if("RL78L12_48pin".equals(mcuName)){
			segIsVisable48pin();			
		}else if("RL78L12_52pin".equals(mcuName)){
			segIsVisable52pin();				
		}else if("RL78L12_64pin".equals(mcuName)){
			segIsVisable64pin();		
		}
	}
	
	
	// 32 pin ok
	public void segIsVisable32pin(){
		// remove not exist pin from mcu.
		seg1 = false;
		// This method assigns all 39 flags, 26 false and 13 true, so its outcome depends neither
		// on the starting values nor on a pin method called earlier.
		seg2 = false;
		seg3 = false;
		seg7 = false;
		seg8 = false;
		seg9 = false;
		seg10 = false;
		seg11 = false;
		seg12 = false;
		seg13 = false;
		seg14 = false;
		seg15 = false;
		seg16 = false;
		seg17 = false;
		seg18 = false;
		seg22 = false;
		seg23 = false;
		seg24 = false;		
		seg25 = false;
		seg26 = false;
		seg33 = false;
		seg34 = false;
		seg35 = false;
		seg36 = false;
		seg37 = false;
		seg38 = false;

		// segment pin ok.
		seg0 = true;
		seg4 = true;
		seg5 = true;
		seg6 = true;
		seg19 = true;
		seg20 = true;
		seg21 = true;
		seg27 = true;
		seg28 = true;
		seg29 = true;
		seg30 = true;
		seg31 = true;
		seg32 = true;
	}
	
	// 44 pin ok
	public void segIsVisable44pin(){
		// remove not exist pin from mcu.
		seg7 = false;
		// Assigns all 39 flags: 17 are cleared and 22 are kept, namely seg0 to seg6, seg17 to
		// seg21 and seg25 to seg34.
		seg8 = false;
		seg9 = false;
		seg10 = false;
		seg11 = false;
		seg12 = false;
		seg13 = false;
		seg14 = false;
		seg15 = false;
		seg16 = false;
		seg22 = false;
		seg23 = false;
		seg24 = false;		
		seg35 = false;
		seg36 = false;
		seg37 = false;
		seg38 = false;

		// segment pin ok.
		seg0 = true;
		seg1 = true;
		seg2 = true;
		seg3 = true;
		seg4 = true;
		seg5 = true;
		seg6 = true;
		seg17 = true;
		seg18 = true;
		seg19 = true;
		seg20 = true;
		seg21 = true;
		seg25 = true;
		seg26 = true;

		seg27 = true;
		seg28 = true;
		seg29 = true;
		seg30 = true;
		seg31 = true;
		seg32 = true;
		seg33 = true;
		seg34 = true;
	}
	
	// 48 pin ok
	public void segIsVisable48pin(){
		// remove not exist pin from mcu.
		seg8 = false;
		// Assigns all 39 flags: 13 are cleared and 26 are kept; compared with the 44-pin case,
		// this keeps seg7, seg16, seg24 and seg35 as well.
		seg9 = false;
		seg10 = false;
		seg11 = false;
		seg12 = false;
		seg13 = false;
		seg14 = false;
		seg15 = false;
		seg22 = false;
		seg23 = false;
		seg36 = false;
		seg37 = false;
		seg38 = false;

		// segment pin ok.
		seg0 = true;
		seg1 = true;
		seg2 = true;
		seg3 = true;
		seg4 = true;
		seg5 = true;
		seg6 = true;
		seg7 = true;
		seg16 = true;
		seg17 = true;
		seg18 = true;
		seg19 = true;
		seg20 = true;
		seg21 = true;
		seg24 = true;

		seg25 = true;
		seg26 = true;
		seg27 = true;
		seg28 = true;
		seg29 = true;
		seg30 = true;
		seg31 = true;
		seg32 = true;
		seg33 = true;
		seg34 = true;
		seg35 = true;
	}
	
	// 52 pin ok
	public void segIsVisable52pin(){
		// remove not exist pin from mcu.
		seg9 = false;
		// Assigns all 39 flags: 9 are cleared and 30 are kept; compared with the 48-pin case, this
		// keeps seg8, seg15, seg23 and seg36 as well.
		seg10 = false;
		seg11 = false;
		seg12 = false;
		seg13 = false;
		seg14 = false;
		seg22 = false;
		seg37 = false;
		seg38 = false;

		// segment pin ok.
		seg0 = true;
		seg1 = true;
		seg2 = true;
		seg3 = true;
		seg4 = true;
		seg5 = true;
		seg6 = true;
		seg7 = true;
		seg8 = true;
		seg15 = true;
		seg16 = true;
		seg17 = true;
		seg18 = true;
		seg19 = true;
		seg20 = true;
		seg21 = true;
		seg23 = true;

		seg24 = true;
		seg25 = true;
		seg26 = true;
		seg27 = true;
		seg28 = true;
		seg29 = true;
		seg30 = true;
		seg31 = true;
		seg32 = true;
		seg33 = true;
		seg34 = true;
		seg35 = true;
		seg36 = true;
	}
	// 64 pin ok
	public void segIsVisable64pin(){
		// segment pin ok.
		seg0 = true;
		// Sets all 39 flags true, so nothing is masked; on a fresh object this matches the
		// defaults, but after another pin method it restores every option.
		seg1 = true;
		seg2 = true;
		seg3 = true;
		seg4 = true;
		seg5 = true;
		seg6 = true;
		seg7 = true;
		seg8 = true;
		seg9 = true;
		seg10 = true;
		seg11 = true;
		seg12 = true;
		seg13 = true;
		seg14 = true;
		seg15 = true;
		seg16 = true;
		seg17 = true;
		seg18 = true;
		seg19 = true;
		seg20 = true;
		seg21 = true;
		seg22 = true;
		seg23 = true;

		seg24 = true;
		seg25 = true;
		seg26 = true;
		seg27 = true;
		seg28 = true;
		seg29 = true;
		seg30 = true;
		seg31 = true;
		seg32 = true;
		seg33 = true;
		seg34 = true;
		seg35 = true;
		seg36 = true;
		seg37 = true;
		seg38 = true;
	}
}
