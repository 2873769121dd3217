/*
 * Plugs the L13 variant into AbstractIT. It supplies the binding and setting ids from L13Constants
 * and an L13ITCompositeSourece built around this instance; getMappingKey returns a slash-separated
 * key, while the other three name getters return "IT".
 */
package com.velrator.cg.components.timer.it.l13;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.it.ip1.AbstractIT;
import com.velrator.cg.components.timer.it.l13.ui.L13ITCompositeSourece;

public class L13IT extends AbstractIT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13ITCompositeSourece(this);
	}

	protected String getBindingId() {
		return L13Constants.L13_IT_SETTING_ID;
	}

	@Override
	protected String getSettingId() {
		return L13Constants.L13_IT_SETSETING_ID;
	}

	public String getMappingKey() {
		return "RL78L13_IT/IT";
	}

	@Override
	public String getId() {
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
