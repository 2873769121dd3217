/*
 * Hooks the G14 D/A converter into the AbstractDA base by supplying its settings UI source and its
 * binding id.
 */
package com.velrator.cg.components.analog.da.g14;

import com.velrator.cg.components.analog.da.g14.ui.G14DACompositeSource;
import com.velrator.cg.components.analog.da.ip1.AbstractDA;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

public class G14DA extends AbstractDA {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14DACompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.da.g14";
	}
}
