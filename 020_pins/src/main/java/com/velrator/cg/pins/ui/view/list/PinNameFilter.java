/*
 * Text filter for the pin number tree: a row shows when the typed pattern matches any of its six
 * text fields.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Filters the elements to be shown in PIN Number  tree view.
 */
public class PinNameFilter extends PatternFilter {

    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        PinNumberModel pin = (PinNumberModel) element;
        // A null element is never shown.
        if (pin == null) {
            return false;
        }

        String pinNumber  = pin.getPinNumber();
        String pinName    = pin.getPinName();
        String function   = pin.getPinFunction();
        String direction  = pin.getPinDirection();
        String remarks    = pin.getPinRemarks();
        String comments   = pin.getComments();

        // Number, name, function, direction, remarks and comments are each checked with
        // PatternFilter's word matching, and one match is enough.
        if ((wordMatches(pinNumber)) || (wordMatches(pinName))
         || (wordMatches(function)) || (wordMatches(direction))
         || (wordMatches(remarks))  || (wordMatches(comments))) {
            return true;
        }
        return false;
    }
}
