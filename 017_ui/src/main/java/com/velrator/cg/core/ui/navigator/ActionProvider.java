/*
 * Builds the navigator's context menu for code-generator projects. When the first selected element
 * is an ICGProject, it adds two groups, each after a separator: one holds the generate and close
 * actions, the other the property action. Each action is bound to that element, and any other
 * selection leaves the menu untouched.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ActionProvider extends CommonActionProvider
{
  private final static String GENERATECODE_GROUP = "GenerateCodeGroup";
  
  private final static String PROPERTY_GROUP = "PropertyGroup";
  
  public void fillContextMenu(IMenuManager menu)
  {
    ISelectionProvider provider = this.getActionSite().getViewSite().getSelectionProvider();
    // The cast assumes the view's selection provider yields a structured selection; only the first
    // element is checked, so a multi-selection acts on that one element.
    IStructuredSelection node = (IStructuredSelection) provider.getSelection();
    Object element = node.getFirstElement();

    if (element instanceof ICGProject)
    {
      menu.add(new Separator());
      GroupMarker generateCodeGroup = new GroupMarker(GENERATECODE_GROUP);
      // The marker must be in the menu before appendToGroup is called, because appendToGroup finds
      // its target by this group id.
      menu.add(generateCodeGroup);
      menu.appendToGroup(GENERATECODE_GROUP, new GenerateCodeAction((ICGProject) element));
      menu.appendToGroup(GENERATECODE_GROUP, new CloseProjectAction((ICGProject) element));
      menu.add(new Separator());
      GroupMarker propertyGroup = new GroupMarker(PROPERTY_GROUP);
      menu.add(propertyGroup);
      menu.appendToGroup(PROPERTY_GROUP, new PropertyAction((ICGProject) element));
    }
  }
}
