/*
 * Hides the hidden files inside a code generator project's generate folder from the navigator;
 * every other element passes.
 */
package com.velrator.cg.navagator;

import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.project.CGProject;

import java.nio.file.Path;

import org.eclipse.cdt.internal.core.model.TranslationUnit;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class is used the filter the generated file
 */
public class NavigatorFilter extends ViewerFilter {

	/**
	 * Create a new instance of this class
	 */
	public NavigatorFilter() {

	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		
		IResource resource = null;
		{
			if (element instanceof IFile) {
				resource = (IFile) element;
			}

			// C model translation units are unwrapped to their resource, so they get the same
			// check as plain files.
			if (element instanceof TranslationUnit) {
				resource = ((TranslationUnit) element).getResource();
			}

			if (resource != null) {
				if (isGeneratedResource(resource)) {
					return !resource.isHidden();
				}
			}
			return true;
		}
	}

	private boolean isGeneratedResource(IResource resource) {
		CGProject cgProject = ProjectManager.getCGProject(resource.getProject());
		if (cgProject == null)
			return false;
		IResource generateFolder = cgProject.getGenerateFolder();
		if (generateFolder == null)
			return false;
		Path p1 = resource.getProjectRelativePath().toPath();
		Path p2 = generateFolder.getProjectRelativePath().toPath();
		// Compares project-relative path segments, so with a generate folder of src/gen a file at
		// src/gen/a.c matches while src/generated/a.c does not.
		return p1.startsWith(p2);
	}

}
