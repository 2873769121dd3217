package com.velrator.cg.core.service.pin;

import java.util.Collection;

/**
 * Something bindings attach to: it has display text and a description, lists its bindings, and
 * reports name changes to listeners.
 */
public abstract interface IPinSource
{
  public abstract String getDisplay();

  public abstract String getDescription();

  public abstract Collection<IPinBinding> getBindings();

  public abstract void addNameListener(IPinSourceNameListener listener);

  public abstract void removeNameListener(IPinSourceNameListener listener);
}
