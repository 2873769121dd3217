package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.viewmodel.PinNumberDataModel;

/**
 * Supplies the pin number list: the input is a {@link PinNumberDataModel} and its pin
 * models are the flat top level of the tree.
 */
public class PinNumberContentProvider extends FlatListContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
        // Any other input, null included, shows an empty list.
        if (inputElement instanceof PinNumberDataModel) {
            return ((PinNumberDataModel) inputElement).getData().toArray();
        }
        return emptyArray;
    }
}
