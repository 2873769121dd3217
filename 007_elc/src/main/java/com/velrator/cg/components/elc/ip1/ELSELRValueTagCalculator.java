/*
 * Supplies a tag's value as the register value of the destination of the link that owns the tag;
 * that owner must be an AbstractELSELR.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ELSELRValueTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        ElcDesInfo desInfo = ((AbstractELSELR)allocatable).getDestinationInfo();
		return desInfo.getRegValue();
	}

}
