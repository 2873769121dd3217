/*
 * Yields the CSI divisor tag: the selector's allocated k value shifted left nine bits, as four hex
 * digits, so k = 3 gives 1536 = 0x600.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

import java.util.Objects;

public class CsiDivisorValueTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {

		AbstractCSI csi = (AbstractCSI)this.getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine allocalLine = csi.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector clock = allocalLine.getClock();
		// With no selected clock, the literal "0000" is returned instead of a computed value.
		if (Objects.isNull(clock)) {
			return "0000";
		}
		return this.integerToHexString(clock.getAllockkvalue()<<9,4);
	}

}
