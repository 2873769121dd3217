/*
 * Single-method query that takes a port name and returns a boolean.
 */
package com.velrator.cg.components.codegenerator.peripheral;

public interface IResourcePeripheralQuery {
	boolean queryResourcePeripheral(String portName);
}
