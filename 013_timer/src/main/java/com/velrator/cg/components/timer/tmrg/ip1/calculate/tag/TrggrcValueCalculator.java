/*
 * Produces the value text for general register C using the same choice as register A, but only in
 * compare and PWM modes. The mode comes from the parent allocatable's tmrgOption, and the
 * counter-clear option and numeric inputs come from the tag's own allocatable. Each helper formats
 * one long through the inherited longToHexString with argument 4. No phase-counting case exists,
 * so that mode returns "-1".
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrcValueCalculator.java
 * Description  : General Register C
 **********************************************************************************************************************/
public class TrggrcValueCalculator extends AbstractTagValueCalculator
{	
    /**
     * Formats trggraInputValue; used in compare mode when clearTrggrb is not active.
     */
    private String outputValuea() 
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getTrggraInput;
        String ret_value;
        long longValue;
        								
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getTrggraInput = optionSource_CompareMatch.getOption("trggraInput");
        longValue = getTrggraInput.getItem("trggraInputValue").getValue();
        
        ret_value = longToHexString(longValue, 4);
        return ret_value;
    }
    
    /**
     * Formats cycleInputValue; used in PWM mode when clearTrggrb is not active.
     */
    private String pwmValuea()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getCycleInput;
        String ret_value;
        long longValue;

        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getCycleInput = optionSource_CompareMatch.getOption("cycleInput");
        longValue = getCycleInput.getItem("cycleInputValue").getValue();
        
        ret_value = longToHexString(longValue, 4);
        return ret_value;    
    }
    
    /**
     * Formats trggrbInputValue; used in compare mode when clearTrggrb is active.
     */
    private String outputValueb()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getTrggrbInput;
        String ret_value;
        long longValue;
        														
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getTrggrbInput = optionSource_CompareMatch.getOption("trggrbInput");
        longValue = getTrggrbInput.getItem("trggrbInputValue").getValue();
        
        ret_value = longToHexString(longValue, 4);
        return ret_value;
    }
    
    /**
     * Formats dutyInputValue; used in PWM mode when clearTrggrb is active.
     */
    private String pwmValueb()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getDutyInput;
        String ret_value;
        long longValue;

        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getDutyInput = optionSource_CompareMatch.getOption("dutyInput");
        longValue = getDutyInput.getItem("dutyInputValue").getValue();
        
        ret_value = longToHexString(longValue, 4);
        return ret_value;
    }
    
	/**
	 * Unlike the A and B calculators, no helper here checks the input text, so the parsed long is
	 * always formatted directly.
	 */
	public String getValue()
	{
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggrcByMode;
        IOption selectCounterClear;
        String ret_value;
        
        /* Get Parent of Option Source Interface */														 
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        // tmrgOption must be read while the variable still points at the parent's option source.
        selectTrggrcByMode = optionSource_CompareMatch.getOption("tmrgOption");
        // Reassigned so that counterClearSelect is looked up on the tag's own allocatable.
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Kept for phaseCountingMode and for any unknown mode id, because neither has a case
        // below.
        ret_value = "-1";
        
        /* Select register value based on TMRG operation mode */
        switch(selectTrggrcByMode.getSelection().getId())
        {
            case "outputCompareFunction":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // Same direction as register A: clearTrggrb active selects the trggrb input,
                // otherwise the trggra input.
                if(selectCounterClear.isActive("clearTrggrb"))
                {
                    ret_value = outputValueb();
                }
                else
                {
                    ret_value = outputValuea();
                }
                break;
            case "pwmMode":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // PWM mode: duty value when clearTrggrb is active, cycle value otherwise.
                if(selectCounterClear.isActive("clearTrggrb"))
                {
                    ret_value = pwmValueb();
                }
                else
                {
                    ret_value = pwmValuea();
                }
                break;
        }
        return ret_value;
	}
}
