/*
 * Keeps a check button's checked state in step with whether one item is the selected item of its
 * option, in both directions. The constructor copies the option's current state into the button
 * and then registers three listeners. Option selection events re-read that state on the button's
 * display thread. Button clicks write a new selection into the option. Disposing the button
 * disconnects the binding, which removes the same listeners and clears both references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.Iterator;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * 
 * Handle the binding between check button selection and option selection.
 * 
 */
public class CheckButtonSelectionBindingToOptionSelection {

    /**
     * The binding check button
     */
    protected Button button;

    /**
     * The bound IItem
     */
    protected IItem item;

    /**
     * Constructor of CheckButtonSelectionBindingToOptionSelection.
     * 
     * @param button  the binding check button
     * @param item    the bound IItem
     */
    public CheckButtonSelectionBindingToOptionSelection(Button button, IItem item) {
        // If either argument is null, no field is set and no listener is installed, so the
        // instance stays inert and disconnect does nothing.
        if (button != null && item != null) {
            this.button = button;
            this.item = item;

            // The button is brought up to date before any listener exists, so it starts from the
            // option's state rather than waiting for the first event.
            refreshSelection();
            installListeners();
        }
    }

    /**
     * Disconnect the binding between check button and IItem state.
     */
    public void disconnect() {
        if (button != null && item != null) {
            // Listeners go first because unstallListeners reads item.getOption() and button;
            // clearing the fields afterwards makes a second call fail the null check and do
            // nothing.
            unstallListeners();
            this.button = null;
            this.item = null;
        }
    }

    /**
     * Update check button selection.
     */
    protected void refreshSelection() {
        button.setSelection(item.getOption().isActive(item.getId()));
    }

    /**
     * Install the related listeners
     */
    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        button.addSelectionListener(buttonSelectionlistener);
        button.addDisposeListener(disposeListener);
    }
    
    /**
     * Remove the related listeners
     */
    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        button.removeSelectionListener(buttonSelectionlistener);
        button.removeDisposeListener(disposeListener);
    }
    
    /**
     * Selection listener of check button
     */
    private SelectionListener buttonSelectionlistener = new SelectionListener() {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Unchecking selects the first item in the option's iteration order that is not this
            // same object, compared by reference. If this item is the option's only item, the loop
            // finds nothing and the option's selection is left unchanged.
            if (!button.getSelection()) {
                IItem tempItem;
                IOption option = item.getOption();
                Iterator<IItem> itemIt = option.getItems().iterator();
                while (itemIt.hasNext()) {
                    tempItem = itemIt.next();
                    if (tempItem != item) {
                        option.setSelection(tempItem.getId());
                        break;
                    }
                }
            } else {
                IOption option = item.getOption();
                option.setSelection(item.getId());
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {

        }

    };

    /**
     * Synchronously refresh selection.
     */
    private void synRefreshSelection() {
        // syncExec runs refreshSelection on the display thread that owns the button and blocks the
        // caller until it finishes, because SWT widgets may only be touched from that thread.
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshSelection();
            }
        });
    }

    /**
     * Dispose listener for check button
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            // Disposing the button removes the listeners, so the option no longer calls into a
            // destroyed widget.
            disconnect();
        }
    };

    /**
     * Selection listener for IOption
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };
}
