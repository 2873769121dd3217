/*
 * Contract for a pin's I/O end: it attaches to a binding, has a direction of I, O or NONE, and
 * reports direction changes.
 */
package com.velrator.cg.core.service.pin;

public abstract interface IPinIO
{
  public abstract void attachTo(IPinBinding binding);

  public abstract void detachFrom(IPinBinding binding);

  public abstract IODirection getIO();

  public abstract void setIO(IODirection ioDirection);

  public abstract void addIOListener(IIOListener listener);

  public abstract void removeIOListener(IIOListener listener);

  public static enum IODirection
  {
    I, O, NONE;
  }
}
