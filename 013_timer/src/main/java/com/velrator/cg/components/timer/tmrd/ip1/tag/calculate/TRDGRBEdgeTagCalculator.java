/*
 * Maps the "TRDIOBPinSelect" option of the tag's allocatable to a TRDGRB capture-edge constant,
 * with "rising", "falling" and "both" each picking their own name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRBEdgeTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String tagValue = "";
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption optTrdgrbEdge = source.getOption("TRDIOBPinSelect");
        // The checks run in order and stop at the first active selection. If none of the three is
        // active, the initial empty string is returned.
        if (optTrdgrbEdge.isActive("rising")) {
        	tagValue = "_00_TMRD_TRDGRB_CAPTURE_RISING";
        } else if (optTrdgrbEdge.isActive("falling")) {
        	tagValue = "_10_TMRD_TRDGRB_CAPTURE_FALLING";
        } else if (optTrdgrbEdge.isActive("both")) {
        	tagValue = "_20_TMRD_TRDGRB_CAPTURE_BOTH";
        }
		return tagValue;
	}
}
