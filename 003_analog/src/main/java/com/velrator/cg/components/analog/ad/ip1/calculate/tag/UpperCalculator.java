/*
 * Turns the upper-bound setting into the text that longToHexString gives at width 2 for generated
 * code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class UpperCalculator extends AbstractTagValueCalculator {

	private static final int NUM1 = 1;
	private static final int NUM2 = 2;
	private static final int NUM255 = 255;


	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option upperInput=(Option)optionSource.getOption("upperBoundInput");
		long adul = upperInput.getItem("upperBoundInputValue").getValue();
		// Values from 1 to 255, the same bounds UpperInputCalculator checks, are used as they are;
		// anything else is replaced by 255.
		if (adul >= NUM1 && adul <= NUM255) {
			return longToHexString(adul, NUM2);
		}else {
			return longToHexString(NUM255, NUM2);
		}
	}

}
