/*
 * Always effective, except that a top-level instance is false while its allocatable is not in use
 * or not enabled.
 */
package com.velrator.cg.components.codegenerator.binding;

public final class TrueCondition extends AbstractCondition {

	@Override
	protected boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}
		return true;
	}

}
