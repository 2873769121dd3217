/*
 * Turns the numeric value of this setting item into a conversion-time text and writes it back as
 * the item's input. registerCalculateTriggers must run before calculateInput, because it fills the
 * ad and optionSource fields that calculateInput reads. It also registers the AD settings and
 * clock and VDD sockets as triggers, so a change to any of them recomputes the text. The
 * actual-input and register-value steps do nothing here.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate;

import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class ConvesionTimeCalculator  extends AbstractItemValueCalculator{
	
	/**
	 * Last value read from the item, kept after each calculateInput call.
	 */
	protected int index;
	protected AbstractAD ad;
	protected AllocatableOptionSource optionSource ;

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// The long value is narrowed to int for the index, so only values in int range pass
		// through unchanged.
		long input = item.getValue();
		index = (int)input;
		String timeText = ad.calculateConvertTime(optionSource,index);
		// An empty result leaves the item's previous input in place.
		if(!timeText.equals("")){
			getItem().setInput(timeText);
		}
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}


	@Override
	protected void registerCalculateTriggers() {
		// The peers' allocatable and the peers themselves are cast to their concrete types and
		// cached for calculateInput.
		this.ad = (AbstractAD)this.getItem().getOption().getPeers().getAllocatable() ;
		optionSource = (AllocatableOptionSource) this.getItem().getOption().getPeers() ;
		
		IOption reslution = optionSource.getOption("resolutionSetting");
		IOption vrefReduce = optionSource.getOption("vrefReduceSetting");
		IOption vrefPlus = optionSource.getOption("vrefPlusSetting");
		IOption triggerMode = optionSource.getOption("triggerModeSetting");
		IOption aniAnalogInput = optionSource.getOption("aniAnalogInputSelection");
		IOption adChannel = optionSource.getOption("adChannelSelection");
		IOption conversionTimeMode = optionSource.getOption("conversionTimeMode");
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		InputSocket VDDValue = optionSource.getInputSocket("VDDValue");
		
		registerCalculateTrigger( reslution);
		registerCalculateTrigger( vrefReduce);
		registerCalculateTrigger( vrefPlus);
		registerCalculateTrigger( triggerMode);
		registerCalculateTrigger( aniAnalogInput);
		registerCalculateTrigger( adChannel );
		registerCalculateTrigger( conversionTimeMode);
		registerCalculateTrigger( fclk );
		registerCalculateTrigger( VDDValue );
	}
}
