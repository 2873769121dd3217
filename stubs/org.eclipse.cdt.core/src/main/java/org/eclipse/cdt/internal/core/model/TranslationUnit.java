// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.model;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/** A C source or header file of the C model. */
public class TranslationUnit implements ICElement {
	private final IFile file;

	public TranslationUnit(IFile file) {
		this.file = file;
	}

	@Override
	public IResource getResource() {
		return file;
	}
}
