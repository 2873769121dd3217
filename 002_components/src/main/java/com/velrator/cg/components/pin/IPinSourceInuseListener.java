/*
 * Callback that receives an event carrying the pin source whose in-use flag changed.
 */
package com.velrator.cg.components.pin;

public interface IPinSourceInuseListener
{
	public void inuseChanged (PinSourceInuseEvent event);
}
