/*
 * Produces a tag value from the iwh count held by the calculator behind the transferClock option's
 * transferClockValue item. It is formatted by integerToHexString with the argument 2.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.iica.ip1.calculator.TransferClockActualCalculator;

public class IICWHMasterCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		Allocatable master = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = master.getAdapter(IAllocatableOptionSource.class);
        IItemValueCalculator calculator = optionSource.getOption("transferClock").
                getItem("transferClockValue").getAdapter(IItemValueCalculator.class);
        
        // The cast requires that item's calculator to be a TransferClockActualCalculator. iwh
        // reflects its last calculateActualInput and is 0 before one has run.
        TransferClockActualCalculator calculatortemp = (TransferClockActualCalculator)calculator;
		return integerToHexString(calculatortemp.getIwh(),2);
	}

}
