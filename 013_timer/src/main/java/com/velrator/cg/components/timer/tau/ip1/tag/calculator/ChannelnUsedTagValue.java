package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class ChannelnUsedTagValue extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//Option id is the first 8 characters of the tag id
		String id = getTag().getId().substring(0, 8);
		// The tag is true only when the allocatable defines an option with that id.
		if(source.getOption(id) != null)
			return "true";
		else
			return "false";
	}

}
