/*
 * True when any unmasked child is effective; masked children are skipped, and a top-level instance
 * is false while its allocatable is not in use or not enabled.
 */
package com.velrator.cg.components.codegenerator.binding;

import java.util.Iterator;

public final class OrCondition extends AbstractCondition {

	public OrCondition() {}

	public OrCondition(String id1, String vaule1, String id2, String vaule2) {
		this(id1, vaule1, id2, vaule2, null, null);
	}

	/**
	 * Each id/value pair is added as a child; the third pair is added only when its id is
	 * non-null, so the four-argument form builds exactly two children.
	 */
	public OrCondition(String id1, String vaule1, String id2, String vaule2, String id3, String vaule3) {
		addChild(id1, vaule1);
		addChild(id2, vaule2);
		if (id3 != null) {
			addChild(id3, vaule3);
		}
	}

	@Override
	public boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}
		for (Iterator<ICondition> iterator = getChildren().iterator(); iterator.hasNext();) {
			ICondition subCondition = iterator.next();
			if (subCondition.getMasked()) {
				continue;
			}
			if (subCondition.getEffective()) {
				return true;
			}
		}
		return false;
	}

}
