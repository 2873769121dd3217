/*
 * Receives the bundle context from CodeGeneratorPluginManager.start, after code generator startup
 * begins.
 */
package com.velrator.cg;

import org.osgi.framework.BundleContext;

public interface IPluginStartListener
{
	public void PluginStart(BundleContext bundleContext);
}
