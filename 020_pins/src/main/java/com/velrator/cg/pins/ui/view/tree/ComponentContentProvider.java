package com.velrator.cg.pins.ui.view.tree;

import com.velrator.cg.pins.model.info.component.HwCategory;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the hardware category tree ({@link HwCategory}) to an SWT tree
 * viewer.
 * 
 * @see ITreeContentProvider
 */
public class ComponentContentProvider implements ITreeContentProvider {

    private TreeViewer viewer;
    /**
     * Shared, never modified, returned for every element that is not a category.
     */
    private static Object[] emptyArray = new Object[]{};

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    @Override
	public void dispose() {
    }

    /**
     * Implementation of
     * <code>org.eclipse.jface.viewers.IContentProvider#inputChanged</code>.
     * Remembers the viewer and walks the old and new category trees.
     */
    @Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Throws ClassCastException if the viewer is not a TreeViewer.
        this.viewer = (TreeViewer)viewer;
        if (oldInput != null) {
            // Inputs must be HwCategory; any other non-null input throws ClassCastException.
            removeListenerFrom((HwCategory) oldInput);
        }
        if (newInput != null) {
            addListenerTo((HwCategory) newInput);
        }
    }

    /**
     * Walks this category and its subcategories; no listener is removed.
     */
    private void removeListenerFrom(HwCategory box) {
        for(Iterator<?> iterator=box.getCategories().iterator();iterator.hasNext();){
            HwCategory aBox=(HwCategory) iterator.next();
            removeListenerFrom(aBox);
        }
    }

    /**
     * Walks this category and its subcategories; no listener is added.
     */
    private void addListenerTo(HwCategory box) {
        
        for(Iterator<?> iterator=box.getCategories().iterator();iterator.hasNext();){
            HwCategory aBox=(HwCategory) iterator.next();
            addListenerTo(aBox);
        }
    }

    /* (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    @Override
	public Object[] getChildren(Object parentElement) {
        // Children are only subcategories; functions under a category are not shown as tree nodes.
        if (parentElement instanceof HwCategory) {
            HwCategory box = (HwCategory) parentElement;
            return box.getCategories().toArray();
        }
        // Returns the shared empty array for unknown elements, so callers must not write into it.
        return emptyArray;
    }

    /* (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    @Override
	public Object getParent(Object element) {
        if (element instanceof HwCategory) {
            HwCategory hw = (HwCategory)element;
            return hw.getParent();
        }
        return null;
    }

    /* (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    @Override
	public boolean hasChildren(Object element) {
        // Builds the full child array only to test its length.
        if (getChildren(element).length > 0) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
     */
    @Override
	public Object[] getElements(Object inputElement) {
        // The input's own subcategories form the top level, so the root category itself is never
        // shown.
        return getChildren(inputElement);
    }

    public TreeViewer getViewer() {
        return viewer;
    }

}
