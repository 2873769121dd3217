/*
 * Returns TAUUtility.getDivisorTag(m) for an external one-shot master allocatable. Here m is taken
 * from the clock selector's alloc line or, when there is none, from the master's top channel.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13ExternalOneShotMstChannelDivisorDesTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractExternalOneShotMaster oneShotMaster = ( AbstractExternalOneShotMaster ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			// A negative nowm value leaves m at its initial 0, and no OperationMode option is read
			// for this allocatable type.
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			}
		} else {
			m = oneShotMaster.getMvalOfTopChannel();
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
