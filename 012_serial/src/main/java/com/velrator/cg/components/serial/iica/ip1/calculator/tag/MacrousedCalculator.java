/*
 * Builds a tag value by appending the parent allocatable's level-0 channel text, with no
 * separator, to the id of the selected transferMode option on that same parent.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class MacrousedCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String num = getTag().getPeers().getAllocatalbe().getParent().getChannel(ChannelLevel.LEVEL0);
		return getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class).getOption("transferMode").getSelection().getId()  + num;
	}

}
