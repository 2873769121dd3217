/*
 * Keeps one ConflictServiceEntry per project and exposes it through IConflictService. An entry
 * must be created with loadServiceEntry before getServiceEntry can return it, and
 * releaseServiceEntry drops it again.
 */
package com.velrator.cg.components.codegenerator.internal.conflict;

import com.velrator.cg.components.codegenerator.conflict.IConflictService;
import com.velrator.cg.components.codegenerator.conflict.IConflictServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.component.annotations.Component;

@Component(service = IConflictService.class)
public class ConflictService implements IConflictService {
	
	/**
	 * The map is static, so every instance of the component shares it. It is a plain HashMap keyed
	 * by project equality, with no synchronization.
	 */
	private static Map<ICGProject, ConflictServiceEntry> entrys = new HashMap<ICGProject, ConflictServiceEntry>();

	@Override
	public boolean containsServiceEntry(ICGProject project) {
		return entrys.containsKey(project);
	}

	@Override
	public void loadServiceEntry(ICGProject project) {
		// Loading is idempotent: a second load for the same project keeps the existing entry and
		// every binding already registered in it.
		if (!entrys.containsKey(project)) {
			entrys.put(project, new ConflictServiceEntry(project));
		}
	}

	@Override
	public IConflictServiceEntry getServiceEntry(ICGProject project) {
		// Returns null for a project that was never loaded or has since been released.
		return entrys.get(project);
	}

	@Override
	public void releaseServiceEntry(ICGProject project) {
		if (!entrys.containsKey(project)) {
			return;
		}
		
		entrys.remove(project);
	}

}
