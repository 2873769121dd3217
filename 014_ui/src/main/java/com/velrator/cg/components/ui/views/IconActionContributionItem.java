/*
 * Wraps an action in the default contribution mode, so a toolbar shows its image without text.
 */
package com.velrator.cg.components.ui.views;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

public class IconActionContributionItem extends ActionContributionItem {
	public IconActionContributionItem(IAction action) {
		super(action);
	}
}
