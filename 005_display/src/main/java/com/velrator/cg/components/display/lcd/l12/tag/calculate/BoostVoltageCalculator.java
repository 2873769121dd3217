/*
 * Picks the boost-voltage constant name for the generated code from two options of the
 * allocatable. The timeSlices option selects which table of vlc0Voltage items applies, and the
 * first active item in listed order decides the string. getValue keeps no state and reads the
 * option source on each call, so the result follows the current settings.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class BoostVoltageCalculator extends AbstractTagValueCalculator {

	public BoostVoltageCalculator(){
		
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		// The option source is reached through the tag's peers, and every later check reads
		// options through this one adapter.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Stays null unless a branch below assigns it, and null is what the caller receives for an
		// unmatched setting.
		String res = null;
		
		// The 4_3 and 3_3 time-slice settings share one table, so editing it changes the result
		// for both.
		if (optionSource.getOption("timeSlices").isActive("timeSlice4_3") 
			|| optionSource.getOption("timeSlices").isActive("timeSlice3_3") ){
		       	    	  
					   	 // The chain tests the sixteen items in ascending order and stops at the
					   	 // first active one. For example, with voltage3_45 active, res becomes
					   	 // "_07_LCD_BOOST_VOLTAGE_115V"; any unlisted item leaves res null.
					   	 if (optionSource.getOption("vlc0Voltage").isActive("voltage3_00"))
					   	 {
					   		res = "_04_LCD_BOOST_VOLTAGE_100V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_15"))
					   	 {
					   		res  = "_05_LCD_BOOST_VOLTAGE_105V";
					   	 }else  if (optionSource.getOption("vlc0Voltage").isActive("voltage3_30"))
					   	 {
					   		res  = "_06_LCD_BOOST_VOLTAGE_110V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_45"))
					   	 {
					   		res  = "_07_LCD_BOOST_VOLTAGE_115V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_60"))
					   	 {
					   		res  = "_08_LCD_BOOST_VOLTAGE_120V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_75"))
					   	 {
					   		res  = "_09_LCD_BOOST_VOLTAGE_125V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_90"))
					   	 {
					   		res = 	"_0A_LCD_BOOST_VOLTAGE_130V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_05"))
					   	 {
					   		res  = "_0B_LCD_BOOST_VOLTAGE_135V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_20"))
					   	 {
					   		res  = "_0C_LCD_BOOST_VOLTAGE_140V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_35"))
					   	 {
					   		res  = "_0D_LCD_BOOST_VOLTAGE_145V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_50"))
					   	 {
					   		res  = "_0E_LCD_BOOST_VOLTAGE_150V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_65"))
					   	 {
					   		res  = "_0F_LCD_BOOST_VOLTAGE_155V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_80"))
					   	 {
					   		res  = "_10_LCD_BOOST_VOLTAGE_160V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_95"))
					   	 {
					   		res  = "_11_LCD_BOOST_VOLTAGE_165V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_10"))
					   	 {
					   		res  = "_12_LCD_BOOST_VOLTAGE_170V";
					   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_25"))
					   	 {
					   		res  = "_13_LCD_BOOST_VOLTAGE_175V";
					   	 }
        }else if (optionSource.getOption("timeSlices").isActive("timeSlice8_4")){
		    	 if (optionSource.getOption("vlc0Voltage").isActive("voltage4_00"))
			   	 {
			   		res  = "_04_LCD_BOOST_VOLTAGE_100V";
			   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltagefour4_20"))
			   	 {
			   		res  = "_05_LCD_BOOST_VOLTAGE_105V";
			   	 }else  if (optionSource.getOption("vlc0Voltage").isActive("voltage4_40"))
			   	 {
			   		res  = "_06_LCD_BOOST_VOLTAGE_110V";
			   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_60"))
			   	 {
			   		res  = "_07_LCD_BOOST_VOLTAGE_115V";
			   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltagefour4_80"))
			   	 {
			   		res  = "_08_LCD_BOOST_VOLTAGE_120V";
			   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_00"))
			   	 {
			   		res  = "_09_LCD_BOOST_VOLTAGE_125V";
			   	 }else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_20"))
			   	 {
			   		res = "_0A_LCD_BOOST_VOLTAGE_130V";
			   	 }
        }
    	// Null results when timeSlices holds any value other than the three handled ones, or when
    	// no listed voltage item is active.
    	return res;
	}

}
