/*
 * Menu action labeled Property with the property view icon; the constructor sets nothing else.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.pins.PinsUtility;

import org.eclipse.jface.action.Action;

public class PropertyAction extends Action {
	public PropertyAction(String toolId) {
		setImageDescriptor(PinsUtility.getImageDescriptor("resources/icons/Icons_PropertyView.png"));
		setText("Property");
	}
}
