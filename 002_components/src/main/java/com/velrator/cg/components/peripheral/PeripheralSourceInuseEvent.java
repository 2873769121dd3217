/*
 * Carries, to an IPeripheralSourceInuseListener, the peripheral source whose in-use flag changed;
 * the source is set once in the constructor.
 */
package com.velrator.cg.components.peripheral;

public class PeripheralSourceInuseEvent
{
	private IConfigurationPeripheralSource source;
	
	public PeripheralSourceInuseEvent (IConfigurationPeripheralSource source)
	{
		this.source = source;
	}
	
	public IConfigurationPeripheralSource getSource ()
	{
		return source;
	}
}
