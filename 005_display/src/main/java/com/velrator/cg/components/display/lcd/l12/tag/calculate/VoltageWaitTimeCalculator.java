/*
 * Derives a wait count from the fMAIN input, scaled by the selected driveVoltageGenerator choice,
 * and returns it as a whole-number string.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VoltageWaitTimeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;

	      // fMAIN is read before any branch, so the cast and unboxing happen even when no branch
	      // matches and null is returned.
	      double fMain = (Double)options.getInputSocket("fMAIN").getValue();
		// internalBoosting multiplies by 500000 and capacitorSplit by 100000; an fMAIN of 2.0
		// gives "1000000" or "200000", and any other choice leaves null.
		if (options.getOption("driveVoltageGenerator").isActive("internalBoosting")) {
				value = String.format("%.0f", fMain*100000*5);
		} else if (options.getOption("driveVoltageGenerator").isActive("capacitorSplit")) {
				value = String.format("%.0f", fMain*100000);
		}
		
		return value;
	}

}
