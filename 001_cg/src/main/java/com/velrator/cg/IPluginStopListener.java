/*
 * Receives the bundle context from CodeGeneratorPluginManager.stop, after the shared plugin
 * instance is cleared.
 */
package com.velrator.cg;

import org.osgi.framework.BundleContext;

public interface IPluginStopListener
{
	public void PluginStop(BundleContext bundleContext);
}
