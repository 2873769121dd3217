/*
 * Adaptable condition node with a parent link, an effective and a masked state, optional true and
 * false operations, and effective and check listener pairs. AndCondition treats a node with a null
 * parent as top-level and checks its allocatable's enable state.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.core.runtime.IAdaptable;

public interface ICondition extends IAdaptable {

	void setParent(ICondition parent);

	boolean getEffective();

	boolean getMasked();

	/**
	 * AndCondition returns null here unless it is effective, and getTrueOperation only while it is
	 * not.
	 */
	IFalseOperation getFalseOperation();

	ITrueOperation getTrueOperation();

	void attachTo(Allocatable allocatable);

	void addEffectiveListener(IConditionEffectiveListener effectiveListener);

	void removeEffectiveListener(IConditionEffectiveListener effectiveListener);
	
	void addCheckListener(IConditionCheckListener listener);
	
	void removeCheckListener(IConditionCheckListener listener);

}
