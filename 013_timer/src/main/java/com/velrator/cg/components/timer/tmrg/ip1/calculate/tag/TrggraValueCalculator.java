/*
 * Produces the value text for general register A. getValue reads the operation mode from the
 * parent allocatable's options, then picks which numeric input to format from the tag's own
 * allocatable. Each private helper reads one option item as a long and passes it to the inherited
 * longToHexString with argument 4. The helpers share no fields and each repeats the option-source
 * lookup, so they can be called in any order.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggraValueCalculator.java
 * Description  : General Register A
 **********************************************************************************************************************/
public class TrggraValueCalculator extends AbstractTagValueCalculator
{	
    /**
     * Formats the trggraInputValue item of the trggraInput option; getValue uses it in compare
     * mode when clearTrggrb is not active.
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
     * Formats the cycleInputValue item of the cycleInput option; getValue uses it in PWM mode when
     * clearTrggrb is not active.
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
     * Works like outputValuea but first checks that the raw input text matches the decimal form of
     * the parsed number; only phase counting mode calls it.
     */
    private String countValuea()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getTrggraInput;
        String ret_value;
        String stringValue;
        long longValue;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getTrggraInput = optionSource_CompareMatch.getOption("trggraInput");
        longValue = getTrggraInput.getItem("trggraInputValue").getValue();
        stringValue = getTrggraInput.getItem("trggraInputValue").getInput();
        // The text must round-trip exactly: if the input text were "0100" and getValue returned
        // 100, String.valueOf gives "100", which differs from "0100", so the fallback branch is
        // taken.
        if (!stringValue.equals(String.valueOf(longValue)))
        {
            // Fallback of 65535 (0xFFFF) replaces the parsed value whenever the text and number
            // disagree.
            ret_value = longToHexString(65535L, 4);
        }
        else
        {
            ret_value = longToHexString(longValue, 4);
        }
        return ret_value;
    }
    
    /**
     * Formats trggrbInputValue; register A takes this value in compare mode only when clearTrggrb
     * is active.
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
     * Formats dutyInputValue; register A takes this value in PWM mode only when clearTrggrb is
     * active.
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
	 * The ids matched are phaseCountingMode, outputCompareFunction and pwmMode; any other mode id
	 * returns "-1".
	 */
	public String getValue()
	{
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectPhaseCountingMode;
        IOption selectCounterClear;
        String ret_value;
        
        /* Get Parent of Option Source Interface */														 
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        // tmrgOption is read from the parent's option source, so this lookup must run before the
        // variable is reassigned below.
        selectPhaseCountingMode = optionSource_CompareMatch.getOption("tmrgOption");
        // Reassigned so that counterClearSelect comes from the tag's own allocatable rather than
        // its parent; the helpers do their own lookups and do not read this variable.
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        ret_value = "-1";
        
        /* Select register value based on TMRG operation mode */
        switch(selectPhaseCountingMode.getSelection().getId())
        {
            case "phaseCountingMode":
                ret_value = countValuea();
                break;
            case "outputCompareFunction":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // Example: compare mode with clearTrggrb active gives register A the trggrb input;
                // otherwise register A keeps its own trggra input.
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
                // PWM mode follows the same rule: duty value when clearTrggrb is active, cycle
                // value otherwise.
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
