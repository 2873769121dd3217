package com.velrator.cg.pins.ui.views;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

/**
 * Icon action contribution item.
 * 
 */
public class IconActionContributionItem extends ActionContributionItem {
    
    /**
     * Constructor of icon action contribution item
     * 
     * @param action IAction
     */
    public IconActionContributionItem(IAction action) {
        // Adds no behavior; it only wraps the given action as a contribution item.
        super(action);
    }
}
