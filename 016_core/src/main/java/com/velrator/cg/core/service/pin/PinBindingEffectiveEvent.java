/*
 * Event passed to effective-flag listeners, carrying the binding whose flag just changed.
 */
package com.velrator.cg.core.service.pin;

public class PinBindingEffectiveEvent
{
  private IPinBinding binding;

  public PinBindingEffectiveEvent(IPinBinding binding)
  {
    this.binding = binding;
  }

  public IPinBinding getPinBinding() {
    return this.binding;
  }
}
