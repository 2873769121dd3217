/*
 * Looks up the platform job manager service through the plugin's bundle context on first call and
 * keeps it in a static field.
 */
package com.velrator.cg.core;

import com.velrator.cg.CodeGeneratorPluginManager;

import org.eclipse.core.internal.jobs.JobManager;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class LocalJobManager {
	static JobManager instance;
	public static JobManager getInstance() {
		if(instance == null) {
			BundleContext context = CodeGeneratorPluginManager.getDefault().getBundleContext();
			ServiceReference serviceref = context.getServiceReference(IJobManager.class.getName());
			
			Object service = context.getService(serviceref);
			// Only the JobManager implementation is cached; for any other service object the
			// method returns null and repeats the lookup on the next call.
			if(service instanceof JobManager ) {
				
				instance = (JobManager) service;
			}
		}
		return instance;
	}

}
