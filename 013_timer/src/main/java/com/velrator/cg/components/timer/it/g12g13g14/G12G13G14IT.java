/*
 * Configures the interval timer for RL78G12G13G14: it supplies its own composite source and
 * binding id, and reports IT as its id, name and type.
 */
package com.velrator.cg.components.timer.it.g12g13g14;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.it.g12g13g14.ui.G12G13G14ITCompositeSourece;
import com.velrator.cg.components.timer.it.ip1.AbstractIT;

public class G12G13G14IT extends AbstractIT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12G13G14ITCompositeSourece(this);
	}

	/**
	 * Returns the G12G13G14 id; getSettingId, inherited from AbstractIT, still returns the ip1 id.
	 */
	protected String getBindingId() {
		return G12G13G14Constants.IT_SETTING_ID;
	}

	@Override
	public String getId() {
		// Same value as ITConstants.TYPE_IT.
		return "IT";
	}

	public String getName() {
		return "IT";
	}

	@Override
	public String getType() {
		return "IT";
	}

}
