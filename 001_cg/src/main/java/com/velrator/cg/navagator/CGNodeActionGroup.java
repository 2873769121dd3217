package com.velrator.cg.navagator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.navigator.ICommonViewerSite;

/**
 * Action group bound to the viewer site; its context menu contribution is currently empty.
 */
public class CGNodeActionGroup extends ActionGroup{
	ICommonViewerSite site;

	public CGNodeActionGroup(ICommonViewerSite site) {
		
		this.site = site;
	}
	
	/**
	 * Fill the context menu
	 * 
	 * @param menu
	 *            The menu to contribute to
	 */
	public void fillContextMenu(IMenuManager menu) {
		
	}
}
