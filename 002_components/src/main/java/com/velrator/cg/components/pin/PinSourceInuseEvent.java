/*
 * Carries the pin source whose in-use flag changed; it is set once in the constructor.
 */
package com.velrator.cg.components.pin;

public class PinSourceInuseEvent
{
	private IConfigurationPinSource source;

	public PinSourceInuseEvent (IConfigurationPinSource source)
	{
		this.source = source;
	}
	
	public IConfigurationPinSource getSource ()
	{
		return source;
	}
}
