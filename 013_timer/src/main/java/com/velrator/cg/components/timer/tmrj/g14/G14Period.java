/*
 * The pulse period mode allocatable for G14, created by G14TMRJ for pulsePeriodMode. It returns
 * the period binding id and a G14PeriodCompositeSource.
 */
package com.velrator.cg.components.timer.tmrj.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrj.g14.ui.G14PeriodCompositeSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractPeriod;

public class G14Period extends AbstractPeriod {

	@Override
	protected String getBindingId() {
		return G14Constants.G14_PERIOD_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14PeriodCompositeSource(this);
	}

}
