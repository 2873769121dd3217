/*
 * Decides whether the SI pin of the allocatable's level-1 channel needs setting, based on the port
 * name that the PIOR allocation gives for "SI" plus that channel.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition.tag;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.serial.sau.SAUUtility;

/**
 *
 * This class is used to calculate NeedSetSInPinComplexCon
 */
public class NeedSetSInPinComplexCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffectiveInternal() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String portname = SAUUtility.getPIORFunctionAllocate(getAllocatalbe().getProject(), "SI" + channel);
		// The result is false only for names that start with "P12" and are longer than three
		// characters: "P121" gives false, while "P12" and "P50" give true.
		return !portname.startsWith("P12") || portname.length() <= 3;
	}
}
