/*
 * Menu action that opens the workbench Properties view by its view id. The project passed in is
 * not kept, so the view shows whatever the current selection provides.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;

import org.eclipse.jface.action.Action;

public class PropertyAction extends Action
{
  public PropertyAction(ICGProject cgProject)
  {
    this.setText(Messages.action_show_property);
    this.setImageDescriptor(CoreUIUtility.getImageDescriptor("resources/icons/Icons_PropertyView.png"));
  }

  @Override
  public void run()
  {
    CGWorkbenchUtility.showView("org.eclipse.ui.views.PropertySheet");
  }
}
