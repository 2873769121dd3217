package com.velrator.cg.components.codegenerator.binding;

/**
 * Represents a condition which alway return false.
 *
 */
public final class FalseCondition extends AbstractCondition{

	/**
	 * Calculate the effective of this.
	 * @return Always false.
	 */
	@Override
	protected boolean calculateEffective(){
		// Because effective starts false, this condition never notifies its listeners.
		return false;
	}
	
}
