/*
 * Gates a UART setting on the channel's selected detail, taken as the second comma-separated field
 * of getChannelSelectedInfo. The condition is effective when that field is "bothFun" or starts
 * with the lineType parameter. A condition without a parent also needs the allocatable to be in
 * use and enabled. It is re-evaluated when any of the four channel detail options on the parent
 * change.
 */
package com.velrator.cg.components.serial.sau.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

import java.util.Objects;

public class InterruptComplexCondition extends AbstractComplexCondition {

	private String lineType;

	@Override
	protected void parseParameter(String parameter) {

		this.lineType = parameter;

	}

	@Override
	protected boolean calculateEffectiveInternal() {
		// Only a top-level condition checks the in-use and enable flags; nested ones go straight
		// to the channel check.
		if (this.getParent() == null) {
			if (!this.getAllocatalbe().getInuse()) {
				return false;
			}

			if (!this.getAllocatalbe().getEnable()) {
				return false;
			}
		}

		Allocatable alloc = getAllocatalbe();
		// The allocatable must be an AbstractUART, or the cast throws ClassCastException.
		AbstractUART uart = (AbstractUART) alloc;
		String channelInfo = uart.getChannelSelectedInfo();

		if (Objects.isNull(channelInfo)) {
			return Boolean.FALSE;
		}
		// Index 1 is read below, so the info must hold at least two comma-separated fields.
		String[] channelInfos = channelInfo.split(",");

		// "bothFun" accepts every lineType. Otherwise a prefix match is used, so lineType "tran"
		// matches "tranFun".
		if (!channelInfos[1].equals("bothFun")) {
			if (!channelInfos[1].startsWith(this.lineType)) {
				return false;
			}
		}

		return true;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		// The detail options live on the parent's option source, not on the UART itself.
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		IOption channel0Detail = optionSource.getOption("channel0cmbDetail");
		IOption channel1Detail = optionSource.getOption("channel1cmbDetail");
		IOption channel2Detail = optionSource.getOption("channel2cmbDetail");
		IOption channel3Detail = optionSource.getOption("channel3cmbDetail");
		registerConditionTrigger(channel0Detail);
		registerConditionTrigger(channel1Detail);
		registerConditionTrigger(channel2Detail);
		registerConditionTrigger(channel3Detail);
	}
}
