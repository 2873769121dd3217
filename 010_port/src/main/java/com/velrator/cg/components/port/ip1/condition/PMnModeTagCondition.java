/*
 * Makes a condition effective only when the allocatable's UseStatus option offers both an Out item
 * and an In item.
 */
package com.velrator.cg.components.port.ip1.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PMnModeTagCondition extends AbstractComplexCondition {

    protected boolean calculateEffective() {
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optUseStatus = optionSource.getOption("UseStatus");
        // This tests that both items exist, not whether either one is active.
        if ((optUseStatus.getItem("Out") != null) && (optUseStatus.getItem("In") != null)) {
            return true;
        }
        return false;
    }

}
