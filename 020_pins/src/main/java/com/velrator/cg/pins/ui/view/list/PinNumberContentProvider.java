package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.viewmodel.PinNumberDataModel;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the pin number list: the input is a {@link PinNumberDataModel} and its pin
 * models are the flat top level of the tree.
 */
public class PinNumberContentProvider implements ITreeContentProvider {

    /**
     * Shared, never modified, returned for elements without children.
     */
    private static Object[] emptyArray = new Object[]{};

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    @Override
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof PinNumberDataModel) {
            return ((PinNumberDataModel) inputElement).getData().toArray();
        }
        return emptyArray;
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        return emptyArray;
    }

    @Override
    public Object getParent(Object element) {
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        return false;
    }
}
