/*
 * Turns the lower-bound setting into the text that longToHexString gives at width 2 for generated
 * code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class LowerCalculator extends AbstractTagValueCalculator {

	private static final int NUM0 = 0;
	private static final int NUM2 = 2;
	private static final int NUM254 = 254;

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option lowerInput=(Option)optionSource.getOption("lowerBoundInput");
		long adll = lowerInput.getItem("lowerBoundInputValue").getValue();
		// Values from 0 to 254 are used as they are; anything outside that range is replaced by 0.
		// The limit of 254 matches the largest lower bound LowerInputCalculator allows, one below
		// an upper bound of 255.
		if (adll >= NUM0 && adll <=NUM254) {
			return longToHexString(adll, NUM2);
		}else {
			return longToHexString(NUM0, NUM2);
		}
	}

}
