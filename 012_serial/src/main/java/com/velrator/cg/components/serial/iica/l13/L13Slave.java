/*
 * Defines the L13 IICA slave function by supplying its setting and binding ids, its settings panel
 * source and the L13 default problem checker; all other behaviour comes from AbstractSlave.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.serial.iica.ip1.AbstractSlave;

public class L13Slave extends AbstractSlave 
{
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13SlaveCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L13Constants.L13SLAVE_SETTINGID;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.SLAVEL13_BINDING;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new L13DefaultChecker(this);
	}
}
