/*
 * Computes the main clock from the main system clock selection. fih takes the high-speed internal
 * helper's value. fmx parses the high-speed system clock frequency text. Any other selection, or a
 * missing selection option, gives 0.0. Registration caches the options, registers those that exist
 * plus the helper's listened options, and must precede calculateValue.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetHighInternalClockUtil;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

/**
 * This class is used to calculate the value of main clock 
 *
 */
public class GetMainClock extends AbstractOutputSocketValueCalculator {
	
	protected IOption mainSysClockSetting;
	protected IOption cmbHighInternal;
	protected IOption highSpeedOcoBtnOpt;
	protected IOption subSysClockOpt;
	
    public GetHighInternalClockUtil hiUtil;
    
    private IOption hscFreqTxt;
    
    
    @Override
    protected void registerCalculateTriggers() {
    	
    	IAllocatableOptionSource optionSource = this.getOptions();
    	
    	this.mainSysClockSetting = optionSource.getOption("mainSysClockSetting");
    	this.cmbHighInternal = optionSource.getOption("highSpeedOcCombOpt");
    	this.highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
    	
    	if (Objects.nonNull(this.mainSysClockSetting)) {
    		this.registerCalculateTrigger(this.mainSysClockSetting);
    	}
    	
    	// The sub system clock option is registered only as a recalculation trigger;
    	// calculateValue does not read it.
    	this.subSysClockOpt = optionSource.getOption("subSysClockOpt");
    	
    	if (Objects.nonNull(this.subSysClockOpt)) {
    		this.registerCalculateTrigger(this.subSysClockOpt);
    	}
    	
    	this.hscFreqTxt = optionSource.getOption("hscFreq");
    	if(this.hscFreqTxt != null) {
    		// The text item, not the option, is registered, so edits to the frequency text trigger
    		// recalculation.
    		IItem txtItem = this.hscFreqTxt.getItem("hscFreqTxt");
    		this.registerCalculateTrigger(txtItem);
    	}
    	
        this.hiUtil = new GetHighInternalClockUtil(optionSource);
        this.hiUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
    }
    
	protected void calculateValue() {
		Double clk = 0.0;
		
		if (Objects.nonNull(this.mainSysClockSetting) && "fih".equals(this.mainSysClockSetting.getSelection().getId())) {
			clk = this.hiUtil.getValue();
		} else if (Objects.nonNull(this.mainSysClockSetting) && "fmx".equals(this.mainSysClockSetting.getSelection().getId())) {
			// hscFreqTxt is dereferenced without a null check, so the fmx selection needs the
			// hscFreq option to exist.
			IItem txt = this.hscFreqTxt.getItem("hscFreqTxt");
			if (Objects.nonNull(txt)) {
				double clkVal = 0.0;
				try {
					clkVal = this.parseDoubleInput(txt.getInput());
				} catch (Exception e) {
					// If the typed input fails to parse, the item's default input is parsed
					// instead and the error logged. If the default also fails, that exception
					// propagates.
					clkVal = this.parseDoubleInput(txt.getDefaultInput());
					CGCUtility.logException(this.getClass(), "input error", e);
				}

				// An out-of-range frequency returns without setValue, keeping the previous value.
				if (clkVal < IP1Constants.HSC_FREQ_TXT_MIN.longValue()
						|| clkVal > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
					return;
				}
				clk = clkVal;
			}
		} 

		this.setValue(clk);
	}
}
