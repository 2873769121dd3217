/*
 * Like the plain power tag but shifted left eight bits: channel "2" gives 4 << 8 = 1024 = 0x400;
 * non-numeric text throws NumberFormatException.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class FunctionitemNumber2PowerFORSOCalculator extends AbstractTagValueCalculator{
    @Override
	public String getValue()
	{
    	AbstractIIC iic=(AbstractIIC)this.getTag().getPeers().getAllocatalbe();
		return this.integerToHexString((int) Math.pow(2, Double.valueOf(iic.getChannelInfo())) << 8,
                4);//16 bit channel data.
	}
}
