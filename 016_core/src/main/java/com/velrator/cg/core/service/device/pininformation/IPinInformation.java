package com.velrator.cg.core.service.device.pininformation;

import java.util.Collection;

/**
 * One physical device pin, with its default port function, every function it can carry and the
 * functions currently allocated to it.
 */
public interface IPinInformation {
  /**
   * Get pin information id
   * 
   * @return pin information ID
   */
  public String getID();

  /**
   * Get pin number (row, column)
   * 
   * @return pin number
   */
  public String getNumber();

  /**
   * Get pin default port functions
   * 
   * @return default port functions
   */
  public IPinFunction getPortFunction();

  /**
   * Get all functions of this pin
   * 
   * @return collection of functions
   */
  public Collection<IPinFunction> getFuns();

  /**
   * Get all allocated functions of this pin
   * 
   * @return collection of allocated functions
   */
  public Collection<IPinFunction> getAllocatedFuns();
}
