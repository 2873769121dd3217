/*
 * Produces the value text for general register B, choosing the source input from the operation
 * mode and the counter-clear option. getValue reads the mode from the parent allocatable and
 * everything else from the tag's own allocatable. Each private helper formats one option item
 * through the inherited longToHexString with argument 4. The a/b choice is the reverse of register
 * A's: clearTrggrb active selects the trggra or cycle input here.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 * File Name    : TrggrbValueCalculator.java
 * Description  : General Register B
 **********************************************************************************************************************/
public class TrggrbValueCalculator extends AbstractTagValueCalculator
{	
    /**
     * Formats trggraInputValue; register B takes it in compare mode only when clearTrggrb is
     * active.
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
     * Formats cycleInputValue; register B takes it in PWM mode only when clearTrggrb is active.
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
     * Formats trggrbInputValue, register B's own input when clearTrggrb is not active in compare
     * mode.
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
     * Formats dutyInputValue, used in PWM mode when clearTrggrb is not active.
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
     * Phase-counting variant for register B; it checks the raw text of trggrbInputValue against
     * the parsed number before formatting.
     */
    private String countValueb()
    {
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption getTrggrbInput;
        // The null initialiser is always overwritten, because both branches below assign a value.
        String ret_value = null;
        long longValue;
        String stringValue;
        
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        getTrggrbInput = optionSource_CompareMatch.getOption("trggrbInput");
        longValue = getTrggrbInput.getItem("trggrbInputValue").getValue();
        stringValue = getTrggrbInput.getItem("trggrbInputValue").getInput();

        // Passes only when the input text equals String.valueOf of the parsed long; for example,
        // text "100" with value 100 passes, while text "0100" with value 100 does not.
        if (!stringValue.equals(String.valueOf(longValue)))
        {
            // A mismatch yields 65535 (0xFFFF) instead of the parsed value.
            ret_value = longToHexString(65535L, 4);
        }
        else
        {
            ret_value = longToHexString(longValue, 4);
        }
        return ret_value;
    }
    
	/**
	 * Handles the same three mode ids as register A; any other id returns "-1".
	 */
	public String getValue()
	{
        IAllocatableOptionSource optionSource_CompareMatch;
        IOption selectPhaseCountingMode;	
        IOption selectCounterClear;
        String ret_value;
        
        /* Get Parent of Option Source Interface */														 
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        // The mode must be read while the variable still holds the parent's option source.
        selectPhaseCountingMode = optionSource_CompareMatch.getOption("tmrgOption");
        // From here on, counterClearSelect is looked up on the tag's own allocatable.
        optionSource_CompareMatch = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        ret_value = "-1";
        
        /* Select register value based on TMRG operation mode */
        switch(selectPhaseCountingMode.getSelection().getId())
        {
            case "phaseCountingMode":
                ret_value = countValueb();
                break;
            case "outputCompareFunction":
                selectCounterClear = optionSource_CompareMatch.getOption("counterClearSelect");
                // Swapped relative to register A: with clearTrggrb active, register B gets the
                // trggra input, otherwise its own trggrb input.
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
                // The PWM branch is also swapped: cycle value when clearTrggrb is active, duty
                // value otherwise.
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
