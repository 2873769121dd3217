package com.velrator.cg.core.service.pin;

/**
 * Pin IO that attaches to a binding and reports direction changes to listeners.
 */
public abstract interface IPinIO
{
  public abstract void attachTo(IPinBinding paramIPinBinding);

  public abstract void detachFrom(IPinBinding paramIPinBinding);

  public abstract IODirection getIO();

  public abstract void setIO(IODirection paramIODirection);

  public abstract void addIOListener(IIOListener paramIIOListener);

  public abstract void removeIOListener(IIOListener paramIIOListener);

  /**
   * Pin direction: input, output, or none.
   */
  public static enum IODirection
  {
    I, O, NONE;
  }
}
