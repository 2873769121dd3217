package com.velrator.cg.core.service.pin;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * Per-project store of pin bindings, looked up by a string key.
 */
public abstract interface IPinServiceEntry
  extends ICGServiceEntry
{
  public abstract Collection<IPinBinding> getBindings(String paramString);

  /**
   * Returns only the bindings whose effective flag is set.
   */
  public abstract Collection<IPinBinding> getEffectiveBindings(String paramString);

  public abstract void addBinding(IPinBinding paramIPinBinding);

  public abstract void removeBinding(IPinBinding paramIPinBinding);

  public abstract void addBindings(Collection<IPinBinding> paramCollection);

  public abstract void removeBindings(Collection<IPinBinding> paramCollection);

  /**
   * Load and unload are separate from add and remove, each with single and bulk forms.
   */
  public abstract void loadBinding(IPinBinding paramIPinBinding);

  public abstract void loadBindings(Collection<IPinBinding> paramCollection);

  public abstract void unloadBinding(IPinBinding paramIPinBinding);

  public abstract void unloadBindings(Collection<IPinBinding> paramCollection);
}
