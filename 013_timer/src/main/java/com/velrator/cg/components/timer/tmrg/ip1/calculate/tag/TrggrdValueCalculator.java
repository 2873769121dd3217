/*
 * Produces the value text for general register D using the same choice as register B, in compare
 * and PWM modes only. The mode is read from the parent allocatable, and the counter-clear option
 * and inputs are read from the tag's own allocatable. Each helper formats one long through the
 * inherited longToHexString with argument 4. Phase counting and any other mode return "-1".
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrdValueCalculator.java
 * Description  : General Register D
 **********************************************************************************************************************/
public class TrggrdValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * Formats trggraInputValue; register D takes it in compare mode when clearTrggrb is active.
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
	 * Formats cycleInputValue; register D takes it in PWM mode when clearTrggrb is active.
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
	 * Formats trggrbInputValue, register D's compare value when clearTrggrb is not active.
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
	 * Formats dutyInputValue, register D's PWM value when clearTrggrb is not active.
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
	 * The helpers skip the text round-trip check, so the parsed long is formatted directly.
	 */
	public String getValue()
	{
	    IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectTrggrdByMode;
        IOption selectCounterClear;
        String ret_value;
        
        /* Get Parent of Option Source Interface */														 
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        // The mode lookup has to precede the reassignment, because tmrgOption is read from the
        // parent.
        selectTrggrdByMode = optionSource_CompareMatch.getOption("tmrgOption");
        // Later lookups use the tag's own allocatable.
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Result for phaseCountingMode and unknown mode ids, which have no case below.
        ret_value = "-1";    
	    
        /* Select register value based on TMRG operation mode */
        switch(selectTrggrdByMode.getSelection().getId())
        {
            case "outputCompareFunction":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // Same swap as register B: clearTrggrb active selects the trggra input, otherwise
                // the trggrb input.
                if(selectCounterClear.isActive("clearTrggrb"))
                {
                    ret_value = outputValuea();
                }
                else
                {
                    ret_value = outputValueb();
                }
                break;
            case "pwmMode":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // PWM mode: cycle value when clearTrggrb is active, duty value otherwise.
                if(selectCounterClear.isActive("clearTrggrb"))
                {
                    ret_value = pwmValuea();
                }
                else
                {
                    ret_value = pwmValueb();
                }
                break;
        }
        return ret_value;
	}
}
