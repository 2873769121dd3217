/*
 * Specialises the software one-shot master for the G14 timer array unit by giving it the G14
 * binding id and its G14 UI composite source. Interrupt setup runs the superclass first and then
 * assigns the INTTAU binding a per-channel function id.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14SoftOneShotMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;

/**
 * <b>G14SoftOneShotMaster</b> is the software one-shot master module for G14 microcontroller.
 */
public class G14SoftOneShotMaster extends AbstractSoftOneShotMaster {

	/**
	 * <b>G14SoftOneShotMaster</b> is the constructor for software one-shot master module.
	 */
	 public G14SoftOneShotMaster(String channel) {
		 super(channel);
	 }

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.softOneShotMaster";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
	   	return new G14SoftOneShotMasterSource(this);
	}

	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
	   	super.initializeIntSource(interruptSource);
	    
	    // Runs after the superclass call, so any function id the superclass gave INTTAU is
	    // replaced; LEVEL0 "1" and LEVEL1 "2" yield "TAU_INTTM12".
	    interruptSource.getBinding("INTTAU")
		.setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
	}
 }
