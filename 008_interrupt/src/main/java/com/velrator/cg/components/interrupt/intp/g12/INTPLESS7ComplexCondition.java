package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractAttachToChildrenCondition;

/**
 * This class is the condition for build configuration.</br>
 * It is effective when an enabled INTP child with a channel below 8 exists.
 */
public class INTPLESS7ComplexCondition extends AbstractAttachToChildrenCondition {

	/**
	 * The constructor.
	 */
	public INTPLESS7ComplexCondition() {

	}

	/**
	 * Get the option of the condition.
	 */
	@Override
	protected String getOption() {
		return G12Constants.OPTIONENABLEINTP;
	}

	/**
	 * Get the item of the condition.
	 */
	@Override
	protected String getItem() {
		return G12Constants.ITEMENABLE;
	}

	/**
	 * Calculate if the condition is effective.
	 */
	@Override
	protected boolean calculateEffective() {
		// True as soon as one child is enabled, effective and has a channel below 8.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (calculateEnable(child)) {
				if (calculateEffective(child)) {
					// Throws NumberFormatException if the channel is not an integer string.
					if (Integer.parseInt(child.getChannel(ChannelLevel.LEVEL1)) < 8) {
						return true;
					}
				}
			}
		}
		// False when there are no children or none of them qualify.
		return false;
	}
}
