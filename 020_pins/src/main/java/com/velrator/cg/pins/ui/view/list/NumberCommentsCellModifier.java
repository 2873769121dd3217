/*
 * Cell modifier that lets the comments column read and write the comment text of a PinNumberModel,
 * then repaints the changed row.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class support edit comment function
 */
public class NumberCommentsCellModifier implements ICellModifier {
    private TreeViewer viewer;

    public NumberCommentsCellModifier(TreeViewer view) {
        this.viewer = view;
    }

    @Override
    public boolean canModify(Object element, String property) {
        // Returns true for any column; whether a cell can be edited still depends on which columns
        // carry a cell editor.
        return true;
    }

    @Override
    public Object getValue(Object element, String property) {
        PinNumberModel pinNumberModel = (PinNumberModel)element;
        return pinNumberModel.getComments();
    }

    @Override
    public void modify(Object element, String property, Object value) {
        
        // modify receives the tree item, unlike getValue, so the PinNumberModel is read from the
        // item's data.
        PinNumberModel pinNumItem = (PinNumberModel)((TreeItem)element).getData();
        pinNumItem.setComments((String)value);
        viewer.update(pinNumItem,null);
    }
}
