/*
 * Walks from the tag's allocatable to its parent and returns the parent's LEVEL0 channel
 * unchanged; the allocatable's own channel levels play no part.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*
 *Parent Unit's Channel Value 
 */
public class ParentUnitValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		return this.getTag().getPeers().getAllocatalbe().getParent().getChannel(ChannelLevel.LEVEL0);
	}

}
