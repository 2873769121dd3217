/*
 * Produces the text for the DA conversion value tag. It reaches the tag's allocatable through its
 * peers and reads the ConValOpt option. The selected value is then formatted by longToHexString
 * with 2 as the width argument.
 */
package com.velrator.cg.components.analog.da.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DAConversionValueTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		
		IAllocatableOptionSource allocatablesetting = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// A missing option source or option would throw here, so the allocatable must provide
		// ConValOpt.
		IOption opt = allocatablesetting.getOption(IP1Constants.OPT_CONVALSET);
		return longToHexString(opt.getSelection().getValue(), 2);
	}

}
