/*
 * Computes the slave's iwl count directly from fCLK, halved when slaveFclkTwo is active. The clock
 * is multiplied by 4.7 in slaveStandard or by 1.3 in slaveFastMode, rounded up to a whole count,
 * and formatted by integerToHexString with the argument 2.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class IICnIICWLSlaveCaculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
	    	int iwl = 255;
	    	Allocatable slave = getTag().getPeers().getAllocatalbe();
	        IAllocatableOptionSource optionSource = slave.getAdapter(IAllocatableOptionSource.class);
	        double tempfCLK = (double)optionSource.getInputSocket("fCLK").getValue();
	        double dl;

	    if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveClockMode").isActive("slaveFclkTwo"))
	    		tempfCLK  = tempfCLK / 2.0;
	    	
	    	dl = iwl;
	    	if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveOperationMode").isActive("slaveStandard")) {
	    		dl = 4.7 * tempfCLK;
	    		iwl = (int)dl;
	    	} else if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveOperationMode").isActive("slaveFastMode")) {
	    		dl = 1.3 * tempfCLK;
	    		iwl = (int)dl;
	    	}
	    	
	    	// Example: fCLK 32 in slaveFastMode gives 41.6, truncated to 41 and raised to 42. With
	    	// no mode active, the result stays 255.
	    	if (dl > iwl) {
	    		iwl++;
	    	}
			return integerToHexString(iwl,2);
	}

}
