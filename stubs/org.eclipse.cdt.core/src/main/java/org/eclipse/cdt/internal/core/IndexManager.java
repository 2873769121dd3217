// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core;

import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/** This stand-in keeps no source index: updating brings the elements' resources in sync with the disk. */
public class IndexManager implements IIndexManager {
	@Override
	public void update(ICElement[] elements, int options) throws CoreException {
		// options is ignored; each accessible resource is refreshed to full depth.
		for (ICElement element : elements) {
			IResource resource = element.getResource();
			if (resource != null && resource.isAccessible()) {
				resource.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		}
	}
}
