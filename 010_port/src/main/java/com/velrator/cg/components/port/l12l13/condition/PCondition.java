/*
 * Holds for a port item only when its level-1 and level-2 channel strings, joined, appear in a
 * comma-separated parameter list; parseParameter must run before calculateEffective.
 */
package com.velrator.cg.components.port.l12l13.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;

import java.util.Arrays;
import java.util.List;

public class PCondition extends AbstractComplexCondition {

	private List<String> portItems;

	@Override
	protected void parseParameter(final String parameter) {
		this.portItems = Arrays.asList(parameter.split(","));
	}

	@Override
	protected boolean calculateEffective() {
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);

		boolean result = false;
		// Channels "4" and "0" give "40", which matches a parameter of "40,41"; list entries are
		// not trimmed, so " 41" would not match "41".
		if (portItems.contains(n1 + n2)) {
			result = true;
		}
		return result;
	}

}
