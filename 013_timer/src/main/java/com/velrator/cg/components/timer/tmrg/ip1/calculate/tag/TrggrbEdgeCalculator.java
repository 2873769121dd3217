/*
 * Yields the TRGGRB edge or output constant name from the "trgiobPinSelect" option, but reads the
 * selection only when that option is enabled. A disabled option yields the rising-edge,
 * compare-disabled constant whatever its selection.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrbEdgeCalculator.java
 * Description  : TRGGRB capture edge / compare output selection
 **********************************************************************************************************************/
public class TrggrbEdgeCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggrbEdge;
        String ret_value;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        selectTrggrbEdge = optionSource_CompareMatch.getOption("trgiobPinSelect");
        // getEnabled is checked before the selection is read, unlike the TRGGRA edge calculator,
        // which reads its selection without this check.
        if(selectTrggrbEdge.getEnabled())
        {
            // Set only on the enabled path; an id that matches no case returns "-1".
            ret_value = "-1";
            switch(selectTrggrbEdge.getSelection().getId())
            {	
                case "risingEdge":
                    ret_value = "_00_TMRG_TRGGRB_CAPRISING_CMPDISABLE";
                    break;
                case "fallingEdge":
                    ret_value = "_10_TMRG_TRGGRB_CAPFALLING_CMPLOW";		
                    break;
                case "bothEdges":
                    ret_value = "_20_TMRG_TRGGRB_CAPBOTH_CMPHIGH";
                    break;
                case "toggleOutput":
                    ret_value = "_30_TMRG_TRGGRB_COMPARE_TOGGLE";
                    break;
                // lowOutput and highOutput share the falling-edge and both-edges constants, so six
                // ids map to four names.
                case "lowOutput":
                    ret_value = "_10_TMRG_TRGGRB_CAPFALLING_CMPLOW";
                    break;
                case "highOutput":
                    ret_value = "_20_TMRG_TRGGRB_CAPBOTH_CMPHIGH";
                    break;
            }
        }
        else
        {
            // Same constant as the risingEdge case, so a disabled option and a rising-edge
            // selection produce identical output.
            ret_value = "_00_TMRG_TRGGRB_CAPRISING_CMPDISABLE";
        }
        return ret_value;
    }
}
