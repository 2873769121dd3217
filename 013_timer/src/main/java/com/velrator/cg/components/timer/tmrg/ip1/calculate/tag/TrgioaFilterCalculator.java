/*
 * Derives the TRGIOA filter constant from two options: "trgioaPin" gates the result, and
 * "trgioaEnabled" chooses between the used and unused constants. The filter-used constant can
 * result only when both selections are "Enable".
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrgioaFilterCalculator.java
 * Description  : TRGIOA input filter selection
 **********************************************************************************************************************/
public class TrgioaFilterCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrgioaPin;
        IOption selectTrgioaEnable;
        String ret_value;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrgioaPin = optionSource_CompareMatch.getOption("trgioaPin");
        // Read up front even though it is consulted only when trgioaPin is "Enable".
        selectTrgioaEnable = optionSource_CompareMatch.getOption("trgioaEnabled");
        // Returned when either switch sees an id other than "Enable" or "Disable".
        ret_value = "-1";
        
        // Example: trgioaPin "Enable" with trgioaEnabled "Enable" gives the filter-used constant,
        // while trgioaPin "Disable" gives the unused constant whatever trgioaEnabled holds.
        switch(selectTrgioaPin.getSelection().getId())
        {	
            case "Disable":
                ret_value = "_00_TMRG_TRGIOA_FILTER_UNUSED";
                break;
            case "Enable":
                /* Filter setting only applies when the TRGIOA pin is enabled */
                switch(selectTrgioaEnable.getSelection().getId())
                {
                    // Leads to the same constant as an outer "Disable".
                    case "Disable":
                        ret_value = "_00_TMRG_TRGIOA_FILTER_UNUSED";
                        break;
                    case "Enable":
                        ret_value = "_04_TMRG_TRGIOA_FILTER_USED";
                        break;
                }
                break;
        }
        return ret_value;
    }
}
