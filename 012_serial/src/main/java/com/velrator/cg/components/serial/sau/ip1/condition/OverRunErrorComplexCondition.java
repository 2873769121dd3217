/*
 * Makes a CSI setting effective only when the channel's selected detail, the second
 * comma-separated field of getChannelSelectedInfo, is exactly "tranFun". Null info gives false.
 * Changes to any of the four channel detail options on the parent's option source trigger
 * re-evaluation. These are registered with registerSelectionTrigger, unlike the
 * registerConditionTrigger calls used by the other conditions here.
 */
package com.velrator.cg.components.serial.sau.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class OverRunErrorComplexCondition extends AbstractComplexCondition {
	@Override
	protected boolean calculateEffective() {
		// The allocatable must be an AbstractCSI for this cast to succeed.
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		String channelInfos = csi.getChannelSelectedInfo();
		if (null == channelInfos) {
			return false;
		}

		// Throws ArrayIndexOutOfBoundsException when the info has no comma.
		String detailId = channelInfos.split(",")[1];

		return "tranFun".equals(detailId) ;

	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		IOption channel0Detail = optionSource.getOption("channel0cmbDetail");
		IOption channel1Detail = optionSource.getOption("channel1cmbDetail");
		IOption channel2Detail = optionSource.getOption("channel2cmbDetail");
		IOption channel3Detail = optionSource.getOption("channel3cmbDetail");
		registerSelectionTrigger(channel0Detail);
		registerSelectionTrigger(channel1Detail);
		registerSelectionTrigger(channel2Detail);
		registerSelectionTrigger(channel3Detail);
	}

}
