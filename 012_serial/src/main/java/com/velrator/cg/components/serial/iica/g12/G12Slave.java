/*
 * The G12 slave IICA function. It supplies only its binding id and its settings composite; all
 * other behaviour comes from AbstractSlave.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSlave;

public class G12Slave extends AbstractSlave {

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12SlaveCompositeSource(this);
	}


	@Override
	protected String getBindingId() {
		return G12Constants.SLAVE_BINDING;
	}

}
