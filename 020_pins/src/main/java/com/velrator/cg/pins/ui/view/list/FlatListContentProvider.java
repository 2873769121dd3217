package com.velrator.cg.pins.ui.view.list;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base of the pin list providers: the elements of the input are the flat top level of the tree
 * and have no children. Subclasses give the elements of their input type.
 */
public abstract class FlatListContentProvider implements ITreeContentProvider {

    /**
     * Shared, never modified, returned for elements without children.
     */
    protected static Object[] emptyArray = new Object[]{};

    /**
     * The provider keeps no state about its input, so nothing needs releasing or refreshing here.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * Every element is a leaf; this agrees with hasChildren returning false.
     */
    @Override
    public Object[] getChildren(Object parentElement) {
        return emptyArray;
    }

    @Override
    public Object getParent(Object element) {
        // Every element is top level, so none has a parent.
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        return false;
    }
}
