/*
 * Decides which of the segment options seg0 through seg50 to hide, based on the device pin count,
 * and then hides them in an option source. The constructor reads the pin count from the given
 * Allocatable and applies one of two rules to the 51 flags. A 64-pin device clears 15 flags; any
 * other count keeps all of them set. maskOptions then calls DisplayUtility.maskOption with the id
 * "segN" for each flag that is false. Only maskOptions reads the flags, so a public segIsVisable
 * call changes the result only if it runs before maskOptions.
 */
package com.velrator.cg.components.display.lcd.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.display.DisplayUtility;

public class L13SegMaskUtility {

  /**
   * Each flag segN maps to the option id "segN". True leaves that option alone, and false makes
   * maskOptions hide it.
   */
  private boolean seg0;
  private boolean seg1;
  private boolean seg2;
  private boolean seg3;
  private boolean seg4;
  private boolean seg5;
  private boolean seg6;
  private boolean seg7;
  private boolean seg8;
  private boolean seg9;
  private boolean seg10;
  private boolean seg11;
  private boolean seg12;
  private boolean seg13;
  private boolean seg14;
  private boolean seg15;
  private boolean seg16;
  private boolean seg17;
  private boolean seg18;
  private boolean seg19;
  private boolean seg20;
  private boolean seg21;
  private boolean seg22;
  private boolean seg23;
  private boolean seg24;
  private boolean seg25;
  private boolean seg26;
  private boolean seg27;
  private boolean seg28;
  private boolean seg29;
  private boolean seg30;
  private boolean seg31;
  private boolean seg32;
  private boolean seg33;
  private boolean seg34;
  private boolean seg35;
  private boolean seg36;
  private boolean seg37;
  private boolean seg38;
  private boolean seg39;
  private boolean seg40;
  private boolean seg41;
  private boolean seg42;
  private boolean seg43;
  private boolean seg44;
  private boolean seg45;
  private boolean seg46;
  private boolean seg47;
  private boolean seg48;
  private boolean seg49;
  private boolean seg50;
  /**
   * Read once in the constructor; only the exact value 64 changes which segments are hidden.
   */
  private int pinCount;
  /**
   * The pin count is taken from alloc by DisplayUtility.getPincount, and the flags are fixed
   * before the constructor returns.
   */
  public L13SegMaskUtility(Allocatable alloc) {
    // These starting values last only until segIsValid runs below, because each of its two rules
    // assigns every one of the 51 flags again.
    seg0 = true;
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
    seg39 = true;
    seg40 = true;
    seg41 = true;
    seg42 = true;
    seg43 = true;
    seg44 = true;
    seg45 = true;
    seg46 = true;
    seg47 = true;
    seg48 = true;
    seg49 = true;
    seg50 = true;
    // This must come before segIsValid, which picks its rule from this field.
    this.pinCount =  DisplayUtility.getPincount(alloc);
	segIsValid();
  }
  
  /**
   * The check is exact equality. A pin count of 64 hides 15 segments; 48, 80 or any other value
   * takes the other branch and keeps all 51 visible.
   */
  private void segIsValid() {
    int capacity = pinCount;
    if(capacity==64){
    	segIsVisable64pin();
    	}else{
    		segIsVisableOther();
    	}
	}

  /**
   * Only hides options for false flags. A true flag leaves its option as it is, so this cannot
   * undo a mask applied earlier.
   */
  public void maskOptions(AllocatableOptionSource source) {
    segMaskOption(source);
    
  }

  /**
   * The flags are checked from seg0 to seg50, each on its own, so hiding one option never depends
   * on another flag.
   */
  private void segMaskOption(AllocatableOptionSource source) {
    if (!this.seg0) {
      DisplayUtility.maskOption(source, "seg0");
    }
    if (!this.seg1) {
        DisplayUtility.maskOption(source, "seg1");
    }
    if (!this.seg2) {
        DisplayUtility.maskOption(source, "seg2");
    }
    if (!this.seg3) {
        DisplayUtility.maskOption(source, "seg3");
    }
    if (!this.seg4) {
        DisplayUtility.maskOption(source, "seg4");
    }
    if (!this.seg5) {
        DisplayUtility.maskOption(source, "seg5");
    }
    if (!this.seg6) {
        DisplayUtility.maskOption(source, "seg6");
    }
    if (!this.seg7) {
        DisplayUtility.maskOption(source, "seg7");
    }
    if (!this.seg8) {
        DisplayUtility.maskOption(source, "seg8");
    }
    if (!this.seg9) {
        DisplayUtility.maskOption(source, "seg9");
    }
    if (!this.seg10) {
        DisplayUtility.maskOption(source, "seg10");
    }
    if (!this.seg11) {
        DisplayUtility.maskOption(source, "seg11");
    }
    if (!this.seg12) {
        DisplayUtility.maskOption(source, "seg12");
    }
    if (!this.seg13) {
        DisplayUtility.maskOption(source, "seg13");
    }
    if (!this.seg14) {
        DisplayUtility.maskOption(source, "seg14");
    }
    if (!this.seg15) {
        DisplayUtility.maskOption(source, "seg15");
    }
    if (!this.seg16) {
        DisplayUtility.maskOption(source, "seg16");
    }
    if (!this.seg17) {
        DisplayUtility.maskOption(source, "seg17");
    }
    if (!this.seg18) {
        DisplayUtility.maskOption(source, "seg18");
    }
    if (!this.seg19) {
        DisplayUtility.maskOption(source, "seg19");
    }
    if (!this.seg20) {
        DisplayUtility.maskOption(source, "seg20");
    }
    if (!this.seg21) {
        DisplayUtility.maskOption(source, "seg21");
    }
    if (!this.seg22) {
        DisplayUtility.maskOption(source, "seg22");
    }
    if (!this.seg23) {
        DisplayUtility.maskOption(source, "seg23");
    }
    if (!this.seg24) {
        DisplayUtility.maskOption(source, "seg24");
    }
    if (!this.seg25) {
        DisplayUtility.maskOption(source, "seg25");
    }
    if (!this.seg26) {
        DisplayUtility.maskOption(source, "seg26");
    }
    if (!this.seg27) {
        DisplayUtility.maskOption(source, "seg27");
    }
    if (!this.seg28) {
        DisplayUtility.maskOption(source, "seg28");
    }
    if (!this.seg29) {
        DisplayUtility.maskOption(source, "seg29");
    }
    if (!this.seg30) {
        DisplayUtility.maskOption(source, "seg30");
    }
    if (!this.seg31) {
        DisplayUtility.maskOption(source, "seg31");
    }
    if (!this.seg32) {
        DisplayUtility.maskOption(source, "seg32");
    }
    if (!this.seg33) {
        DisplayUtility.maskOption(source, "seg33");
    }
    if (!this.seg34) {
        DisplayUtility.maskOption(source, "seg34");
    }
    if (!this.seg35) {
        DisplayUtility.maskOption(source, "seg35");
    }
    if (!this.seg36) {
        DisplayUtility.maskOption(source, "seg36");
    }
    if (!this.seg37) {
        DisplayUtility.maskOption(source, "seg37");
    }
    if (!this.seg38) {
        DisplayUtility.maskOption(source, "seg38");
    }
    if (!this.seg39) {
        DisplayUtility.maskOption(source, "seg39");
    }
    if (!this.seg40) {
        DisplayUtility.maskOption(source, "seg40");
    }
    if (!this.seg41) {
        DisplayUtility.maskOption(source, "seg41");
    }
    if (!this.seg42) {
        DisplayUtility.maskOption(source, "seg42");
    }
    if (!this.seg43) {
        DisplayUtility.maskOption(source, "seg43");
    }
    if (!this.seg44) {
        DisplayUtility.maskOption(source, "seg44");
    }
    if (!this.seg45) {
        DisplayUtility.maskOption(source, "seg45");
    }
    if (!this.seg46) {
        DisplayUtility.maskOption(source, "seg46");
    }
    if (!this.seg47) {
        DisplayUtility.maskOption(source, "seg47");
    }
    if (!this.seg48) {
        DisplayUtility.maskOption(source, "seg48");
    }
    if (!this.seg49) {
        DisplayUtility.maskOption(source, "seg49");
    }
    if (!this.seg50) {
        DisplayUtility.maskOption(source, "seg50");
    }
  }

  /**
   * Hides seg4, seg5, seg9, seg10, seg13 to seg15, seg24 to seg28 and seg30 to seg32, which makes
   * 15 flags. Neighbors are not grouped: for example, seg29 stays visible between the hidden seg28
   * and seg30.
   */
  public void segIsVisable64pin() {
    this.seg4 = false;
	this.seg5 = false;
	this.seg9 = false;
	this.seg10 = false;
	this.seg13 = false;
	this.seg14 = false;
	this.seg15 = false;
	this.seg24 = false;
	this.seg25 = false;
	this.seg26 = false;
	this.seg27 = false;
	this.seg28 = false;
	this.seg30 = false;
	this.seg31 = false;
	this.seg32 = false;
	// The remaining 36 flags are set true explicitly, so calling this after segIsVisableOther or a
	// second time always gives the same state.
	this.seg0 = true;
	this.seg1 = true;
	this.seg2 = true;
	this.seg3 = true;
	this.seg6 = true;
	this.seg7 = true;
	this.seg8 = true;
	this.seg11 = true;
	this.seg12 = true;
	this.seg16 = true;
	this.seg17 = true;
	this.seg18 = true;
	this.seg19 = true;
	this.seg20 = true;
	this.seg21 = true;
	this.seg22 = true;
	this.seg23 = true;
	this.seg29 = true;
	this.seg33 = true;
	this.seg34 = true;
	this.seg35 = true;
	this.seg36 = true;
	this.seg37 = true;
	this.seg38 = true;
	this.seg39 = true;
	this.seg40 = true;
	this.seg41 = true;
	this.seg42 = true;
	this.seg43 = true;
	this.seg44 = true;
	this.seg45 = true;
	this.seg46 = true;
	this.seg47 = true;
	this.seg48 = true;
	this.seg49 = true;
	this.seg50 = true;
  }

  /**
   * Sets all 51 flags true. Because it is public, a caller can undo the 64-pin rule, but only if
   * it does so before maskOptions runs.
   */
  public void segIsVisableOther() {
	this.seg0 = true;
	this.seg1 = true;
	this.seg2 = true;
	this.seg3 = true;
	this.seg4 = true;
	this.seg5 = true;
	this.seg6 = true;
	this.seg7 = true;
	this.seg8 = true;
	this.seg9 = true;
	this.seg10 = true;
	this.seg11 = true;
	this.seg12 = true;
	this.seg13 = true;
	this.seg14 = true;
	this.seg15 = true;
	this.seg16 = true;
	this.seg17 = true;
	this.seg18 = true;
	this.seg19 = true;
	this.seg20 = true;
	this.seg21 = true;
	this.seg22 = true;
	this.seg23 = true;
	this.seg24 = true;
	this.seg25 = true;
	this.seg26 = true;
	this.seg27 = true;
	this.seg28 = true;
	this.seg29 = true;
	this.seg30 = true;
	this.seg31 = true;
	this.seg32 = true;
	this.seg33 = true;
	this.seg34 = true;
	this.seg35 = true;
	this.seg36 = true;
	this.seg37 = true;
	this.seg38 = true;
	this.seg39 = true;
	this.seg40 = true;
	this.seg41 = true;
	this.seg42 = true;
	this.seg43 = true;
	this.seg44 = true;
	this.seg45 = true;
	this.seg46 = true;
	this.seg47 = true;
	this.seg48 = true;
	this.seg49 = true;
	this.seg50 = true;
  }
}
