/*
 * Callback that AbstractPinIO invokes when a pin's direction changes.
 */
package com.velrator.cg.core.service.pin;

public interface IIOListener
{
  public abstract void ioChanged(IOChangedEvent event);
}
