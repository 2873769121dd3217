/*
 * Adds a context-menu entry to the navigator: when the first selected element is a configuration,
 * a settings group is framed by separators and the reset-to-defaults action is placed in it.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ActionProvider extends CommonActionProvider {
	private static final String SETTING_GROUP = "SettingsGroup";

	@Override
	public void fillContextMenu(IMenuManager menu) {
		ISelectionProvider provider = getActionSite().getViewSite().getSelectionProvider();
		IStructuredSelection node = (IStructuredSelection)provider.getSelection();
		Object element = node.getFirstElement();
		if(element instanceof IConfiguration) {
			menu.add(new Separator());
			GroupMarker settingGroup = new GroupMarker(SETTING_GROUP);
			menu.add(settingGroup);
			// appendToGroup only works after the group marker has been added; JFace rejects an
			// unknown group id.
			menu.appendToGroup(SETTING_GROUP, new ShowDefaultSettingAction((IConfiguration)element));
			menu.add(new Separator());
		}
	}
}
