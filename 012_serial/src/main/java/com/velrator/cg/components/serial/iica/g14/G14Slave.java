/*
 * Slave function for G14, created by G14IICA.createFunction for "Slave"; it supplies the slave
 * binding id and a G14SlaveCompositeSource.
 */
package com.velrator.cg.components.serial.iica.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSlave;

public class G14Slave extends AbstractSlave {

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14SlaveCompositeSource(this);
	}
	@Override
	protected String getBindingId() {
		return G14Constants.SLAVE_BINDING;
	}
}
