/*
 * Builds the settings UI for a multi-PWM master as a tab folder: the master's composite from the
 * subclass's createMasterComposite comes first, then one tab per multi-PWM slave the parent TAU
 * assigns to this master, each drawn by the slave's own ICompositeSource. When the widgets are
 * disposed, the master preference and the chosen tab index are stored in fields. The next
 * createComposite call on the same instance reapplies them, so reopening the view keeps its state.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The Class AbstractMultiPWMMasterComponentSource.
 */
public abstract class AbstractMultiPWMMasterComponentSource implements ICompositeSource {

    /**
     * The master channel; getParent must return an AbstractTAU and the LEVEL1 channel must be
     * numeric for the slave lookup.
     */
    private Allocatable masterAllocatable;

    /**
     * Master composite state saved at dispose; stays null until a first composite from this
     * instance is disposed.
     */
    private CompositePreference preference;

    /**
     * Selected tab saved at dispose under the key SelectionIndex.
     */
    private CompositePreference tabPreference;

    /**
     * Instantiates a new master component source.
     * 
     * @param masterAallocatalbe
     *            the master allocatalbe
     */
    protected AbstractMultiPWMMasterComponentSource(
            Allocatable masterAallocatalbe) {
        this.masterAllocatable = masterAallocatalbe;
    }

    /**
     * Gets the allocatable.
     * 
     * @return the allocatable
     */
    public Allocatable getAllocatable() {
        return this.masterAllocatable;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.composite.ICompositeSource#
     * createComposite(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    public Composite createComposite(Composite parent, int style) {
        TabFolder tabFolder = new TabFolder(parent, SWT.NONE);
        tabFolder.setBackground(parent.getBackground());

        TabItem masterTabItem = new TabItem(tabFolder, SWT.NONE);
        masterTabItem.setText(MessagesIP1.tabChannel
                + masterAllocatable.getChannel(ChannelLevel.LEVEL1)
                + MessagesIP1.tabMaster);
        final AbstractComposite masterComposite = createMasterComposite(
                tabFolder, style);
        // Capturing the preference before deinitialize lets a later createComposite restore it.
        masterComposite.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                preference = masterComposite.getPreference();
                masterComposite.deinitialize();
            }
        });
        // Restoring after initialize means the saved preference overrides initial values rather
        // than being reset by them.
        masterComposite.initialize(masterAllocatable);
        if (preference != null) {
            masterComposite.setPreference(preference);
        }
        masterTabItem.setControl(masterComposite);

        // Slave tabs are appended after the master, keeping the master at index 0 and slaves in
        // the TAU's returned order.
        for (Allocatable slaveAllocatable : getSalveAllocatables()) {
            TabItem slaveTabItim = new TabItem(tabFolder, SWT.NONE);
            slaveTabItim.setText(MessagesIP1.tabChannel
                    + slaveAllocatable
                            .getChannel(ChannelLevel.LEVEL1)
                    + MessagesIP1.tabSlave);

            // Each slave's adapter creates its composite, so that source keeps the slave's own
            // state.
            ICompositeSource slaveCompositeSource =
                    slaveAllocatable
                            .getAdapter(ICompositeSource.class);
            Composite slaveComposite = slaveCompositeSource.createComposite(
                    tabFolder, style);

            slaveTabItim.setControl(slaveComposite);
        }

        tabFolder.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                tabPreference = new CompositePreference();
                tabPreference.putInteger("SelectionIndex",
                        tabFolder.getSelectionIndex());
            }
        });

        // Checked against the item count because slaves may have been removed since the last
        // opening, e.g. a saved index of 2 is dropped when only the master tab exists.
        if (tabPreference != null) {
            int selectionIndex = tabPreference.getInteger("SelectionIndex", 0);
            if (selectionIndex < tabFolder.getItemCount()) {
                tabFolder.setSelection(selectionIndex);
            }
        }

        return tabFolder;
    }

    /**
     * Gets the salve allocatables.
     * 
     * @return the salve allocatables
     */
    private List<Allocatable> getSalveAllocatables() {
        List<Allocatable> slaveAllocatables = new LinkedList<Allocatable>();
        // The TAU lists slave operation ids for the numeric master channel; each is reduced to a
        // channel by TAUUtility and looked up as multiPWMSlave plus that channel, e.g.
        // multiPWMSlave4 for channel 4.
        AbstractTAU tau = (AbstractTAU) masterAllocatable.getParent();
        int intMasterChannel =
                Integer.parseInt(masterAllocatable
                        .getChannel(ChannelLevel.LEVEL1));
        for (String slaveOperationId : tau
                .getSlaveOfMultiPWMMaster(intMasterChannel)) {
            slaveAllocatables.add(tau.getChild("multiPWMSlave"
                    + TAUUtility.getFunctionChannel(slaveOperationId)));
        }
        return slaveAllocatables;
    }

    /**
     * Creates the master composite.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @return the abstract composite
     */
    protected abstract AbstractComposite createMasterComposite(
            Composite parent, int style);
}
