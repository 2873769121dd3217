/*
 * Decides whether a TI pin is in use, reading a different option for each allocatable type.
 * Interval measurement reads InputSource, width measurement reads MeasurementSelect, and delay
 * count and external event counter read EventSelect. Each of these options that exists is
 * registered as a trigger, so changing any of them re-evaluates the condition.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * TIPinUsedCondition.
 */
public class TIPinUsedCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		// The local named operationMode holds the InputSource option.
		IOption operationMode = source.getOption("InputSource");
		IOption measurementSelect = source.getOption("MeasurementSelect");
		IOption eventSelect = source.getOption("EventSelect");

		if (operationMode != null) {
			this.registerConditionTrigger(operationMode);
		}
		if (measurementSelect != null) {
			this.registerConditionTrigger(measurementSelect);
		}
		if (eventSelect != null) {
			this.registerConditionTrigger(eventSelect);
		}
	}

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption operationMode = source.getOption("InputSource");
		IOption measurementSelect = source.getOption("MeasurementSelect");
		IOption eventSelect = source.getOption("EventSelect");

		// For each known type, a missing option counts as TI and passes; otherwise the option must
		// have TI active.
		if (this.getAllocatalbe().getType().equals("intervalMeasurement")) {
			if (operationMode == null || operationMode.isActive("TI")) {
				return true;
			}
			return false;
		} else if (this.getAllocatalbe().getType().equals("widthMeasurement")) {
			if (measurementSelect == null || measurementSelect.isActive("TI")) {
				return true;
			}
			return false;
		} else if (this.getAllocatalbe().getType().equals("delayCount") || this.getAllocatalbe().getType().equals("externalEventCounter")) {
			if (eventSelect == null || eventSelect.isActive("TI")) {
				return true;
			}
			return false;
		}
		// Types not listed never pass.
		return false;
	}
}
