/*
 * Builds the tag text "_" + hex + "_SAU_CK00_FCLK_" + value from getNowmvalue of the first clock
 * line (index 0) of the AbstractSAU allocatable, with integerToHexString at width 4. A value of 0
 * or below is replaced by 0, so 3 gives "_" + integerToHexString(3, 4) + "_SAU_CK00_FCLK_3".
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;

public class SAUCK00CLOCk extends AbstractTagValueCalculator {   
	@Override  
	public  String getValue() {
		int defautvalue = 0;	
		String result = null ;		
		AbstractSAU sau = (AbstractSAU)this.getTag().getPeers().getAllocatalbe();		

		if (sau.getClockEvaluator().getClocklines().get(0).getNowmvalue() >0){
			result = "_"+integerToHexString(sau.getClockEvaluator().getClocklines().get(0).getNowmvalue(),4)+"_SAU_CK00_FCLK_"+sau.getClockEvaluator().getClocklines().get(0).getNowmvalue();
		}else {
			result = "_"+integerToHexString(defautvalue,4)+"_SAU_CK00_FCLK_"+defautvalue;
		}   
		return result; 
	}
}
