/*
 * Tailors pulse width measurement for G14 channels, giving channels whose LEVEL1 value is "0" or
 * "1" a selectable measurement source. For those channels MeasurementSelect is unmasked, and both
 * the noise filter option and the input pin binding depend on the "TI" selection. Pin conflict and
 * tag bindings are filtered so only the matching variants are registered. Other channels keep the
 * inherited options and pin handling and use the common input pin conflict binding.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.tau.g14.ui.G14WidthMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;

/**
 * <b>G14WidthMeasurement</b> is the input pulse width measurement module for G14 microcontroller.
 */
public class G14WidthMeasurement extends AbstractWidthMeasurement {

	/**
	 * <b>G14WidthMeasurement</b> is the constructor for width measurement module.
	 */
	 public G14WidthMeasurement(String channel) {
		 super(channel);
	 }

	 protected String getBindingId() {
			return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.widthMeasurement";
	 }
	 	
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14WidthMeasurementSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	   	super.initializeOptionSource(optionSource);
	   	
	    // Tests only LEVEL1, so this branch runs for channels 0 and 1 of any unit.
	    if ( getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1") ) {
	       optionSource.getAnyOption("MeasurementSelect").setMasked(false);
	       
	       // NoiseFilterEnable is tied to MeasurementSelect being "TI".
	       optionSource.getOption("NoiseFilterEnable").setCondition(new SelectionCondition("MeasurementSelect", "TI"));
	    } 
	}
	
	    @Override
	    protected void initializePin( AllocatablePinSource pinSource, PinBinding binding) {
	       if ( getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1") ) {
	          // Set before the superclass call so the binding carries the condition when handled;
	          // this is the binding package's SelectionCondition, not the setting one used for
	          // options.
	          binding.setCondition(new com.velrator.cg.components.codegenerator.binding.SelectionCondition("MeasurementSelect","TI"));
	       } 
	       super.initializePin(pinSource, binding);
	    } 
	    
		/*
		 * Channels 0 and 1 use the G14 specific input pin conflict binding, all others the common one.
		 */
		@Override
		protected void initializePinConflict(AllocatableConflictSource conflictSource,
				  IPinConflictBinding pinConflictBinding) {
			 // The superclass is not called, so a binding reaches the conflict source only when
			 // its id matches this channel's variant; all other ids are dropped.
			 if ( getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1") ) {
					if ( pinConflictBinding.getId().equals("InputpinG14") ) {
						 conflictSource.addPinConflictBinding(pinConflictBinding);
					}
			 } else { 
			 if ( pinConflictBinding.getId().equals("Inputpin") ) {
					 conflictSource.addPinConflictBinding(pinConflictBinding);
				}
			 }
		    }
		 
	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
	   	super.initializeIntSource(interruptSource);
	    
	    interruptSource.getBinding("INTTAU")
		.setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		
			String unit = getChannel(ChannelLevel.LEVEL0);
			String channel = getChannel(ChannelLevel.LEVEL1);
			
			// With no superclass call, each binding is added here or not at all; bindings outside
			// the TAU_INPUT_SOURCE prefix are always added.
			if ( binding.getId().startsWith("TAU_INPUT_SOURCE") ) {
					// Input source tags survive only on unit "0": channel "0" keeps ids starting
					// TAU_INPUT_SOURCE0 and channel "1" keeps TAU_INPUT_SOURCE1, so unit "1"
					// channel "0" registers none.
					if ( (unit.equals("0") && channel.equals("0") && binding.getId().startsWith("TAU_INPUT_SOURCE0")) ||
						 (unit.equals("0") && channel.equals("1") && binding.getId().startsWith("TAU_INPUT_SOURCE1")) ){			
						tagSource.addBinding(binding);	
					}
		} else {
			tagSource.addBinding(binding);

		}
	}
}
