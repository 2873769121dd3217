/*
 * The TMRJ unit allocatable for G14. It returns the unit binding id, builds the unit composite
 * source, and acts as the factory for the five G14 function allocatables.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14TMRJCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;

/**
 * TMRJ unit allocatable for G14
 */
public class G14TMRJ extends AbstractTMRJ {

	/**
	 * the binding id    
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_TMRJ_BINDING;
	}	

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14TMRJCompositeSource(this);
	}

	@Override
	public Allocatable createFunction(String functionId) {		
		// Function ids are matched exactly and case-sensitively. Calling equals on the literal
		// means a null id falls through to the final return of null instead of throwing.
		if("timerMode".equals(functionId)) {		
			return new G14Timer();
		}
		
		if("pulseOutputMode".equals(functionId)) {		
			return new G14Output();
		}
		
		if("eventCounterMode".equals(functionId)) {		
			return new G14Counter();
		}
		
		if("pulseWidthMode".equals(functionId)) {		
			return new G14Width();
		}
		
		if("pulsePeriodMode".equals(functionId)) {		
			return new G14Period();
		}

		// Any other id, for example "timermode" in lower case, yields null, so callers must handle
		// the case where no function is created.
		return null;
	}
}
