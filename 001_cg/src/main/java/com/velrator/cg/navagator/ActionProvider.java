/*
 * Contributes context-menu and action-bar entries to a common navigator view. init creates a node
 * action group for the view site. Each fill call first lets that group contribute, then lets the
 * first selected element add its own items if it implements the matching provider interface.
 */
package com.velrator.cg.navagator;

import com.velrator.cg.resource.IActionBarItemProvider;
import com.velrator.cg.resource.IContentMenuProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ActionProvider extends CommonActionProvider {
	CGNodeActionGroup cgnodegroup;
	public ActionProvider() {

	}

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// The group is created here because the view site only becomes available once init runs;
		// until then the fill methods skip the group because it is null.
		cgnodegroup = new CGNodeActionGroup(aSite.getViewSite());

	}

	public void fillContextMenu(IMenuManager menu) {
		ISelectionProvider sp = this.getActionSite().getViewSite().getSelectionProvider();
		IStructuredSelection node = (IStructuredSelection) sp.getSelection();
		Object res = node.getFirstElement();
		if (cgnodegroup != null)
			cgnodegroup.fillContextMenu(menu);

		if (res instanceof IContentMenuProvider) {
			IContentMenuProvider cmp = (IContentMenuProvider) res;
			cmp.fillContentMenu(menu);
		}
	}

	public void fillActionBars(IActionBars actionBars) {
		ISelectionProvider sp = this.getActionSite().getViewSite().getSelectionProvider();
		IStructuredSelection node = (IStructuredSelection) sp.getSelection();
		Object res = node.getFirstElement();
		if (cgnodegroup != null)
			cgnodegroup.fillActionBars(actionBars);

		if (res instanceof IActionBarItemProvider) {
			IActionBarItemProvider cmp = (IActionBarItemProvider) res;
			cmp.fillActionBar(actionBars);
		}
	}
}
