/*
 * Key interrupt component for the L12 variant: it overrides three hooks of AbstractKR so the base
 * class gets the L12 panel source, the L12 binding id and the IP1 L12 setting id.
 */
package com.velrator.cg.components.interrupt.key.l12;

import static com.velrator.cg.components.interrupt.key.l12.L12Constants.KEY_IP1L12SETTING;
import static com.velrator.cg.components.interrupt.key.l12.L12Constants.KEY_L12BINDING;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.key.ip1.AbstractKR;
import com.velrator.cg.components.interrupt.key.l12.ui.L12KRCompositeSource;

public class L12KR extends AbstractKR {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this component as the allocatable the source builds panels for.
		return new L12KRCompositeSource(this);
	}
	/**
	 * @return KEY_L12BINDING
	 */
	protected String  getBindingId() {
		return KEY_L12BINDING ;
	}

	/**
	 * @see com.velrator.cg.components.interrupt.key.ip1.AbstractKR#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return KEY_IP1L12SETTING;
	}
}
