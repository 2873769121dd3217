/*
 * The G12 single-master IICA function: it binds to its own id, uses its own settings composite,
 * and reports the transfer clock limit from the operationMode option.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSingleMaster;

public class G12SingleMaster extends AbstractSingleMaster {

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12SingleMasterCompositeSource(this);
	}


	@Override
	protected String getBindingId() {
		return G12Constants.SINGLEMASTER_BINDING;
	}

	@Override
	public double getTransferClockValue(){
		// Example: standard gives 100000 and fastMode gives 400000. If neither mode is active, the
		// initial 100000 is returned.
		double flimit = 100000;
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		if(optionSource.getOption("operationMode").isActive("standard")){
			flimit = 100000;
		} else if(optionSource.getOption("operationMode").isActive("fastMode")){
			flimit = 400000;
		}
		return flimit;
	}
}
