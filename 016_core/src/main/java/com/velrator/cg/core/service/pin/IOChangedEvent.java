/*
 * Carries the IPinIO whose direction changed to IIOListener callbacks.
 */
package com.velrator.cg.core.service.pin;

public class IOChangedEvent
{
  private IPinIO pinIO;

  public IOChangedEvent(IPinIO io)
  {
    this.pinIO = io;
  }

  public IPinIO getIO() {
    return this.pinIO;
  }
}
