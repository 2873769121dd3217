/*
 * Makes the overrun-error condition effective only when the CSI's selected channel detail is
 * "tranFun", re-evaluating whenever either channel's detail selection on the parent changes.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.condition.OverRunErrorComplexCondition;

public class L12OverRunErrorComplexCondition extends OverRunErrorComplexCondition {

	@Override
	protected boolean calculateEffective() {
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		String channelInfos = csi.getChannelSelectedInfo();
		// With no selection info the condition is off.
		if(channelInfos == null) {
			return false;
		}
		// The info is read as comma-separated text whose second field is the detail id; text
		// without a comma throws ArrayIndexOutOfBoundsException here.
		final String detailId = channelInfos.split(",")[1];
		return "tranFun".equals(detailId);
	}
	
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption channel0Detail = optionSource.getOption("channel0cmbDetail");
		IOption channel1Detail = optionSource.getOption("channel1cmbDetail");
		// These are selection triggers rather than condition triggers, and super is not called, so
		// only these two options trigger.
		registerSelectionTrigger(channel0Detail);
		registerSelectionTrigger(channel1Detail);
	}
}
