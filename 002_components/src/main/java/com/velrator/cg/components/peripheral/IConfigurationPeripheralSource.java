/*
 * Extends a peripheral source with an in-use flag, the configuration that owns it, and listener
 * registration so other code can react when that flag changes through
 * IPeripheralSourceInuseListener.
 */
package com.velrator.cg.components.peripheral;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.peripheral.IPeripheralBinding;
import com.velrator.cg.core.service.peripheral.IPeripheralSource;

import java.util.Collection;

public interface IConfigurationPeripheralSource extends IPeripheralSource
{
	public boolean getInuse ();
	
	public IConfiguration getConfiguration ();
	
	/**
	 * By default the hooked bindings are all of getBindings; implementers may override to return
	 * fewer.
	 */
	public default Collection<IPeripheralBinding> getHookedBindings ()
	{
		return getBindings ();
	}
	
	public void addInuseListener (IPeripheralSourceInuseListener inuseListener);
	
	public void removeInuseListener (IPeripheralSourceInuseListener inuseListener);
}
