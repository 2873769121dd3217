/*
 * Callback fired when a binding's effective flag changes value.
 */
package com.velrator.cg.core.service.pin;

public abstract interface IPinBindingEffectiveListener
{
  public abstract void effectiveChanged(PinBindingEffectiveEvent event);
}
