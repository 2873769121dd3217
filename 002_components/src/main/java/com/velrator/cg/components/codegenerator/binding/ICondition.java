/*
 * Declares a condition that can be adapted, nested under a parent, attached to an allocatable,
 * queried for its effective and masked states, and watched for changes to its effective state
 * through listeners.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.core.runtime.IAdaptable;

public interface ICondition extends IAdaptable {

	public void setParent(ICondition parent);

	boolean getEffective();

	boolean getMasked();

	void attachTo(Allocatable allocatable);

	void addEffectiveListener(IConditionEffectiveListener listener);

	void removeEffectiveListener(IConditionEffectiveListener listener);

}
