/*
 * Adapts the shared PWM slave behaviour to the G14 timer array unit. It supplies the G14 binding
 * id and UI composite source. After the superclass has set up the interrupt source, it points the
 * INTTAU binding at a function id built from the channel's two levels.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14PWMSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;

/**
 * <b>G14PWMSlave</b> is PWM slave module for G14 microcontroller. 
 */
public class G14PWMSlave extends AbstractPWMSlave {

	 /**
	  * <b>G14PWMSlave</b> is the constructor for PWM slave module.
	  */
	 public G14PWMSlave(String channel) {
		 super(channel);
	 }

	 protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmSlave";
	 }
	 
	 @Override
	 protected ICompositeSource initializeComposite() {
	   	return new G14PWMSlaveSource(this);
	}

	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
	   	super.initializeIntSource(interruptSource);
	    
	    // Concatenates the LEVEL0 and LEVEL1 values, so "0" and "3" give "TAU_INTTM03".
	    interruptSource.getBinding("INTTAU")
		.setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
	}
 }
