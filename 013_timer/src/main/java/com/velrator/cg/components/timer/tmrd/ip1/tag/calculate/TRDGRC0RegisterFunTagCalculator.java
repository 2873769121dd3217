/*
 * Maps the "TRDGRC0Select" option to a TRDGRC0 register-function constant:
 * "_00_TMRD_TRDGRC0_GENERAL" for "general" or "_10_TMRD_TRDGRC0_BUFFER" for "buffer".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRC0RegisterFunTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption optTrdgrc0RegisterFun = source.getOption("TRDGRC0Select");
		// If neither selection is active, the empty initial value is returned unchanged.
		if (optTrdgrc0RegisterFun.isActive("general")) {
			tagValue = "_00_TMRD_TRDGRC0_GENERAL";
        } else if (optTrdgrc0RegisterFun.isActive("buffer")) {
        	tagValue = "_10_TMRD_TRDGRC0_BUFFER";
        }
		return tagValue;
	}
}
