// Stand-in for the host IDE maker's bundle com.velrator.logging (usage-data reporter); only the members this
// project calls. Settings are kept in the project's preferences instead of being sent anywhere.
package com.velrator.logging;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

import com.velrator.logging.internal.ProjectPreferenceDataReporter;
import com.velrator.logging.reporter.IVelratorDataReporter;

/** Activator of the logging bundle; hands out the data reporter. */
public class VelratorLoggingPlugin extends Plugin {

	private static VelratorLoggingPlugin plugin;

	private final IVelratorDataReporter reporter = new ProjectPreferenceDataReporter();

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** @return the running plug-in, or null before the bundle is started */
	public static VelratorLoggingPlugin getDefault() {
		return plugin;
	}

	public IVelratorDataReporter getVelratorDataReporter() {
		return reporter;
	}
}
