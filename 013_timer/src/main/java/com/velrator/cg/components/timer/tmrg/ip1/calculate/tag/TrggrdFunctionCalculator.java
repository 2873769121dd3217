/*
 * Maps the "trggrdSelect" option to the constant that states whether TRGGRD serves as the TRGGRB
 * buffer or as a general register.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrdFunctionCalculator.java
 * Description  : TRGGRD function (general register or TRGGRB buffer register)
 **********************************************************************************************************************/
public class TrggrdFunctionCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {	    
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggrdFunction;
        String ret_value;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrggrdFunction = optionSource_CompareMatch.getOption("trggrdSelect");
        // Returned when the id is neither generalRegister nor bufferRegisterTrggrb.
        ret_value = "-1";
        
        // The buffer id here is bufferRegisterTrggrb, not the bufferRegisterTrggra id used by the
        // TRGGRC calculator; the "used" constant carries the 80 prefix.
        switch(selectTrggrdFunction.getSelection().getId())
        {	
            case "generalRegister":
                ret_value = "_00_TMRG_TRGGRB_BUFFER_UNUSED";
                break;
            case "bufferRegisterTrggrb":
                ret_value = "_80_TMRG_TRGGRB_BUFFER_USED";
                break;
        }
        return ret_value;
    }
}
