/*
 * The timer mode allocatable for G14, created by G14TMRJ for timerMode. It reports the timer
 * binding id and builds a G14TimerCompositeSource, whose composite drops the fSUB control on 30,
 * 32 and 36 pin devices.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14TimerCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTimer;

public class G14Timer extends AbstractTimer {

	/**
	 *  initialize the composite 
	 *  @return the G14 Timer Composite.
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14TimerCompositeSource(this);
	}

	/**
	 * the binding id    
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_TIMER_BINDING;
	}
}
