/*
 * Returns TAUUtility.getDivisorTag(m) for a multi-PWM master allocatable, with m taken from the
 * clock selector's alloc line when there is one and from the master's top channel otherwise.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13MultiPWMMstChannelDivisorDesTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractMultiPWMMaster multiPwmMaster = ( AbstractMultiPWMMaster ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = multiPwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			// A negative nowm value leaves m at 0, and no OperationMode option is read for this
			// allocatable type.
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			}
		} else {
			m = multiPwmMaster.getMvalOfTopChannel();
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
