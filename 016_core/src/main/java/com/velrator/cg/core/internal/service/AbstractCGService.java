/*
 * Keeps one service entry per project in a map keyed by the project. Subclasses supply
 * createServiceEntry, and loading creates an entry only if none exists yet. Release removes the
 * entry and then calls its release method. For a project that was never loaded, getCGServiceEntry
 * returns null.
 */
package com.velrator.cg.core.internal.service;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.HashMap;

public abstract class AbstractCGService implements ICGService {

	HashMap<ICGProject, ICGServiceEntry> entrys = new HashMap<ICGProject, ICGServiceEntry>();

	@Override
	public void loadServiceEntry(ICGProject project) {
		if (!entrys.containsKey(project)) {
			// Loading twice for the same project keeps the first entry, so createServiceEntry runs
			// once per project until that project is released.
			entrys.put(project, createServiceEntry(project));
		}
	}

	protected abstract ICGServiceEntry createServiceEntry(ICGProject project);

	@Override
	public ICGServiceEntry getCGServiceEntry(ICGProject project) {
		return entrys.get(project);
	}

	@Override
	public void releaseServiceEntry(ICGProject project) {
		if (!entrys.containsKey(project)) {
			return;
		}

		// The entry is removed before it is released, so a later load creates a new one.
		ICGServiceEntry serviceEntry = entrys.remove(project);

		serviceEntry.release();

	}

	@Override
	public boolean containsServiceEntry(ICGProject project) {

		return entrys.containsKey(project);
	}

	protected String getDeviceId(ICGProject project) {
		ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// The device id is the id of the platform configured for the project in the
				// platform service.
				return platformServiceEntry.getPlatform().getId();
			}
		};

		return getDeviceId.run();
	}

}
