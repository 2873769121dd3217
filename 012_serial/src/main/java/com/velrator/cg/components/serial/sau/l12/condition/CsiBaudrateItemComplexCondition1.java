/*
 * Shows a fixed CSI baud-rate item only while its value, given as the condition parameter, lies
 * within the clock margins the CSI reports; registerConditionTriggers registers this object as a
 * margin listener, and marginChanged stores each new list and re-evaluates.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.util.List;

public class CsiBaudrateItemComplexCondition1 extends AbstractComplexCondition implements IClockMarginListener {
	IAllocatableOptionSource optionSource;
	
	private String itemValue;
	private List<MarginValue> margins;
	
	@Override
	protected void parseParameter(String parameter) {
		itemValue = parameter;
	}
	@Override
	protected boolean calculateEffective() {
		// Before the first margin update the item stays hidden; a non-numeric parameter makes
		// Double.valueOf throw below.
		if(margins == null)	{
			return false;
		}
		return MarginValueCaclulatorUtility.isInMargins(Double.valueOf(itemValue), margins);
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		csi.addMarginLisner(this);
	}
	
	@Override
	public void marginChanged(List<MarginValue> margins) {
		this.margins = margins;
		setEffective(calculateEffective());
		
	}
}
