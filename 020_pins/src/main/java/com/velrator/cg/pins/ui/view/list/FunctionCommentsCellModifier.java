/*
 * Cell modifier that lets the comments column read and write the comment text of a
 * PinFunctionModel, then repaints the changed row.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class support edit comment function
 */
public class FunctionCommentsCellModifier implements ICellModifier {
    private TreeViewer viewer;

    public FunctionCommentsCellModifier(TreeViewer view) {
        this.viewer = view;
    }

    @Override
    public boolean canModify(Object element, String property) {
        // Returns true for every column; only the comments column has a cell editor, so only it
        // can be edited.
        return true;
    }

    @Override
    public Object getValue(Object element, String property) {
        PinFunctionModel pinFunctionModel = (PinFunctionModel)element;
        return pinFunctionModel.getComments();
    }

    @Override
    public void modify(Object element, String property, Object value) {
        
        // JFace passes the tree item here, not the element as in getValue, so the model is taken
        // from the item's data.
        PinFunctionModel pinFunItem = (PinFunctionModel) ((TreeItem) element).getData();
        pinFunItem.setComments((String)value);
        // A null property array refreshes all labels of that element.
        viewer.update(pinFunItem,null);
    }
}
