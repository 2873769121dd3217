/*
 * Holds the state shared by pin bindings: an id, a function id, a source, an effective flag, and
 * the service entry it is attached to between initialize and deinitialize. setEffective notifies
 * each registered IPinBindingEffectiveListener with a PinBindingEffectiveEvent, but only when the
 * flag really changes. getName and IAdaptable's getAdapter are left to subclasses.
 */
package com.velrator.cg.core.service.pin;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractPinBinding implements IPinBinding
{
  private String id;
  private String functionId;
  private IPinSource source;
  private boolean effective;
  private IPinServiceEntry serviceEntry;
  /**
   * Created on the first add, so it stays null, and notification is skipped, until a listener is
   * registered. As a HashSet, it keeps one copy of a listener added twice and calls listeners in
   * no fixed order.
   */
  private Set<IPinBindingEffectiveListener> effectiveChangedListeners;

  @Override
public String getId()
  {
    return this.id;
  }

  public void setId(String idStr)
  {
    this.id = idStr;
  }

  @Override
public String getFunctionId()
  {
    return this.functionId;
  }

  public void setFunctionId(String idStr)
  {
    this.functionId = idStr;
  }

  @Override
public IPinSource getSource()
  {
    return this.source;
  }

  public void setSource(IPinSource source)
  {
    this.source = source;
  }

  @Override
public boolean getEffective()
  {
    return this.effective;
  }

  public void setEffective(boolean effective)
  {
    // An equal value returns early, so calling setEffective(true) twice notifies only once.
    if (this.effective == effective) {
      return;
    }
    this.effective = effective;
    notifyEffectiveChanged();
  }

  private void notifyEffectiveChanged() {
    if (this.effectiveChangedListeners == null) {
      return;
    }
    // One event object is shared by every listener in this round.
    PinBindingEffectiveEvent e = new PinBindingEffectiveEvent(this);
    for (IPinBindingEffectiveListener listener : this.effectiveChangedListeners)
      listener.effectiveChanged(e);
  }

  @Override
public void initialize(IPinServiceEntry serviceEntry) {
    this.serviceEntry = serviceEntry;
  }

  @Override
public void deinitialize(IPinServiceEntry serviceEntry) {
    // The argument is ignored; the entry is cleared whichever entry is passed.
    this.serviceEntry = null;
  }

  /**
   * Returns null before initialize and after deinitialize.
   */
  protected IPinServiceEntry getServiceEntry() {
    return this.serviceEntry;
  }

  @Override
public void addEffectiveChangedListener(IPinBindingEffectiveListener listener) {
    if (this.effectiveChangedListeners == null) {
      this.effectiveChangedListeners = new HashSet<IPinBindingEffectiveListener>();
    }
    this.effectiveChangedListeners.add(listener);
  }

  @Override
public void removeEffectiveChangedListener(IPinBindingEffectiveListener listener) {
    if (this.effectiveChangedListeners == null) {
      return;
    }
    this.effectiveChangedListeners.remove(listener);
  }
}
