/*
 * Per-project store of pin bindings. It can be queried by function id for all bindings or only the
 * effective ones. Bindings are added and removed, or loaded and unloaded, each for a single
 * binding or a collection at once.
 */
package com.velrator.cg.core.service.pin;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

public abstract interface IPinServiceEntry
  extends ICGServiceEntry
{
  public abstract Collection<IPinBinding> getBindings(String functionId);

  public abstract Collection<IPinBinding> getEffectiveBindings(String functionId);

  public abstract void addBinding(IPinBinding binding);

  public abstract void removeBinding(IPinBinding binding);

  public abstract void addBindings(Collection<IPinBinding> bindings);

  public abstract void removeBindings(Collection<IPinBinding> bindings);

  public abstract void loadBinding(IPinBinding binding);

  public abstract void loadBindings(Collection<IPinBinding> bindings);

  public abstract void unloadBinding(IPinBinding binding);

  public abstract void unloadBindings(Collection<IPinBinding> bindings);
}
