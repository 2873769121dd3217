/*
 * Viewer filter that, when given a list of pin function names, shows only rows whose function is
 * in the list; with no list, it shows everything.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PinFunctionTreeFilter extends ViewerFilter {

    private List<String> pinFunctionIds;

    public void setFilteredList(List<String> ids) {
        // A copy is kept, so later changes to the caller's list don't alter filtering.
        pinFunctionIds = ids != null ? new ArrayList<String>(ids) : null;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {

        // A null or empty list means no filtering.
        if (pinFunctionIds == null || pinFunctionIds.isEmpty()) {
            return true;
        }

        // Once a list is set, any element that is not a PinFunctionModel is hidden.
        if (!(element instanceof PinFunctionModel)) {
            return false;
        }

        PinFunctionModel pinModel = (PinFunctionModel)element;
        // Exact, case-sensitive name match; for example, the list [A, B] hides a row with function
        // C.
        return pinFunctionIds.contains(pinModel.getPinFunction());
    }
}
