/*
 * Negates its first child's effective state; a top-level instance (no parent) is false while its
 * allocatable is not in use or not enabled.
 */
package com.velrator.cg.components.codegenerator.binding;

import java.util.Iterator;

public final class NotCondition extends AbstractCondition {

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
		// Only the first child is read, because the loop returns on its first pass; with no
		// children the result is false.
		for (Iterator<ICondition> iterator = getChildren().iterator(); iterator.hasNext();) {
			ICondition child = iterator.next();
			return !child.getEffective();
		}
		return false;
	}

}
