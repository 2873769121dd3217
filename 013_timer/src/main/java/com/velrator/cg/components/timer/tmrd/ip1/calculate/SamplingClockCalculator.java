/*
 * Builds display text for a sampling-clock item from the fCLK and fHOCO socket values and the
 * clock-source selections; it does no validation and sets no register value.
 * registerCalculateTriggers looks up the peer options and sockets and registers them, so a change
 * to any of them reruns the calculation. calculateActualInput then writes the text from
 * getSamplingClockItemText into the item's input. The text depends on the item id: three fixed ids
 * get a fixed fCLK division, and any other id uses the selected clock source and internal clock.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;

import java.math.RoundingMode;
import java.util.HashMap;

/**
 * Builds the sampling clock text shown for the item.
 *
 */
public class SamplingClockCalculator extends AbstractItemValueCalculator{

    /**
     * Registered only as a recalculation trigger; the text itself is chosen by item id and the
     * other selections.
     */
    private IOption SamplingClock;

    private IOption clockSource;

    private IOption internalClock;

    private IInputSocket fCLK;

    private IInputSocket fHOCO;

    private IAllocatableOptionSource source;


	    /**
	     * Looks up the peer options and input sockets and registers them as recalculation triggers.
	     */
	    @Override
	    protected void registerCalculateTriggers() {
	        super.registerCalculateTriggers();

	        this.source = getItem().getOption().getPeers();

	        this.SamplingClock = this.source.getOption("SamplingClock");
	        registerCalculateTrigger(this.SamplingClock);

	        this.internalClock = this.source.getOption("internalClockSetting");
	        registerCalculateTrigger(this.internalClock);

	        this.clockSource = this.source.getOption("clockSource");
	        registerCalculateTrigger(this.clockSource);

	        this.fCLK = this.source.getInputSocket("fCLK");
	        registerCalculateTrigger(this.fCLK);

	        this.fHOCO = this.source.getInputSocket("fHOCO");
	        registerCalculateTrigger(this.fHOCO);

	    }

	    /**
	     * Left empty: this item has no user input to check and no register value, only the
	     * displayed text.
	     */
	    @Override
	    protected void calculateInput() {

	    }

	    @Override
	    protected void calculateRegisterValue() {

	    }


	    /**
	     * Sets the sampling clock text as the item input.
	     */
	    @Override
	    protected void calculateActualInput() {
	            String result = getSamplingClockItemText();
	            this.getItem().setInput(result);
	    }

	    /**
	     * Returns the sampling clock text for this item, with frequencies in kHz.
	     */
	    protected String getSamplingClockItemText() {
	            String text = "";
	            double fclk = (double)this.fCLK.getValue();
	            double fhoco = (double)this.fHOCO.getValue();
	            // Each frequency is multiplied by 1000 and formatted HALF_UP to 3 fraction digits.
	            // For example, an fCLK value of 32 gives the fCLK32 entry 32/32*1000 = 1000.
	            HashMap<String, String> clockMap = new HashMap<String, String>();
	            clockMap.put("fCLK", doubleToString(fclk * 1000, RoundingMode.HALF_UP, 3));
	            clockMap.put("fCLK2", doubleToString(fclk/2 * 1000, RoundingMode.HALF_UP, 3));
	            clockMap.put("fCLK4", doubleToString(fclk/4 * 1000, RoundingMode.HALF_UP, 3));
	            clockMap.put("fCLK8", doubleToString(fclk/8 * 1000, RoundingMode.HALF_UP, 3));
	            clockMap.put("fCLK32", doubleToString(fclk/32 * 1000, RoundingMode.HALF_UP, 3));
	            clockMap.put("fHOCO", doubleToString(fhoco * 1000, RoundingMode.HALF_UP, 3));

	            // The item id takes priority over the clock-source selections: these three ids
	            // always show their fixed division, whatever clockSource is set to.
	            if(this.getItem().getId().equals("SamplingfCLK32")) {
	                text = clockMap.get("fCLK32") + "(fCLK/2^5)";
	            }else if(this.getItem().getId().equals("SamplingfCLK8")) {
	                text = clockMap.get("fCLK8") + "(fCLK/2^3)";
	            }else if(this.getItem().getId().equals("SamplingfCLK")){
	                text = clockMap.get("fCLK") + "(fCLK)";
	            }else{
	                // For any other id, clock source "clk" shows the internal clock's frequency
	                // with the count label; any other source shows only the count label, with no
	                // frequency.
	                if(this.clockSource.getSelection().getId().equals("clk")) {
	                    text = this.getCountSourceText(this.internalClock.getSelection().getId(),clockMap);
	                }else {
	                    text = "(" + MessagesIP1.samplingCount + ")";
	                }
	            }
	            return text;
	    }

	    /**
	     * Returns the frequency text for the selected internal count source, or an empty string if unknown.
	     */
	    protected String getCountSourceText(String clockSelect, HashMap<String, String> clockMap) {
	        String result = "";

	        // Each case reads the clockMap entry whose key equals the selection id, so a new
	        // selection needs both a case here and a matching map entry.
	        switch(clockSelect) {

	            case "fHOCO":
	                result = clockMap.get("fHOCO") + "(" + MessagesIP1.samplingCount + ")";
	                break;
	            case "fCLK" :
	                result = clockMap.get("fCLK") + "(" + MessagesIP1.samplingCount + ")";
	                break;
	            case "fCLK2" :
	                result = clockMap.get("fCLK2") + "(" + MessagesIP1.samplingCount + ")";
	                break;
	            case "fCLK4" :
	                result = clockMap.get("fCLK4") + "(" + MessagesIP1.samplingCount + ")";
	                break;
	            case "fCLK8" :
	                result = clockMap.get("fCLK8") + "(" + MessagesIP1.samplingCount + ")";
	                break;
	            case "fCLK32" :
	                result = clockMap.get("fCLK32") + "(" + MessagesIP1.samplingCount + ")";
	            break;
	            default :
	                break;
	        }
	        return result;
	    }

}
