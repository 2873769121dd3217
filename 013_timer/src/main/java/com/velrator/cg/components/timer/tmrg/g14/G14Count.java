package com.velrator.cg.components.timer.tmrg.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrg.g14.ui.G14CountCompositeSource;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractCount;

/* Is used to implement all the count functions for tmrg.
 * This class is the actual model.	
 */

public class G14Count extends AbstractCount {

	/**
	 * Ties this count model to the count binding id in G14Constants.
	 */
	@Override
	protected String getBindingId() {
		return G14Constants.G14_COUNT_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		// The composite source takes this model so the UI it builds edits this instance.
		return new G14CountCompositeSource(this);
	}
	
}
