/*
 * Defines the L12 IICA slave function by supplying its setting and binding ids, its settings panel
 * source and the L12 default problem checker; all other behaviour comes from AbstractSlave.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.serial.iica.ip1.AbstractSlave;

public class L12Slave extends AbstractSlave {

	@Override
	protected String getSettingId() {
		return L12Constants.L12SLAVE_SETTINGID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L12SlaveCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return L12Constants.SLAVEL12_BINDING;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new L12DefaultChecker(this);
	}
}
