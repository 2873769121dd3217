/*
 * Makes the condition effective unless the project's PIOR values are exactly pior10 = 1, pior11 =
 * 0 and pior00 = 0. A mismatch in any one of the three values is enough.
 */
package com.velrator.cg.components.timer.tmrj.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.timer.tmrj.ip1.utils.TmrjUtils;

public class PiorEventCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        // timer other pior conditions
        return TmrjUtils.getPIOR("pior10", getAllocatalbe().getProject()) != 1
                || TmrjUtils.getPIOR("pior11", getAllocatalbe().getProject()) != 0
                || TmrjUtils.getPIOR("pior00", getAllocatalbe().getProject()) != 0;
    }

}
