/*
 * Uses the CK00 layout but reads the second clock line (index 1) and multiplies the value by 16
 * before hex conversion, while the decimal suffix keeps the raw value. For example, 2 gives
 * integerToHexString(32, 4) followed by "_SAU_CK01_FCLK_2"; values of 0 or less fall back to 0.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

public class SAUCK01CLOCk extends AbstractTagValueCalculator {   
    @Override			
	public  String getValue() {
		int defautvalue = 0;	
		String result = null ;		
		AbstractSAU sau = (AbstractSAU)this.getTag().getPeers().getAllocatalbe();		

		if (sau.getClockEvaluator().getClocklines().get(1).getNowmvalue() >0){
			result = "_"+integerToHexString((sau.getClockEvaluator().getClocklines().get(1).getNowmvalue())*16,4)+"_SAU_CK01_FCLK_"+sau.getClockEvaluator().getClocklines().get(1).getNowmvalue();
		}else {
			result = "_"+integerToHexString(defautvalue,4)+"_SAU_CK01_FCLK_"+defautvalue;
		}   
		return result; 
    }
}
