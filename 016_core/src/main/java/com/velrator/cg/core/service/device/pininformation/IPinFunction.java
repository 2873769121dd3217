package com.velrator.cg.core.service.device.pininformation;

import java.util.Collection;

/**
 * Pin function that can be placed on one of several pins; getPins lists the candidates,
 * getAllocate the chosen pin, and setPinAllocate chooses it by pin id. getPinIO gives its
 * direction as a PinFunctionIO value.
 */
public interface IPinFunction {
  /**
   * Get pin function id.
   * 
   * @return pin function id
   */
  public String getId();

  /**
   * Get pin function name.
   * 
   * @return pin function name
   */
  public String getName();

  /**
   * Is this pin function a port pin function.
   * 
   * @return <code>true</code> - if it's port function<br>
   *         <code>false</code> - otherwise
   */
  public boolean isPort();

  /**
   * Does this pin function share this pin.
   * 
   * @param pinID
   *          pin id
   * @return <code>true</code> - if this pin render this function when
   *         allocate<br>
   *         <code>false</code> - otherwise
   */
  public boolean isShare(String pinID);

  /**
   * Get pin function input output type.
   * 
   * @return pin function input output type
   */
  public PinFunctionIO getPinIO();

  /**
   * Get allocate pin.
   * 
   * @return pin information
   */
  public IPinInformation getAllocate();

  /**
   * Get pins.
   * 
   * @return pins
   */
  public Collection<IPinInformation> getPins();
  
  /**
   * Set allocate pin.
   * 
   * @param pinId
   *          pin id
   */
  public void setPinAllocate(String pinId);
}
