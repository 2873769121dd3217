/*
 * Yields the IIC divisor tag: the allocated k value shifted left nine bits, as four hex digits, so
 * k = 1 gives 512 = 0x200.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

public class IICDivisorCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue()
	{
		String result=null;
		AbstractIIC iic=(AbstractIIC)this.getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = iic.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		// Both a selector and its allocated line are required; otherwise the literal "0000" is
		// returned.
		if(cs!=null && cs.getAllocline()!=null){
			result=this.integerToHexString((cs.getAllockkvalue())<<9,4);
		}
		else {
			result="0000";
		}
		return result;
	}



}
