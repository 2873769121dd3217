/*
 * The pulse width mode allocatable for G14, created by G14TMRJ for pulseWidthMode. It reports the
 * width binding id and builds a G14WidthCompositeSource, whose composite drops the fSUB control on
 * 30, 32 and 36 pin devices.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14WidthCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractWidth;

public class G14Width extends AbstractWidth {

	/**
	 * the binding id
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_WIDTH_BINDING;
	}

	/**
	 * initialize the composite
	 * 
	 * @return the G14 Width Composite.
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14WidthCompositeSource(this);
	}
}
