/*
 * The pulse output mode allocatable for G14, created by G14TMRJ for pulseOutputMode. Its composite
 * source passes this allocatable on to G14OutputComposite, so the composite can read the project's
 * pin count.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14OutputCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractOutput;

public class G14Output extends AbstractOutput{

	/**
	 * the binding id    
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_OUTPUT_BINDING;
	}


	/**
	 *  initialize the composite 
	 *  @return the G14 Output Composite.
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14OutputCompositeSource(this);
	}	
	
}
