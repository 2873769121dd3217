/*
 * Maps the "TRDIOCPinSelect" option of the tag's allocatable to a TRDGRC capture-edge constant,
 * with "rising", "falling" and "both" each picking their own name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRCEdgeTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String tagValue = "";
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption optTrdgrcEdge = source.getOption("TRDIOCPinSelect");
        // The checks run in order and stop at the first active selection. If none of the three is
        // active, the initial empty string is returned.
        if (optTrdgrcEdge.isActive("rising")) {
        	tagValue = "_00_TMRD_TRDGRC_CAPTURE_RISING";
        } else if (optTrdgrcEdge.isActive("falling")) {
        	tagValue = "_01_TMRD_TRDGRC_CAPTURE_FALLING";
        } else if (optTrdgrcEdge.isActive("both")) {
        	tagValue = "_02_TMRD_TRDGRC_CAPTURE_BOTH";
        }
		return tagValue;
	}
}
