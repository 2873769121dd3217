/*
 * Makes the condition effective unless pior10 is 1 and pior11 is 0. Unlike the event condition,
 * pior00 is not consulted.
 */
package com.velrator.cg.components.timer.tmrj.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.timer.tmrj.ip1.utils.TmrjUtils;

public class PiorPwmCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        // timer other pior conditions
        return TmrjUtils.getPIOR("pior10", getAllocatalbe().getProject()) != 1
                || TmrjUtils.getPIOR("pior11", getAllocatalbe().getProject()) != 0;
    }
}
