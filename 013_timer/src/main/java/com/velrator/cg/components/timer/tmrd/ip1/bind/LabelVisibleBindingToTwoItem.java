/*
 * Keeps an SWT label's visibility in step with three setting items. The label is shown only while
 * item1 and item2 are both selected and the options of item2 and item3 are both enabled. The
 * constructor applies this rule once. It then subscribes one shared selection listener and one
 * shared enable listener to each item's option, plus a dispose listener on the label. Any option
 * event re-evaluates the rule on the label's display thread. Disposing the label, or calling
 * disconnect, removes every listener and clears the references.
 */
package com.velrator.cg.components.timer.tmrd.ip1.bind;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToTwoItem {

    protected Label label;
    protected IItem item1;
    protected IItem item2;
    protected IItem item3;

    /**
     * Constructor
     *
     * @param label
     * @param item1
     * @param item2
     * @param item3
     */
    public LabelVisibleBindingToTwoItem(Label label, IItem item1, IItem item2, IItem item3) {

        // With any null argument the binding stays inert: the fields remain null, no listener is
        // installed, and disconnect later returns at once.
        if (label == null || item1 == null || item2 == null || item3 == null) {
            return;
        }
        this.label = label;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        // Visibility is set before any listener exists, so the label matches the current option
        // state without waiting for a first event.
        refreshVisible();
        installListeners();
    }

    /**
     * Refresh Visible property
     */
    protected void refreshVisible() {
        boolean item1Selected = item1.getOption().isActive(item1.getId());
        boolean item2Selected = item2.getOption().isActive(item2.getId());
        boolean item2Enable = item2.getOption().getEnabled();
        boolean item3Enable = item3.getOption().getEnabled();
        // The rule ignores item3's selection and item1's enabled state. Example: item1 and item2
        // selected, item2 enabled and item3 disabled gives a hidden label.
        label.setVisible(item1Selected && item2Selected && item2Enable && item3Enable);
    }

    /**
     * Clean up the current binding
     */
    public void disconnect() {
        // This guard makes repeated calls harmless: a dispose after an explicit disconnect finds
        // the fields cleared and returns.
        if (label == null || item1 == null || item2 == null || item3 == null) {
            return;
        }
        unstallListeners();

        label = null;
        item1 = null;
        item2 = null;
        item3 = null;
    }

    /**
     * Install option listeners.
     */
    private void installListeners() {
        item1.getOption().addSelectionListener(optionSelectionListener);
        item1.getOption().addEnableListener(optionEnableListener);
        item2.getOption().addSelectionListener(optionSelectionListener);
        item2.getOption().addEnableListener(optionEnableListener);
        item3.getOption().addSelectionListener(optionSelectionListener);
        item3.getOption().addEnableListener(optionEnableListener);
        label.addDisposeListener(disposeListener);
    }

    /**
     * Unstall option listeners.
     */
    private void unstallListeners() {
        item1.getOption().removeSelectionListener(optionSelectionListener);
        item1.getOption().removeEnableListener(optionEnableListener);
        item2.getOption().removeSelectionListener(optionSelectionListener);
        item2.getOption().removeEnableListener(optionEnableListener);
        item3.getOption().removeSelectionListener(optionSelectionListener);
        item3.getOption().removeEnableListener(optionEnableListener);
        label.removeDisposeListener(disposeListener);
    }

    /**
     * Refresh Visible property synchronously
     */
    private void synRefreshVisible() {
        // syncExec runs the refresh on the display's UI thread and blocks the caller until it
        // completes, so widget access stays on that thread whichever thread raised the option
        // event.
        label.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshVisible();
            }
        });
    }
    /**
     * Field initializers run before the constructor body, so these listener instances exist when
     * installListeners adds them; the same instances are what the remove calls need.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    /**
     * Option Selection Listener
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshVisible();
        }
    };
    /**
     * Option Enable Listener
     */
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshVisible();
        }
    };
}
