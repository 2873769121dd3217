/*
 * Text filter for the pin function tree: a row shows when the typed pattern matches any one of its
 * six text fields.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Filters the elements to be shown in pin function tree view.
 */
public class PinFunctionFilter extends PatternFilter {

    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        PinFunctionModel pin = (PinFunctionModel) element;
        // A null element is hidden.
        if (pin == null) {
            return false;
        }

        String pinFunction = pin.getPinFunction();
        String assignment = pin.getPinName();
        String pinNumber = pin.getPinNumber();
        String remarks = pin.getPinRemarks();
        String direction = pin.getPinDirection();
        String comments = pin.getComments();

        // Pin function, assignment, number, remarks, direction and comments are each tested with
        // PatternFilter's word matching, and the first match shows the row.
        if ((wordMatches(pinFunction)) || (wordMatches(assignment)) || (wordMatches(pinNumber))
                ||(wordMatches(remarks))  || (wordMatches(direction))|| (wordMatches(comments))) {
            return true;
        }
        return false;
    }

}
