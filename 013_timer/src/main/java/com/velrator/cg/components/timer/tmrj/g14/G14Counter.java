/*
 * The event counter mode allocatable for G14, created by G14TMRJ for the eventCounterMode id. It
 * reports the counter binding id and builds a G14CounterCompositeSource that is bound to itself.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14CounterCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractCounter;

public class G14Counter extends AbstractCounter{

	/**
	 * the binding id    
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_COUNTER_BINDING;
	}

	/**
	 *  initialize the composite 
	 *  @return the G14 Counter Composite.
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14CounterCompositeSource(this);
	}
}
