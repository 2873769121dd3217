/*
 * Returns the IIC's channel info unchanged as the tag value.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class FunctionitemChannelCalculator extends AbstractTagValueCalculator{
    @Override
	public String getValue()
	{
    	AbstractIIC iic=(AbstractIIC)this.getTag().getPeers().getAllocatalbe();
		return iic.getChannelInfo();
	}
}
