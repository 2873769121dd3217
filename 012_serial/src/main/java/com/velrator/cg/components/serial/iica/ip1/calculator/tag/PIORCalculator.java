/*
 * Casts the tag's allocatable to AbstractIICA and chains getpiorname, getPIOR and getpior2, each
 * result feeding the next call.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;

public class PIORCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		AbstractIICA iica = (AbstractIICA)getTag().getPeers().getAllocatalbe();
		String name = iica.getpiorname();
		String pior2Value = iica.getPIOR(name);
		return iica.getpior2(pior2Value);
	}

}
