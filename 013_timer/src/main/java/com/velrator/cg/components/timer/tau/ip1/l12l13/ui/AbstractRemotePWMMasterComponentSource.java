/*
 * Builds a tab folder for a remote PWM master channel. The first tab holds a settings composite
 * that a subclass supplies, and one tab follows for each slave channel, built by that slave's own
 * ICompositeSource. When the widgets are disposed, the master composite's preference and the
 * folder's selected tab are saved into fields. The next createComposite call on the same object
 * applies them again. Slaves are found by asking the parent TAU which operations act as slaves of
 * the master's channel number.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.ui;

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

public abstract class AbstractRemotePWMMasterComponentSource implements ICompositeSource {
    private Allocatable masterAllocatable = null;
    /**
     * Both preferences are null until the first disposal, and while they are null nothing is
     * restored.
     */
    private CompositePreference preference = null;
    private CompositePreference tabPreference = null;

    protected AbstractRemotePWMMasterComponentSource(Allocatable masterAallocatalbe) {
        this.masterAllocatable = masterAallocatalbe;
    }

    public Allocatable getAllocatable() {
        return this.masterAllocatable;
    }

    @Override
    public Composite createComposite(Composite parent, int style) {
        final TabFolder tabFolder = new TabFolder(parent, SWT.NONE);
        tabFolder.setBackground(parent.getBackground());

        TabItem masterTabItem = new TabItem(tabFolder, SWT.NONE);
        masterTabItem.setText(
                            MessagesIP1.tabChannel
                            + masterAllocatable.getChannel(ChannelLevel.LEVEL1)
                            + MessagesIP1.tabMaster);
        final AbstractComposite masterComposite = createMasterComposite(tabFolder, style);
        // Captures the preference before deinitialize runs, so the next composite built by this
        // source can apply it again.
        masterComposite.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                preference = masterComposite.getPreference();
                masterComposite.deinitialize();
            }
        });
        // initialize runs before setPreference, so the saved preference is laid over a composite
        // that is already bound to the allocatable.
        masterComposite.initialize(masterAllocatable);
        if (preference != null) {
            masterComposite.setPreference(preference);
        }
        masterTabItem.setControl(masterComposite);

        // Slave tabs follow the master tab in the order that getSalveAllocatables returns them. An
        // empty list leaves only the master tab.
        for (Allocatable slaveAllocatable : getSalveAllocatables()) {
            TabItem slaveTabItim = new TabItem(tabFolder, SWT.NONE);
            slaveTabItim.setText(
                            MessagesIP1.tabChannel
                            + slaveAllocatable.getChannel(ChannelLevel.LEVEL1)
                            + MessagesIP1.tabSlave);
            ICompositeSource slaveCompositeSource = slaveAllocatable.getAdapter(ICompositeSource.class);
            Composite slaveComposite = slaveCompositeSource.createComposite(tabFolder, style);
            slaveTabItim.setControl(slaveComposite);
        }

        tabFolder.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                tabPreference = new CompositePreference();
                tabPreference.putInteger("SelectionIndex", tabFolder.getSelectionIndex());
            }
        });
        // The selection is restored only after all tabs exist, so the count check covers the slave
        // tabs. An index past the current count, such as 3 with only two tabs, is ignored and the
        // default selection stays.
        if (tabPreference != null) {
            int selectionIndex = tabPreference.getInteger("SelectionIndex", 0);
            if (selectionIndex < tabFolder.getItemCount()) {
                tabFolder.setSelection(selectionIndex);
            }
        }
        return tabFolder;
    }

    private List<Allocatable> getSalveAllocatables() {
        List<Allocatable> slaveAllocatables = new LinkedList<Allocatable>();
        AbstractTAU tau = (AbstractTAU)masterAllocatable.getParent();
        // The level-1 channel is parsed as a decimal int, and a non-numeric value throws
        // NumberFormatException.
        int intMasterChannel = Integer.parseInt(masterAllocatable.getChannel(ChannelLevel.LEVEL1));
        for (String slaveOperationId : tau.getSlaveOfRemotePWMMaster(intMasterChannel)) {
            // Each slave is the TAU child named remotePWMSlave plus the function channel taken
            // from the operation id. For example, a function channel of 2 looks up
            // remotePWMSlave2.
            slaveAllocatables.add(tau.getChild("remotePWMSlave" + TAUUtility.getFunctionChannel(slaveOperationId)));
        }
        return slaveAllocatables;
    }

    /**
     * Creates the settings composite of the master channel.
     */
    protected abstract AbstractComposite createMasterComposite(Composite parent, int style);
}
