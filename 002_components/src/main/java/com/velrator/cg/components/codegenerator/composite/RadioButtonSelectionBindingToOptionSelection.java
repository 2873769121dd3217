/*
 * Keeps a radio button's checked state in step with whether its item is the active choice of the
 * item's option, in both directions. Option selection events refresh the button on the display
 * thread. When the user checks the button, its item becomes the option's selection. The binding
 * disconnects itself when the button is disposed.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class RadioButtonSelectionBindingToOptionSelection 
{
    protected Button button;
    protected IItem item;
    
    
    public RadioButtonSelectionBindingToOptionSelection(Button button, IItem item)
    {
        // Null arguments leave the binding unconnected and make disconnect a no-op.
        if (button != null && item != null)
        {
            this.button = button;
            this.item = item;
            refreshSelection();
            installListeners();
        }
    }
    
    public void disconnect()
    {
        if (button != null && item != null)
        {
            // Listeners are removed while item and button are still set, because removal goes
            // through both of them.
            unstallListeners();
            button = null;
            item = null;
        }
    }

    protected void refreshSelection()
    {
        // The button is checked exactly when the option reports this item's id as active.
        button.setSelection(item.getOption().isActive(item.getId()));
    }
    
    private void installListeners()
    {
        item.getOption().addSelectionListener(optionSelectionListener);
        button.addSelectionListener(buttonSelectionlistener);
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners()
    {
        item.getOption().removeSelectionListener(optionSelectionListener);
        button.removeSelectionListener(buttonSelectionlistener);
        button.removeDisposeListener(disposeListener);
    }

    private SelectionListener buttonSelectionlistener = new SelectionListener()
    {

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            // SWT radio buttons also fire a selection event when they become unchecked. Only the
            // newly checked button writes to the option, so the button being cleared does not
            // overwrite the choice.
            if(button.getSelection())
            {
                IOption option = item.getOption();
                option.setSelection(item.getId());
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }
    };

    private DisposeListener disposeListener = new DisposeListener()
    {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };
    
    private void synRefreshSelection()
    {
        // syncExec blocks the caller until the button has been updated on its display thread.
        button.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshSelection();
            }
        });
    }

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            synRefreshSelection();
        }
    };

}
