/*
 * Gives a tag the value the tag's peer PCLBUZ allocatable returns from getPIOR for the key
 * "pior1".
 */
package com.velrator.cg.components.cgc.pclbuz.l12;

import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PIOR1Caculator extends AbstractTagValueCalculator {

	public String getValue() {

		AbstractPCLBUZ pclbuz = (AbstractPCLBUZ) this.getTag().getPeers().getAllocatalbe();
		String value = pclbuz.getPIOR("pior1");

		return value;
	}

}
