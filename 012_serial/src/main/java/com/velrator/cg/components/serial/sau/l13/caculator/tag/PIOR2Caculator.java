/*
 * Supplies the tag value by casting the tag's peer allocatable to AbstractIIC and returning its
 * getPIOR result for "pior2".
 */
package com.velrator.cg.components.serial.sau.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class PIOR2Caculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {	
		AbstractIIC iic = (AbstractIIC) getTag().getPeers().getAllocatalbe();
		return iic.getPIOR("pior2");
	}

}
