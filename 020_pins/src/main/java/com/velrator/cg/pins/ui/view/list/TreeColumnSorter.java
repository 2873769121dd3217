/*
 * Sorts a tree viewer by the last clicked column header, toggling between ascending and descending
 * on repeat clicks. Each click records the column and its index, updates the tree's sort arrow,
 * and re-installs the comparator so the viewer re-sorts. Rows are compared by their label text in
 * that column, using a PinComparator rule chosen from the header text.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.message.Messages;
import com.velrator.cg.pins.util.PinComparator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class TreeColumnSorter extends ViewerComparator {

	/**
	 * 0 until a header is clicked, which makes compare return 0 for every pair; 1 means ascending
	 * and -1 descending.
	 */
	private int direction = 0;
	private TreeColumn column = null;
	private int columnIndex = 0;
	private final TreeViewer viewer;
	private final SelectionListener selectionHandler = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			TreeColumn selectedColumn = (TreeColumn)e.widget;
			setColumn(selectedColumn);
		}
	};

	public TreeColumnSorter(final TreeViewer viewer) {
		this.viewer = viewer;
		Assert.isTrue(this.viewer.getComparator() == null);
		viewer.setComparator(this);
		// Only columns that exist now receive the listener, so callers must create their columns
		// before this sorter.
		for (TreeColumn tableColumn : viewer.getTree().getColumns())
			tableColumn.addSelectionListener(selectionHandler);
	}

	public void setColumn(TreeColumn selectedColumn) {
		// Example: clicking Pin Name gives 1 and the up arrow, clicking it again gives -1 and the
		// down arrow, and then clicking Pin Number resets to 1.
		if (this.column == selectedColumn) {
			this.direction = this.direction == 1 ? -1 : 1;
		} else {
			this.column = selectedColumn;
			this.direction = 1;
		}
		Tree tree = this.viewer.getTree();
		switch (this.direction) {
		case -1:
			tree.setSortColumn(selectedColumn);
			tree.setSortDirection(SWT.DOWN);
			break;
		case 1:
			tree.setSortColumn(selectedColumn);
			tree.setSortDirection(SWT.UP);
			break;
		default:
			tree.setSortColumn(null);
			tree.setSortDirection(SWT.NONE);
			break;
		}
		
		TreeColumn[] columns = tree.getColumns();
		// The identity search finds the creation index that getLabelProvider and getColumn use
		// below, even if the user has dragged the columns into another order.
		for (int i = 0; i < columns.length; i++) {
			TreeColumn theColumn = columns[i];
			if(theColumn == this.column) {
				this.columnIndex = i;
				break;
			}
		}

		// Reset comparator to refresh sorting
		this.viewer.setComparator(null);
		this.viewer.setComparator(this);
		
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return direction * doCompare(e1, e2);
	}

	private int doCompare(Object e1, Object e2) {
		ILabelProvider labelProvider = (ILabelProvider) this.viewer.getLabelProvider(columnIndex);
		String columnHeader = this.viewer.getTree().getColumn(columnIndex).getText();
		// Null label text becomes an empty string, so the comparisons below never receive null.
		String t1 = labelProvider.getText(e1) == null ? "" : labelProvider.getText(e1);
		String t2 = labelProvider.getText(e2) == null ? "" : labelProvider.getText(e2);
		
		if(direction != 0) {
			// Headers are matched with contains, and the first matching branch wins.
			if(columnHeader.contains(Messages.Pins_PinName) || columnHeader.contains(Messages.Pins_PinFunction) ||
					columnHeader.contains(Messages.Pins_AvailableAssignment) ) {
				return PinComparator.comparePinOther(t1, t2, direction);
			}else if( columnHeader.contains(Messages.Pins_PinNumber)) {
				return PinComparator.comparePinNumber(t1, t2, direction);
			}else if( columnHeader.contains(Messages.Pins_PinDirection)) {
				return PinComparator.comparePinDirection(t1, t2, direction);
			}else if( columnHeader.contains(Messages.Pins_Remarks)) {
				return PinComparator.comparePinRemarks(t1, t2, direction);
			}
		}
		
		// Columns without a rule, such as the comment column, use plain case-sensitive string
		// order.
		return t1.compareTo(t2);
	}

}
