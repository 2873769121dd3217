/*
 * Makes a UART setting effective when the second comma-separated field of the channel's selected
 * info equals the direction parameter exactly. Null info gives false. Re-evaluation is triggered
 * by up to eight options of the parent's option source: channel0 to channel3 and channel0cmbDetail
 * to channel3cmbDetail. Registration skips any of these the parent does not define.
 */
package com.velrator.cg.components.serial.sau.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

import java.util.Objects;

public class UartDataDirectionComplexCondition extends AbstractComplexCondition {

	private String direction;

	@Override
	protected void parseParameter(String parameter) {
		// Must be non-null at evaluation, since direction.equals is called on it.
		this.direction = parameter;
	}

	@Override
	protected boolean calculateEffectiveInternal(){
		AbstractUART uart = (AbstractUART) getAllocatalbe();
		String channelInfo = uart.getChannelSelectedInfo();
		if (Objects.isNull(channelInfo)){
			return Boolean.FALSE;
		}

		// For example, info "x,tranFun" yields "tranFun". Info with no comma throws
		// ArrayIndexOutOfBoundsException.
		String selDirection = channelInfo.split(",")[1];
		// Exact, case-sensitive comparison; a prefix of the detail name does not match.
		return direction.equals(selDirection);
	}

	/**
	 * Null options are skipped so that a parent with fewer channels still registers the rest.
	 */
	private void registerNonNullConditionTrigger(IOption optOperation) {

		if (Objects.nonNull(optOperation)) {
			registerConditionTrigger(optOperation);
		}
	}

	@Override
	protected void registerConditionTriggers() {

		// Reads from the parent SAU's option source, where the shared channel options are defined.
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
