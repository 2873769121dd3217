/*
 * Plugs the L12 variant into AbstractIT. It supplies the binding and setting ids from L12Constants
 * and an L12ITCompositeSourece built around this instance, and its four name getters all return
 * the plain string "IT".
 */
package com.velrator.cg.components.timer.it.l12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.it.ip1.AbstractIT;
import com.velrator.cg.components.timer.it.l12.ui.L12ITCompositeSourece;

public class L12IT extends AbstractIT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12ITCompositeSourece(this);
	}

	protected String getBindingId() {
		return L12Constants.L12_IT_SETTING_ID;
	}

	@Override
	protected String getSettingId() {
		return L12Constants.L12_IT_SETSETING_ID;
	}

	public String getMappingKey() {
		return "IT";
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
