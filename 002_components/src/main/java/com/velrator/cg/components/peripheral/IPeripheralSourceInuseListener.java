/*
 * Callback that receives an event carrying the peripheral source whose in-use flag changed.
 */
package com.velrator.cg.components.peripheral;

public interface IPeripheralSourceInuseListener
{
	public void inuseChanged (PeripheralSourceInuseEvent event);
}
