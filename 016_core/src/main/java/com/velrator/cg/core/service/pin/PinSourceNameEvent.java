/*
 * Event carrying the pin source whose name changed, for name listeners.
 */
package com.velrator.cg.core.service.pin;

public class PinSourceNameEvent
{
  private IPinSource source;

  public PinSourceNameEvent(IPinSource source)
  {
    this.source = source;
  }

  public IPinSource getSource() {
    return this.source;
  }
}
