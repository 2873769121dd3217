/*
 * Wraps an action so its toolbar button shows the label text beside the image, not the image
 * alone.
 */
package com.velrator.cg.components.ui.views;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

public class TextActionContributionItem extends ActionContributionItem {
	public TextActionContributionItem(IAction action) {
		super(action);
		setMode(ActionContributionItem.MODE_FORCE_TEXT);
	}
}
