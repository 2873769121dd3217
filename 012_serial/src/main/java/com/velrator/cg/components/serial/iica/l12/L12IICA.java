/*
 * Ties the L12 IICA channel to its L12 setting id, binding id and UI source, and acts as the
 * factory for its Master and Slave function children.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;

public class L12IICA extends AbstractIICA {
	

	@Override
	protected String getSettingId() {
		return L12Constants.L12IICA_SETTINGID;
	}

	@Override
	protected String getBindingId() {
		return L12Constants.IICAL12_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L12IICACompositeSource(this);
	}

	@Override
	public Allocatable createFunction(String functionId) {
		// Function ids are matched exactly and case-sensitively; any other id, including null,
		// yields null instead of a child.
		if ("Master".equals(functionId)) {
			return new L12SingleMaster();
		} else if ("Slave".equals(functionId)) {
			return new L12Slave();
		} else {
			return null;
		}
	}

	@Override
	public String getpior2(String pior2Value) {
		return null;
	}

	@Override
	public String getpiorname() {
		return null;
	}

}
