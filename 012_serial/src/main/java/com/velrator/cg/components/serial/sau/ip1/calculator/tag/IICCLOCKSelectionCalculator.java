package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

public class IICCLOCKSelectionCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String result=null;
		final String[] usedtags={"_0000_SAU_CLOCK_SELECT_CK00","_8000_SAU_CLOCK_SELECT_CK01"};
		AbstractIIC iic = (AbstractIIC) this.getTag().getPeers()
				.getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = iic
				.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		// As in the CSI version, an unselected clock falls back to CK00.
		// When there is no allocated line, CK00 is used.
		if(cs!=null && cs.getAllocline()!=null){
			result=usedtags[cs.getAllocline().getrelateregvalue()];
		}
		else {
			result=usedtags[0];
		}
		return result;
	}

}
