/*
 * Supplies labels and icons for Common Navigator entries that are Node objects, and gives every
 * other element no label. getImage and getText run the same gate. The node must have a CGProject,
 * its IProject must still map back to a CGProject through ProjectManager, and that IProject must
 * be open. Only then is the node's own image or text returned. The listener, state and init
 * callbacks are empty, so the provider keeps no state and never signals label changes.
 */
package com.velrator.cg.decorator;

import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.Node;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

public class CodeGeneratorCommonLabelProvider implements ICommonLabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells viewers that no property change requires relabelling an element.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public void init(ICommonContentExtensionSite aConfig) {
	}

	@Override
	public void restoreState(IMemento aMemento) {
	}

	@Override
	public void saveState(IMemento aMemento) {
	}

	@Override
	public Image getImage(Object element) {
		if(!(element instanceof Node)){
			return null;
		}
		Node node = (Node) element;
		CGProject cgProject = node.getSourceProject();
		// Returning null at any gate makes the navigator show no icon for the node instead of one
		// from a project that is closed or unregistered.
		if(cgProject == null){
			return null;
		}
		IProject project = cgProject.getSourceProject();
		// Repeats the lookup from the IProject side, so a node whose project no longer maps to a
		// CGProject gets no image.
		if(ProjectManager.getCGProject(project) == null){
			return null;
		}
		if(!project.isOpen()){
			return null;
		}
		return ((Node)element).getImage();
	}

	@Override
	public String getText(Object element) {
		if(!(element instanceof Node)){
			return null;
		}
		Node node = (Node) element;
		// Same gate as getImage, in the same order, so a node's text and icon appear or vanish
		// together.
		CGProject cgProject = node.getSourceProject();
		if(cgProject == null){
			return null;
		}
		IProject project = cgProject.getSourceProject();
		if(ProjectManager.getCGProject(project) == null){
			return null;
		}
		if(!project.isOpen()){
			return null;
		}
		return ((Node)element).getText();
	}

	@Override
	public String getDescription(Object anElement) {
		return null;
	}

}
