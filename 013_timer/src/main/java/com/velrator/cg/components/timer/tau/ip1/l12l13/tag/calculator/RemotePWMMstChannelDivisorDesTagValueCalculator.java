/*
 * Looks up the remote PWM master behind the tag, takes its clock evaluate line and turns the clock
 * exponent found there into a divisor description through TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;

/****************************************************************************************************
 * convert the clock divisor of the channel to its description tag ( as Master )
 ****************************************************************************************************/
public class RemotePWMMstChannelDivisorDesTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        AbstractRemotePWMMaster pwmMaster = (AbstractRemotePWMMaster)getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector cs = evaluateLine.getClock();
        // Default exponent: it stays 0 when the allocated line reports a negative value, so a
        // value of -1 leads to getDivisorTag(0).
        int m = 0;
        // The selector and its allocated line must both exist for the allocated exponent to be
        // used. If either is null, the master's top-channel value is used instead.
        if (cs != null && cs.getAllocline() != null) {
            if (cs.getAllocline().getNowmvalue() >= 0) {
                m = cs.getAllocline().getNowmvalue();
            }
        } else {
            m = pwmMaster.getMvalOfTopChannel();
        }
        return TAUUtility.getDivisorTag(m);
    }

}
