/*
 * Computes the slave's iwh count directly from fCLK, halved when slaveFclkTwo is active. The clock
 * is multiplied by 5.3 in slaveStandard or by 1.2 in slaveFastMode, rounded up to a whole count,
 * and formatted by integerToHexString with the argument 2.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class IICWHSlaveCaculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
    	int iwh = 255;
    	Allocatable slave = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = slave.getAdapter(IAllocatableOptionSource.class);
        double tempfCLK = (double)optionSource.getInputSocket("fCLK").getValue();
        double dh;

    if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveClockMode").isActive("slaveFclkTwo"))
    		tempfCLK  = tempfCLK / 2.0;
    	
    	dh = iwh;
    	if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveOperationMode").isActive("slaveStandard")) {
    		dh = 5.3 * tempfCLK;
    		iwh = (int)dh;
    	} else if (slave.getAdapter(IAllocatableOptionSource.class).getOption("slaveOperationMode").isActive("slaveFastMode")) {
    		dh = 1.2 * tempfCLK;
    		iwh = (int)dh;
    	}
    	
    	// Example: fCLK 32 in slaveStandard gives 169.6, truncated to 169 and raised to 170. With
    	// no mode active, dh equals 255, so 255 is returned.
    	if (dh > iwh) {
    		iwh += 1;
    	}
		return integerToHexString(iwh,2);
	}


}
