/*
 * Maps the allocatable's "dataLevel_R" option to an edge constant: when its "rdoReverse_R" choice
 * is active the tag is the rising-edge string, otherwise the falling-edge string. The option
 * source from getAdapter is used without a null check.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class UartLevelRTagValueCalculator extends AbstractTagValueCalculator {

	private static final String SAU_EDGE_RISING = "_0040_SAU_EDGE_RISING";
	private static final String SAU_EDGE_FALL = "_0000_SAU_EDGE_FALL";

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("dataLevel_R");
		return option.isActive("rdoReverse_R") ? SAU_EDGE_RISING : SAU_EDGE_FALL;
	}

}
