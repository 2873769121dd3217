/*
 * Shows a label only while two items are both active on their options. The constructor stores the
 * three references, sets the initial visibility and registers listeners. If any argument is null,
 * every field stays null and nothing is registered. A selection change on either option refreshes
 * visibility on the label's display thread, and disposing the label triggers disconnect.
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the label only while both items are active.
 */
public class LabelVisibleBindingItem {
    protected Label label;

    protected IItem item1;

    protected IItem item2;

    public LabelVisibleBindingItem(Label label, IItem item1, IItem item2) {

        if (label != null && item1 != null && item2 != null) {
            this.label = label;
            this.item1 = item1;
            this.item2 = item2;
            refreshVisible();
            installListeners();
        }
    }

    protected void refreshVisible() {
    	label.setVisible(item1.getOption().isActive(item1.getId()) && item2.getOption().isActive(item2.getId()));
    }

    public void disconnect() {
        if (label != null && item1 != null && item2!=null) {
            unstallListeners();
            // Clearing the fields turns any later disconnect into a no-op, including the one fired
            // by the dispose listener.
            label = null;
            item1 = null;
            item2 = null;
        }
    }

    private void installListeners() {
        item1.getOption().addSelectionListener(optionSelectionListener);
        item2.getOption().addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        item1.getOption().removeSelectionListener(optionSelectionListener);
        item2.getOption().removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshVisible() {
        Runnable r = () -> refreshVisible();
        // syncExec blocks the caller until refreshVisible has run on the UI thread, so listeners
        // fired from other threads can still update the label.
        label.getDisplay().syncExec(r);
    }

    private DisposeListener disposeListener = (event) -> disconnect();

    private IOptionSelectionListener optionSelectionListener = (event) -> synRefreshVisible();
}
