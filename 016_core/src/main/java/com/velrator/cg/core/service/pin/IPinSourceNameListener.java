/*
 * Callback told, through a PinSourceNameEvent, that a source's name changed.
 */
package com.velrator.cg.core.service.pin;

public abstract interface IPinSourceNameListener
{
  public abstract void nameChanged(PinSourceNameEvent event);
}
