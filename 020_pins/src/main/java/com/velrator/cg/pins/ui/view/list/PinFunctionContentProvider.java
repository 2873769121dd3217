package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.viewmodel.PinFunctionDataModel;

/**
 * Supplies the pin function list: the input is a {@link PinFunctionDataModel} and its function
 * models are the flat top level of the tree.
 */
public class PinFunctionContentProvider extends FlatListContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
        // Any other input, null included, shows an empty list.
        if (inputElement instanceof PinFunctionDataModel) {
            return ((PinFunctionDataModel) inputElement).getData().toArray();
        }
        return emptyArray;
    }
}
