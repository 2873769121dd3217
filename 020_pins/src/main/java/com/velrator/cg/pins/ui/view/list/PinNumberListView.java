/*
 * Shows pin-number models as a sortable, filterable tree table with six text columns. Each cell's
 * text comes from one PinNumberModel getter, and each cell's colour comes from the model's colour.
 * The constructor sets the content provider, builds the columns, installs a TreeColumnSorter and a
 * PinNumberTreeFilter, and then registers an event handler. That handler refreshes the viewer on
 * the UI thread when a pin-change event arrives. Only the comment column can be edited.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.message.Messages;
import com.velrator.cg.pins.ui.IModelMonitor;
import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.PatternFilter;
import org.osgi.service.event.Event;

public class PinNumberListView extends FilteredTreePinNumber implements IModelMonitor {

	private ICGProject project;
	private PinNumberTreeFilter treeFilter;	
	
	/**
	 * Header texts in display order, so each title's index is also its column index.
	 * setCommentCellModifier uses this array to find the comment column and also passes it to the
	 * viewer as the column properties.
	 */
	private String[] columnTitles = { 
			Messages.Pins_PinNumber,
			Messages.Pins_PinName,
			Messages.Pins_PinFunction,
			Messages.Pins_PinDirection,
			Messages.Pins_Remarks,
			Messages.Pins_Comment
	};
	
	/**
	 * Starting pixel widths, matched to columnTitles by index. The columns stay resizable, so
	 * these are only initial values.
	 */
	private int[] titlesWidth = { 
			120,
			300,
			120,
			120,
			120,
			320
	};
	
	/**
	 * An empty list means the view is not monitoring; startMonitorModel uses this as its guard.
	 */
	private List<AbstractEventHandler> eventHandlers;



	public PinNumberListView(ICGProject project, Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook) {
		super(parent, treeStyle, filter, useNewLook);
		this.project = project;
		// The viewer comes from the filtered tree built by the superclass, so everything below
		// configures that same viewer.
		treeViewer = getViewer();
		treeViewer.setContentProvider(new PinNumberContentProvider());
		treeViewer.expandAll();

		// The columns must exist before the sorter below is made, because TreeColumnSorter
		// attaches its header-click listener only to the columns present when it is constructed.
		createColumns();

		treeViewer.getTree().setHeaderVisible(true);
		treeViewer.getTree().setLinesVisible(true);

		// set the sorter for the table
		treeViewer.setComparator(new TreeColumnSorter(treeViewer));
		
		treeFilter = new PinNumberTreeFilter();
		// A null list makes the filter pass every element, so the view starts unfiltered.
		treeFilter.setFilteredList(null);
		treeViewer.addFilter(treeFilter);
		
		eventHandlers = new ArrayList<>();

		// Registration comes last because an incoming event refreshes the viewer, which must be
		// fully set up by then.
		startMonitorModel();
	}
	

	private void createColumns() {
		createPinNumberColumn();
		createPinNameColumn();
		createPinFunctionColumn();
		createDirectionColumn();
		createRemarksColumn();
		createCommentsColumn();
		
		setCommentCellModifier(columnTitles);
	}	
	
	/**
	 * Only the comment column gets a cell editor; the other columns are read-only.
	 */
	private void setCommentCellModifier(String[] columnTitles) {
		// With the titles as declared, this finds index 5. If the comment title were absent,
		// indexOf would return -1 and the array store below would throw.
		int commentColumnIndex = Arrays.asList(columnTitles).indexOf(Messages.Pins_Comment);
		
		// Entries left null give their columns no editor, so only the comment cell can be edited.
		CellEditor[] cellEditor = new CellEditor[columnTitles.length];
		cellEditor[commentColumnIndex] = new CommentsTextCellEditorSupport(treeViewer, commentColumnIndex);
		
		treeViewer.setCellEditors( cellEditor );
		// Because the column properties are the header titles, the cell modifier receives the
		// edited column's title as its property name.
		treeViewer.setColumnProperties(columnTitles);
		treeViewer.setCellModifier(new NumberCommentsCellModifier(treeViewer));
	}	
	

	private void createPinNumberColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinNumber, titlesWidth[0]);
		// The cell shows the pin number in the model's colour. Elements that are not a
		// PinNumberModel fall back to the default label text and a null foreground, which leaves
		// the tree's default colour.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getPinNumber();
			    }
		          return super.getText(element);
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        return null;
		    }
		});
	}	
	
	private void createPinNameColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinName, titlesWidth[1]);
		// Same pattern as the pin number column, showing the pin name.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getPinName();
			    }
		          return super.getText(element);
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        return null;
		    }
		});
	}	

	private void createPinFunctionColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinFunction, titlesWidth[2]);
		// Same pattern as above, showing the pin function.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getPinFunction();
			    }
				return super.getText(element);
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        return null;
		    }		
		});
	}	
	

	private void createDirectionColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinDirection, titlesWidth[3]);
		// Same pattern as above, showing the pin direction.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getPinDirection();
			    }
				return super.getText(element);
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        return null;
		    }			
		});
	}	
	
	private void createRemarksColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_Remarks, titlesWidth[4]);
		// Same pattern as above, showing the remarks.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getPinRemarks();
			    }
				return super.getText(element); 
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        
		        return null;
		    }				
		});		
	}	
	
	
	private void createCommentsColumn() {
		final TreeViewerColumn column = createTableViewerColumn(Messages.Pins_Comment, titlesWidth[5]);
		// Same pattern as above, showing the comments; this is the column with the cell editor.
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
			    if (element instanceof PinNumberModel) {
			    	PinNumberModel model = (PinNumberModel) element;
			        return model.getComments();
			    }
				return super.getText(element); 
			}
			
		    public org.eclipse.swt.graphics.Color getForeground(Object element) {
		        if (element instanceof PinNumberModel) {
		        	PinNumberModel model = (PinNumberModel) element;
		            return model.getColor();
		        }
		        
		        return null;
		    }		
		});		
	}	
		
	
	/**
	 * This will create a column for the tree
	 * 
	 * @param header
	 * @param width
	 * @return
	 */
	private TreeViewerColumn createTableViewerColumn(String header, int width) {
		// Each new column is appended after the existing ones, so the call order in createColumns
		// sets the column order and the indexes used elsewhere.
		final TreeViewerColumn column = new TreeViewerColumn(treeViewer, SWT.NONE);
		column.getColumn().setText(header);
		column.getColumn().setWidth(width);
		column.getColumn().setResizable(true);
		// Moveable lets the user drag columns into a new visual order, but getColumns and the
		// sorter still use creation order.
		column.getColumn().setMoveable(true);
		return column;
	}
	
	
	protected void updateColumn() {
		// Without a viewer or tree there are no columns to rebuild, so the method does nothing.
		if( treeViewer == null || treeViewer.getTree() == null ) {
			return;
		}
		
		// Disposing the old columns first stops createColumns from appending a second set of six
		// after them.
		for (TreeColumn col : treeViewer.getTree().getColumns()) {
			col.dispose();
	    }

		createColumns();

		// The comparator must be cleared first, because the TreeColumnSorter constructor asserts
		// that the viewer has none. The new sorter then attaches its listeners to the freshly
		// created columns.
		treeViewer.setComparator(null);
		treeViewer.setComparator(new TreeColumnSorter(treeViewer));		
	}	
	
	

	@Override
	public void startMonitorModel() {
		// Returning early when handlers already exist stops a second call from subscribing twice,
		// which would refresh twice per event.
		if(!eventHandlers.isEmpty()) {
			return;
		}
		eventHandlers.add(new PinUpdateEventHandler());
		eventHandlers.forEach(handler -> handler.register(PinsUtility.getBundleContext()));
	}

	@Override
	public void stopMonitorModel() {
		// Clearing after unregistering lets a later startMonitorModel call register a fresh
		// handler.
		eventHandlers.forEach(AbstractEventHandler::unregister);
		eventHandlers.clear();
	}
	
    private class PinUpdateEventHandler extends AbstractEventHandler {
        public PinUpdateEventHandler() {
    		// The handler is built for this view's project and the single pin-change topic that
    		// handleEvent checks below.
    		super(PinNumberListView.this.project, new String[] { "com/velrator/cg/pinallocator/onpinchange" });
        }
        @Override
        public void handleEvent(Event event) {
            if (event.getTopic().equals("com/velrator/cg/pinallocator/onpinchange")) {
                // syncExec runs the refresh on the display thread and blocks the event's thread
                // until the refresh finishes.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
            			// This check skips the refresh when an event arrives after the tree's
            			// control has been disposed.
            			if( treeViewer != null && !treeViewer.getControl().isDisposed()) {
            				treeViewer.refresh();
            			}                    	
                    }
                });

            }
        }

    }
	
	
	
}
