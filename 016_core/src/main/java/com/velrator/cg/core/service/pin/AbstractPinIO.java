/*
 * Base for a pin's I/O end. It remembers the binding it is attached to and its I/O direction. When
 * setIO switches to a different direction, it sends an IOChangedEvent to each registered
 * IIOListener.
 */
package com.velrator.cg.core.service.pin;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractPinIO
  implements IPinIO
{
  /**
   * Null until setIO is first called, since no default direction is assigned.
   */
  private IPinIO.IODirection io;
  private Set<IIOListener> listeners;
  private IPinBinding binding;

  protected final IPinBinding getBinding()
  {
    return this.binding;
  }

  @Override
public void attachTo(IPinBinding binding)
  {
    this.binding = binding;
  }

  @Override
public void detachFrom(IPinBinding binding)
  {
    // Clears the binding whatever binding is passed.
    this.binding = null;
  }

  @Override
public IPinIO.IODirection getIO() {
    return this.io;
  }

  @Override
public void setIO(IPinIO.IODirection io) {
    // A repeated value returns early, so listeners see only real changes.
    if (this.io == io) {
      return;
    }
    this.io = io;
    notifyioChanged();
  }

  private void notifyioChanged() {
    if (this.listeners == null) {
      return;
    }
    IOChangedEvent e = new IOChangedEvent(this);
    for (IIOListener listener : this.listeners)
      listener.ioChanged(e);
  }

  @Override
public void addIOListener(IIOListener listener) {
    // The listener set is created on the first add, as in AbstractPinBinding.
    if (this.listeners == null) {
      this.listeners = new HashSet<IIOListener>();
    }
    this.listeners.add(listener);
  }

  @Override
public void removeIOListener(IIOListener listener) {
    if (this.listeners == null) {
      return;
    }
    this.listeners.remove(listener);
  }
}
