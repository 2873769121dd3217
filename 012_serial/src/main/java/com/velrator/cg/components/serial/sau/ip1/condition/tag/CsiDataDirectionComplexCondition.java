/*
 * Makes a CSI setting effective when the second comma-separated field of the channel's selected
 * info equals the direction parameter exactly. Null info gives false. Triggers go on up to eight
 * options of the parent's option source: channel0 to channel3, then channel0cmbDetail to
 * channel3cmbDetail. Any option the parent lacks is skipped.
 */
package com.velrator.cg.components.serial.sau.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

import java.util.Objects;

public class CsiDataDirectionComplexCondition extends AbstractComplexCondition {

	private String direction;

	/**
	 * Must be set before evaluation, since calculateEffectiveInternal calls direction.equals.
	 */
	@Override
	protected void parseParameter(String parameter) {
		this.direction = parameter;
	}

	@Override
	protected boolean calculateEffectiveInternal(){
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		// Checked before the split so a channel with no selection yields false instead of
		// throwing.
		if (Objects.isNull(csi.getChannelSelectedInfo())) {
			return Boolean.FALSE;
		}

		// An exact match, unlike the prefix match in InterruptComplexCondition, so "tran" does not
		// match "tranFun".
		return direction.equals(csi.getChannelSelectedInfo().split(",")[1]);
	}

	/**
	 * Lets registration tolerate a parent that defines fewer channels or detail options.
	 */
	private void registerNonNullConditionTrigger(IOption optOperation) {

		if (Objects.nonNull(optOperation)) {
			registerConditionTrigger(optOperation);
		}
	}

	@Override
	protected void registerConditionTriggers() {

		// The options are read from the parent SAU's source, not the CSI's own.
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optOperation = optionSource.getOption("channel0");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel1");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel2");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel3");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel0cmbDetail");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel1cmbDetail");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel2cmbDetail");
		registerNonNullConditionTrigger(optOperation);

		optOperation = optionSource.getOption("channel3cmbDetail");
		registerNonNullConditionTrigger(optOperation);
	}
}
