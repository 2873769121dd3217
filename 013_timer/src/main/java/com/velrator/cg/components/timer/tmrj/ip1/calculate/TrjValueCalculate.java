/*
 * Checks a raw register value entered as an integer from 1 to 65535 and writes it straight to the
 * shared generator. No triggers are registered here, and the actual-input and register hooks are
 * empty. An empty input or an ERROR issue writes 65535 instead.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;
import com.velrator.cg.core.issue.SeverityType;

public class TrjValueCalculate extends AbstractItemValueCalculator{

    @Override
    protected void calculateInput() {
         // The bounds are given maximum first; for example, the input "1000" is checked against
         // 65535 and 1.
         calculateIntInput(getItem().getInput().trim(),65535,1);
         AllocatableOptionSource optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
         AbstractGenerate generate = (AbstractGenerate) optionSource.getAllocatable();
         // The first lambda writes 65535 for empty or erroneous input; otherwise the value that
         // was checked is cast to int and stored.
         TimeBranchUtility.trueOrFalse(getItem().getInput().isEmpty() || SeverityType.ERROR.equals(getIssue().getType())).toDo(
        	        () -> generate.setTmrjValue(65535),
        	        () -> generate.setTmrjValue((int)getInput())
                 );
    }

    @Override
    protected void calculateActualInput() {
    }

    @Override
    protected void calculateRegisterValue() {
    	// Method is empty
    }
}
