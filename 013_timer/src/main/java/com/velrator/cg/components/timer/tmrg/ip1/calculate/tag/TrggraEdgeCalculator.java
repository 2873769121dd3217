/*
 * Maps the six selection ids handled below for the "trgioaPinSelect" option to one of four TRGGRA
 * constant names, covering both capture-edge and compare-output choices.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggraEdgeCalculator.java
 * Description  : TRGGRA capture edge / compare output selection
 **********************************************************************************************************************/
public class TrggraEdgeCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggraEdge;
        String ret_value;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrggraEdge = optionSource_CompareMatch.getOption("trgioaPinSelect");
        // Returned as is when the id matches no case, because the switch has no default branch.
        ret_value = "-1";
        
        // A String switch compares with equals, so ids must match exactly, case included; a null
        // id throws NullPointerException.
        switch(selectTrggraEdge.getSelection().getId())
        {	
            case "risingEdge":
                ret_value = "_00_TMRG_TRGGRA_CAPRISING_CMPDISABLE";
                break;
            case "fallingEdge":
                ret_value = "_01_TMRG_TRGGRA_CAPFALLING_CMPLOW";
                break;
            case "bothEdges":
                ret_value = "_02_TMRG_TRGGRA_CAPBOTH_CMPHIGH";
                break;
            case "toggleOutput":
                ret_value = "_03_TMRG_TRGGRA_COMPARE_TOGGLE";
                break;
            // A low compare output reuses the falling-edge constant, and highOutput reuses the
            // both-edges constant; each constant name carries both a capture and a compare
            // meaning, so six ids yield only four distinct names.
            case "lowOutput":
                ret_value = "_01_TMRG_TRGGRA_CAPFALLING_CMPLOW";
                break;
            case "highOutput":
                ret_value = "_02_TMRG_TRGGRA_CAPBOTH_CMPHIGH";
                break;
        }
        return ret_value;
    }
}
