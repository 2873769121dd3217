/*
 * Lists the input/output kinds a pin function reports through getPinIO.
 */
package com.velrator.cg.core.service.device.pininformation;

public enum PinFunctionIO {
  I,
  O,
  IO,
  NONE
}
