/*
 * Read-only view of the interrupt bindings attached to one allocatable, looked up either by the
 * function id a binding serves or by the binding's own id, plus display text for that allocatable.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;

import java.util.Collection;

public interface IAllocatableInterruptSource {
	
	public String getDisplay();
	public String getDescription();
	public Allocatable getAllocatable();

	public boolean containsInterrupt(String functionId);
	public IInterruptBinding getInterrupt(String functionId);

	public boolean containsBinding(String bindingId);
	public IInterruptBinding getBinding(String bindingId);
	public Collection<IInterruptBinding> getBindings();
}
