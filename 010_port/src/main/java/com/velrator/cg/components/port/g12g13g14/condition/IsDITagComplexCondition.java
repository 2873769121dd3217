/*
 * Makes the DI condition effective for a port channel by passing the pin's PMC flag to
 * ConditionUtility.isDI.
 */
package com.velrator.cg.components.port.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.port.g12g13g14.G12G13G14PortItem;
import com.velrator.cg.components.port.ip1.PortPin;

public class IsDITagComplexCondition extends AbstractComplexCondition {

	/**
	 * Joins the channel text into a port name. For example, LEVEL1 "1" and LEVEL2 "6" give "P16",
	 * which isDI checks against its RL78G14 list. The adapted allocatable must be a
	 * G12G13G14PortItem, or the cast throws ClassCastException.
	 */
	@Override
	protected boolean calculateEffective() {
		
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Allocatable port = optionSource.getAllocatable();
		G12G13G14PortItem portitem = (G12G13G14PortItem) port;

		PortPin pin = portitem.getPinInfo();
		return ConditionUtility.isDI(port.getProject(), "P"+ n1 + n2, pin.getPMC());
	}
}
