/*
 * Computes the clock divisor of a remote PWM master channel as the decimal string of 2^m. The
 * exponent m comes from the clock selector's allocated line when there is one, and otherwise from
 * the master's top channel.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;

/****************************************************************************************************
 * convert the clock divisor of the channel to its value 2^m ( as Master )
 ****************************************************************************************************/
public class RemotePWMMstChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        AbstractRemotePWMMaster pwmMaster = (AbstractRemotePWMMaster)getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector cs = evaluateLine.getClock();
        String rtnVal = "";
        // With an allocated line, an exponent of 3 yields "8". A negative exponent yields "1", the
        // 2^0 case.
        if (cs != null && cs.getAllocline() != null) {
            if (cs.getAllocline().getNowmvalue() >= 0) {
                rtnVal = String.valueOf((int)Math.pow(2,cs.getAllocline().getNowmvalue()));
            } else {
                rtnVal = String.valueOf((int)Math.pow(2,0));
            }
        } else {
            // When the selector or its allocated line is null, the exponent is taken just as
            // getMvalOfTopChannel returns it.
            rtnVal = String.valueOf((int)Math.pow(2,pwmMaster.getMvalOfTopChannel()));
        }
        return rtnVal;
    }

}
