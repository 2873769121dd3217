/*
 * Parses the IIC channel info as a number n and returns 2^n as four hex digits; "2" gives 4, and
 * non-numeric text throws NumberFormatException.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class FunctionitemNumber2PowerCalculator extends AbstractTagValueCalculator{
    @Override
	public String getValue()
	{
    	AbstractIIC iic=(AbstractIIC)this.getTag().getPeers().getAllocatalbe();
    	return this.integerToHexString((int) Math.pow(2, Double.valueOf(iic.getChannelInfo())),
                4);//16 bit channel data.
	}
}
