/*
 * Maps the "trggrcSelect" option to the constant that states whether TRGGRC serves as the TRGGRA
 * buffer or as a general register.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrcFunctionCalculator.java
 * Description  : TRGGRC function (general register or TRGGRA buffer register)
 **********************************************************************************************************************/
public class TrggrcFunctionCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {   
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggrcFunction;
        String ret_value;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrggrcFunction = optionSource_CompareMatch.getOption("trggrcSelect");
        // Returned when the id is neither generalRegister nor bufferRegisterTrggra.
        ret_value = "-1";
        
        // Only two ids are recognised, and each maps to a distinct constant; the "used" constant
        // carries the 08 prefix and the "unused" constant carries 00.
        switch(selectTrggrcFunction.getSelection().getId())
        {	
            case "generalRegister":
                ret_value = "_00_TMRG_TRGGRA_BUFFER_UNUSED";
                break;
            case "bufferRegisterTrggra":
                ret_value = "_08_TMRG_TRGGRA_BUFFER_USED";
                break;
        }
        return ret_value;
    }
}
