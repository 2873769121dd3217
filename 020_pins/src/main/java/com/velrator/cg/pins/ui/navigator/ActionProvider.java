/*
 * Adds a Property entry to the navigator's context menu when the first selected element is the pin
 * tool, placing it in its own group after a separator.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.core.service.project.ICGTool;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ActionProvider extends CommonActionProvider {
	private static final String TOOL_ID = "Pin";
	private static final String PROPERTY_GROUP = "PropertyGroup";
	
	public void fillContextMenu(IMenuManager menu) {
		// get the active tree viewer from view site for getting the selection
		ISelectionProvider provider = getActionSite().getViewSite().getSelectionProvider();
		// Assumes the view's selection provider yields a structured selection; the first element
		// alone decides what the menu gets.
		IStructuredSelection node = (IStructuredSelection) provider.getSelection();
		Object element = node.getFirstElement();
		if (element instanceof ICGTool) {
			ICGTool pinTool = (ICGTool) element;
			if (TOOL_ID.equals(pinTool.getId())) {
				menu.add(new Separator());
				// The group marker must be in the menu before appendToGroup, which fails when the
				// named group is not found.
				GroupMarker propertyGroup = new GroupMarker(PROPERTY_GROUP);
				menu.add(propertyGroup);
				menu.appendToGroup(PROPERTY_GROUP, new PropertyAction(TOOL_ID));
			}
		}
	}
}
