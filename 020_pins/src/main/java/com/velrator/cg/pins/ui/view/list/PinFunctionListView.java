/*
 * Tree view of pin functions with six fixed columns, column sorting, an editable comments column
 * and two OSGi event listeners. The constructor sets the content provider, builds the columns,
 * installs the sorter and a PinFunctionTreeFilter, then registers the listeners. A pin-change
 * event refreshes the tree. A list-filter event for this same project limits the rows to the
 * functions of a hardware category, or lifts that limit. Both handlers touch the widgets through
 * Display.syncExec, and stopMonitorModel and startMonitorModel unregister and re-register them.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.ui.IModelMonitor;
import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.PatternFilter;
import org.osgi.service.event.Event;

/**
 * Extends <code>FilteredTree</code> to create Pin Function tree view.
 * Adds column sorting, label provider.
 * 
 */
public class PinFunctionListView extends FilteredTreePinFunction implements IModelMonitor {

    private ICGProject                 project;
    private PinFunctionTreeFilter      treeFilter;
    private List<AbstractEventHandler> eventHandlers;
    /**
     * Column headers in display order; indexes 0 to 5 must line up with the createXColumn calls,
     * and the position of the comments header picks the editable column.
     */
    private String []                  titles = {Messages.Pins_PinFunction,Messages.Pins_AvailableAssignment,Messages.Pins_PinNumber,Messages.Pins_PinDirection,Messages.Pins_Remarks,Messages.Pins_Comments};
    
    public PinFunctionListView(ICGProject project, Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook) {
        super(parent, treeStyle, filter, useNewLook);
        this.project = project;
        // treeViewer is inherited; it is set from getViewer before anything below uses it.
        treeViewer = getViewer();

        treeViewer.setContentProvider(new PinFunctionContentProvider());
        treeViewer.expandAll();
        createColumns();

        treeViewer.getTree().setHeaderVisible(true);
        treeViewer.getTree().setLinesVisible(true);
        treeViewer.setComparator(new TreeColumnSorter(treeViewer));

        treeFilter = new PinFunctionTreeFilter();
        // A null list means no restriction, so all rows show until a filter event arrives.
        treeFilter.setFilteredList(null);
        treeViewer.addFilter(treeFilter);
        // The handler list must exist before startMonitorModel, which reads it; it starts empty so
        // that the first call registers.
        eventHandlers = new ArrayList<AbstractEventHandler>();

        startMonitorModel();
    }

    private void createColumns() {

        // Pixel widths that match titles by index, from 150 for the function column up to 300 for
        // comments.
        int[] bounds = { 150,200,150,100,130,300};

        createFunctionColumn(bounds[0]);
        createAssignmentColumn(bounds[1]);
        createNumberColumn(bounds[2]);
        createDirectionColumn(bounds[3]);
        createRemarksColumn(bounds[4]);
        createCommentsColumn(bounds[5]);

        // Runs after the columns exist, so editors and properties map onto the six created
        // columns.
        setCommentCellModifier(titles);       
    }
    
    public void updateColumn(){
    }

    private void setCommentCellModifier(String[] columns) {
        
         // With the current titles the comments header sits at index 5, so the editor goes into
         // slot 5 of a six-slot array.
         int commentColumnIndex = Arrays.asList(columns).indexOf(Messages.Pins_Comments);

        // Slots other than the comments one stay null, so only the comments cell opens an editor
        // even though the modifier allows every column.
        CellEditor[] cellEditor = new CellEditor[columns.length];

        cellEditor[commentColumnIndex] = new CommentsTextCellEditorSupport(treeViewer,commentColumnIndex);
        treeViewer.setCellEditors(cellEditor);     
        // The titles serve as the column property names passed to the cell modifier.
        treeViewer.setColumnProperties(columns);
        treeViewer.setCellModifier(new FunctionCommentsCellModifier(treeViewer));
    }
        
    private void createFunctionColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[0], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel pinFunctionModel) {
                    return pinFunctionModel.getPinFunction();
                }
                // Elements that are not a PinFunctionModel fall back to the default label text.
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                // The model's color tints the row text; null keeps the tree's default foreground.
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }

        });
    }

    private void createAssignmentColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[1], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel pinFunctionModel) {
                    // Concatenating with an empty string turns the name into text, so a null name
                    // shows as "null".
                    return "" + pinFunctionModel.getPinName();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }

        });
    }

    private void createNumberColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[2], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel pinFunctionModel) {
                    return pinFunctionModel.getPinNumber();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }
        });
    }
    
    private void createDirectionColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[3], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if(element instanceof PinFunctionModel pinFunctionModel){
                    return pinFunctionModel.getPinDirection();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }
        });
    }
    
    private void createRemarksColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[4], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if(element instanceof PinFunctionModel pinFunctionModel){
                    return pinFunctionModel.getPinRemarks();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }
        });
    }
   
    private void createCommentsColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[5], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel model) {
                    return model.getComments();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                return ((element instanceof PinFunctionModel) ? ((PinFunctionModel) element).getColor() : null);
            }

        });
    }
        
    private TreeViewerColumn createTableViewerColumn(String header, int width) {
        // Style 0 adds a plain column appended after the existing ones, so the order of creation
        // sets the column order.
        final TreeViewerColumn column = new TreeViewerColumn(treeViewer, 0);
        column.getColumn().setText(header);
        column.getColumn().setWidth(width);
        column.getColumn().setResizable(true);
        // Columns can't be dragged, which keeps header positions aligned with the titles indexes.
        column.getColumn().setMoveable(false);
        return column;
    }

    @Override
    public void startMonitorModel() {
        // Returns early when handlers are already registered, so repeated calls don't register
        // duplicates.
        if (!eventHandlers.isEmpty()) {
            return;
        }

        eventHandlers.add(new PinUpdateEventHandler());
        eventHandlers.add(new FilterEventHandler());
        // Each handler is registered against the plug-in's bundle context.
        eventHandlers.forEach((handler) -> handler.register(PinsUtility.getBundleContext()));
    }

    @Override
    public void stopMonitorModel() {
        eventHandlers.forEach((handler) -> handler.unregister());
        // Clearing the list lets a later startMonitorModel register fresh handlers.
        eventHandlers.clear();
    }

    private class PinUpdateEventHandler extends AbstractEventHandler {

        public PinUpdateEventHandler() {
            // Subscribes to the pin-change topic for this view's project.
            super(project, new String[] { "com/velrator/cg/pinallocator/onpinchange" });
        }

        @Override
        public void handleEvent(Event event) {
            if (event.getTopic().equals("com/velrator/cg/pinallocator/onpinchange")) {
                // syncExec runs the refresh on the SWT UI thread and blocks the event thread until
                // it finishes, because the event may arrive on another thread.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                    	// Skipped when the tree is gone, so events that arrive after disposal are
                    	// ignored.
                    	if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
                    		treeViewer.refresh();                    		
                    	}
                    }
                });
            }
        }
    }

    private class FilterEventHandler extends AbstractEventHandler {
        public FilterEventHandler() {
            super(project, new String[] { "pinallocator/onlistfilter" });
        }

        @Override
        public void handleEvent(Event event) {
            if (event.getTopic().equals("pinallocator/onlistfilter")) {
                ICGProject cgProject = (ICGProject) event.getProperty("CGProject");
                // Identity comparison: events for any other project, or with no project, leave
                // this view untouched.
                if (cgProject == null || cgProject != project) {
                    return;
                }

                // With a category, its function names become the allow list; for example, a
                // category whose functions are A and B leaves only rows with function A or B.
                // Without one, the filter is cleared and all rows show.
                HwCategory hwCategory = (HwCategory) event.getProperty("RESOURCE_MODULE");
                if (hwCategory != null) {
                    List<String> filteredPinFunction = new ArrayList<String>();
                    for (FunInfoBase funInfo : hwCategory.getFuns()) {
                        filteredPinFunction.add(funInfo.getFunName());
                    }
                    updateFilteredData(filteredPinFunction);
                } else {
                    updateFilteredData(null);
                }
            }
        }

        private void updateFilteredData(List<String> pinFunctionList) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    // The filter copies the list, then the refresh reapplies it to the rows.
                    if (treeFilter != null) treeFilter.setFilteredList(pinFunctionList);
                    if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
                        treeViewer.refresh();
                    }
                }
            });
        }

    }
}
