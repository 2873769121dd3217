/*
 * Extends a pin source with an in-use flag and registration of listeners that receive a
 * PinSourceInuseEvent when the flag changes.
 */
package com.velrator.cg.components.pin;

import com.velrator.cg.core.service.pin.IPinSource;

public interface IConfigurationPinSource extends IPinSource
{
	public boolean getInuse ();

	public void addInuseListener (IPinSourceInuseListener inuseListener);

	public void removeInuseListener (IPinSourceInuseListener inuseListener);
}
