/*
 * Builds a one-column SWT panel for a port channel and fills it with the panels of the bound
 * allocatable's children. When the UI is initialized, each child is asked for its ICompositeSource
 * adapter. That adapter creates the child's composite with this panel as parent, so child panels
 * stack top to bottom in child order. The option and deinitialization hooks do nothing, and no
 * preference state is kept.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class PortChanComposite extends AbstractComposite {

    /*
     * Constant value
     */
    protected static final String TRUE = "true"; //$NON-NLS-1$

    private static final int NUM_1 = 1;

    /*
     * Constructor method
     */
    public PortChanComposite(final Composite parent, final int style) {
        super(parent, style);

        // One column that stretches horizontally but not vertically, so each child composite gets
        // a full-width row of its own.
        final GridLayout gridLayout = new GridLayout(NUM_1, false);
        this.setLayout(gridLayout);
        final GridData gdPortChan = new GridData(SWT.FILL, SWT.FILL, true, false, NUM_1, NUM_1);
        this.setLayoutData(gdPortChan);
    }

    /*
     * Initialize UI
     */
    protected void initializeUI() {
        addChildGui();
    }

    /*
     * Initialize Option
     */
    protected void initializeOption() {

    }

    /*
     * Deinitialize UI
     */
    @Override
    protected void deinitializeUI() {

    }

    /*
     * Deinitialize Option
     */
    @Override
    protected void deinitializeOption() {

    }

    /*
     * addChildGui
     */
    private void addChildGui() {
        for (Allocatable child : this.getAllocatable().getChildren()) {
            ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
            guiSource.createComposite(this, SWT.NONE);
        }
    }

    /*
     * getPreference
     */
    public CompositePreference getPreference(){
        // A fresh, empty preference on every call, so nothing about this panel is saved or
        // restored.
        return new CompositePreference();
    }

}
