/*
 * Contract for a binding that ties a function id to a pin source and has an effective flag whose
 * changes are reported to listeners. initialize and deinitialize bracket its attachment to a
 * project's pin service entry.
 */
package com.velrator.cg.core.service.pin;

import org.eclipse.core.runtime.IAdaptable;

public interface IPinBinding
  extends IAdaptable
{
  public abstract String getId();

  public abstract String getName();

  public abstract String getFunctionId();

  public abstract IPinSource getSource();

  public abstract boolean getEffective();

  public abstract void initialize(IPinServiceEntry serviceEntry);

  public abstract void deinitialize(IPinServiceEntry serviceEntry);

  public abstract void addEffectiveChangedListener(IPinBindingEffectiveListener listener);

  public abstract void removeEffectiveChangedListener(IPinBindingEffectiveListener listener);
}
