/*
 * Caches one PackageWrapper per project, building it on the first request and disposing it on
 * release.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import java.util.HashMap;

public class TopViewService {

	private static HashMap<ICGProject, PackageWrapper> projectPkgMap = new HashMap<ICGProject, PackageWrapper>();
	private TopViewService() {}

	public static PackageWrapper getPkgView(ICGProject project) {
		if ( !projectPkgMap.containsKey(project)) {
			// When the project has no allocator yet, null is returned and nothing is cached, so a
			// later call tries again.
			IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
			if ( allocator == null ) {
				return null;
			}
			PackageWrapper pkgWrap = new PackageWrapper(allocator,project);
			projectPkgMap.put(project, pkgWrap);
		}
		return projectPkgMap.get( project );
	}

	public static void releasePkgView(ICGProject project) {
		if ( projectPkgMap.containsKey(project)) {
			// The wrapper is disposed before its entry is removed; releasing a project that is not
			// cached does nothing.
			projectPkgMap.get( project ).dispose();
			projectPkgMap.remove(project);
		}
	}

}
