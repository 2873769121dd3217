/*
 * Wraps a JFace action as a menu or toolbar item; when the item is disposed, an AbstractCGAction
 * inside it is disposed as well, so rebuilding menus also releases the actions.
 */
package com.velrator.cg.views;

import com.velrator.cg.resource.nodeaction.AbstractCGAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

public class CGActionContributionItem extends ActionContributionItem {

    public CGActionContributionItem(IAction action) {
        super(action);
    }

    @Override
    public void dispose() {
        if (getAction() instanceof AbstractCGAction) {
            ((AbstractCGAction) getAction()).dispose();
        }
    }

}
