/*
 * Text cell editor for the comments column that, when the user presses Enter, commits the value,
 * closes the editor and opens the same column's editor on the next top-level row, so comments can
 * be typed row after row.
 */
package com.velrator.cg.pins.ui.view.list;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeItem;

public class CommentsTextCellEditorSupport extends TextCellEditor {
    private TreeViewer treeViewer;
    private int       commentColumnIndex;
    
    public CommentsTextCellEditorSupport(TreeViewer treeView,int columnIndex){
        super(treeView.getTree());
        this.treeViewer = treeView;
        this.commentColumnIndex = columnIndex;        
    }    
    
    @Override
    protected void handleDefaultSelection(SelectionEvent event) {
        // The value is applied and the editor deactivated before moving, so the edited row keeps
        // its text when the selection changes.
        fireApplyEditorValue();
        deactivate();
        
        TreeItem[] currentSelectItems = treeViewer.getTree().getSelection();
        TreeItem   currentSelectItem  = currentSelectItems[0];
        
        // The bound stops one short of the item count, so Enter on the last top-level row only
        // commits; getItem(index) walks top-level rows only.
        for(int index = 0;index < treeViewer.getTree().getItemCount() -1;index++){
            TreeItem treeItem = treeViewer.getTree().getItem(index);
            if(treeItem.equals(currentSelectItem)){
               TreeItem nextTreeItem = treeViewer.getTree().getItem(index+1);
               // Selecting by data element and reading it back through the viewer yields the model
               // object that editElement expects.
               treeViewer.setSelection(new StructuredSelection(nextTreeItem.getData()));
               IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
               treeViewer.editElement(selection.getFirstElement(), commentColumnIndex);
               break;   
            }            
        }
    }
}
