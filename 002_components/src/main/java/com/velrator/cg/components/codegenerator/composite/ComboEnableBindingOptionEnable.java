package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

/**
 * The binding between combo and IOption enable state.
 * 
 */
public class ComboEnableBindingOptionEnable {
    /**
     * The binding combo
     */
    protected Combo combo;

    /**
     * The bound IOption
     */
    protected IOption option;

    /**
     * Constructor of ComboEnableBindingOptionEnable
     * 
     * @param combo  the binding combo
     * @param option the bound IOption
     */
    public ComboEnableBindingOptionEnable(Combo combo, IOption option) {
        // Null arguments leave the binding inert and disconnect a no-op.
        if (combo != null && option != null) {
            this.combo = combo;
            this.option = option;

            // The initial state is applied before listening, so the combo matches the option from
            // the start.
            refreshEnable();
            installListeners();
        }
    }

    /**
     * Update the enable state of combo.
     */
    protected void refreshEnable() {
        combo.setEnabled(option.getEnabled());
    }

    /**
     * Disconnect the binding object.
     */
    public void disconnect() {
        // Guarded so disconnect from both the dispose listener and an explicit call runs only
        // once.
        if (combo != null && option != null) {
            unstallListeners();
            this.combo = null;
            this.option = null;
        }
    }

    /**
     * Install the related listeners
     */
    private void installListeners() {
        option.addEnableListener(optionEnableListener);
        combo.addDisposeListener(disposeListener);
    }

    /**
     * Remove the related listeners
     */
    private void unstallListeners() {
        option.removeEnableListener(optionEnableListener);
        combo.removeDisposeListener(disposeListener);
    }

    /**
     * Synchronously refresh enable.
     */
    private void synRefreshEnable() {
        // Enable events may arrive off the UI thread; syncExec applies the state on the display
        // thread and waits.
        combo.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });
    }

    /**
     * Dispose listener for combo
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            // Disposing the combo removes the option listener so the option does not keep the
            // widget alive.
            disconnect();
        }
    };

    /**
     * Enable listener for IOption
     */
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshEnable();
        }
    };
}
