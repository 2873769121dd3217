/*
 * Turns the "trguInterrupt" option of the tag's allocatable into the name of the underflow
 * interrupt constant emitted for it.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrgUnderflowIntCalculator.java
 * Description  : TRG Underflow Interrupt enable setting
 **********************************************************************************************************************/
public class TrgUnderflowIntCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrgUndfFilter;
        String ret_value;
        
        // Options are read from the allocatable reached through this tag's peers, adapted to
        // IAllocatableOptionSource; the other calculators here start from the same lookup.
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrgUndfFilter = optionSource_CompareMatch.getOption("trguInterrupt");
        // Stays "-1" when the selection id is neither "Enable" nor "Disable", since the switch has
        // no default branch.
        ret_value = "-1";
        
        switch(selectTrgUndfFilter.getSelection().getId())
        {
            case "Enable":
                ret_value = "_04_TMRG_INTERRUPT_UNDERFLOW_ENABLE";
                break;
            case "Disable":
                ret_value = "_00_TMRG_INTERRUPT_UNDERFLOW_DISABLE";
                break;
        }
        return ret_value;
    }
}
