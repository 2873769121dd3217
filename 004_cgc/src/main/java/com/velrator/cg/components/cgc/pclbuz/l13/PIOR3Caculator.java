package com.velrator.cg.components.cgc.pclbuz.l13;

import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TagValue calculator<br>
 * used to modify value of tag <b>{@code $PIOR}</b>.
 * Inherit from {@link AbstractTagValueCalculator}.
 * 
 */
public class PIOR3Caculator extends AbstractTagValueCalculator {

	/**
	 * calculate the value of tag <b>{@code $PIOR}</b>.
	 * @return the value of this tag.
	 */
	public String getValue() {
        // The cast holds only when this calculator is attached to a tag whose peer is a PCLBUZ
        // allocatable; any other peer throws ClassCastException.
        AbstractPCLBUZ pclbuz = (AbstractPCLBUZ) getTag().getPeers().getAllocatalbe();
		// The key "pior3" selects which PIOR setting fills the $PIOR tag for L13.
		return pclbuz.getPIOR("pior3");
	}
}
