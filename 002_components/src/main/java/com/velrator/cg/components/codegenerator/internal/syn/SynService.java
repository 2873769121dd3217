/*
 * Keeps one SynServiceEntry per project in a static map shared by every instance of this
 * component. loadServiceEntry creates an entry only if none exists. getServiceEntry returns null
 * for a project never loaded or already released.
 */
package com.velrator.cg.components.codegenerator.internal.syn;

import com.velrator.cg.components.codegenerator.syn.ISynService;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.component.annotations.Component;

@Component(service = ISynService.class)
public class SynService implements ISynService {

	private static Map<ICGProject, SynServiceEntry> entrys = new HashMap<ICGProject, SynServiceEntry>();

	@Override
	public boolean containsServiceEntry(ICGProject project) {
		return entrys.containsKey(project);
	}

	@Override
	public void loadServiceEntry(ICGProject project) {
		// Repeated loads keep the existing entry, so bindings already registered for the project
		// survive.
		if (entrys.containsKey(project))
			return;

		entrys.put(project, new SynServiceEntry());
	}

	@Override
	public ISynServiceEntry getServiceEntry(ICGProject project) {

		return entrys.get(project);
	}

	@Override
	public void releaseServiceEntry(ICGProject project) {
		if (!entrys.containsKey(project))
			return;
		entrys.remove(project);
	}
}
