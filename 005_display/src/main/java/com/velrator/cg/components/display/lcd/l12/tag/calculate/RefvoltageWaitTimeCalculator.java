/*
 * Produces the tag value as the fMAIN input socket value multiplied by 5000, printed as a whole
 * number.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RefvoltageWaitTimeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
	      IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

	      double result = (Double)options.getInputSocket("fMAIN").getValue();
		// The format keeps no decimals and rounds, so an fMAIN of 32.0 becomes "160000".
		return String.format("%.0f", result*1000*5);
	}

}
