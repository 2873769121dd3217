/*
 * Configures the G14 square wave output channel. It names its binding id and UI source, and hides
 * the operation mode option once the inherited options are initialised. It also points the INTTAU
 * interrupt at a per-channel function id.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14SquareWaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;

/**
 * <b>G14SquareWave</b> is the square wave output module for G14 microcontroller.
 */
public class G14SquareWave extends AbstractSquareWave {

	/**
	 * <b>G14SquareWave</b> is the constructor for square wave output module.
	 */
	 public G14SquareWave(String channel) {
		 super(channel);
	 }

	 protected String getBindingId() {
			return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.squareWave";
	 }
	 
	 @Override
	 protected ICompositeSource initializeComposite() {
	   	return new G14SquareWaveSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	   	super.initializeOptionSource(optionSource);
	   	// Done after the superclass has initialised the option source, so OperationMode ends up
	   	// masked for every square wave channel whatever the superclass set.
	   	optionSource.getAnyOption("OperationMode").setMasked(true);
	}

	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
	   	super.initializeIntSource(interruptSource);
	    
	    // For LEVEL0 "0" and LEVEL1 "1" the id becomes "TAU_INTTM01".
	    interruptSource.getBinding("INTTAU")
		.setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
	}
 }
