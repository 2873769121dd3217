package com.velrator.cg.pins.ui.view.list;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Filtered tree that hosts the pin number list: a filter text above a tree viewer whose rows are
 * matched by the given pattern filter. Subclasses set up the columns and providers on
 * {@code treeViewer}.
 */
public class FilteredTreePinNumber extends FilteredTree {

    /**
     * All arguments go to FilteredTree unchanged. The filter decides which rows match the filter
     * text.
     */
    public FilteredTreePinNumber(Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook) {
        super(parent, treeStyle, filter, useNewLook);
    }
}
