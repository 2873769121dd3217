/*
 * Gives read access to the pin bindings of one allocatable, looked up by function id or by binding
 * id, plus display text and the owning allocatable.
 */
package com.velrator.cg.components.codegenerator.pin;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Collection;

public interface IAllocatablePinSource {

	public String getDisplay();
	public String getDescription();

	public Allocatable getAllocatable();

	public boolean containsPin(String functionId);
	public IPinBinding getPin(String functionId);

	public boolean containsBinding(String bindingId);
	public IPinBinding getBinding(String bindingId);

	public Collection<IPinBinding> getBindings();
	
}
