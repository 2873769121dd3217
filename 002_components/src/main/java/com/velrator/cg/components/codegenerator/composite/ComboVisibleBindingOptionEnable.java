package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

/**
 * The binding between combo visibility and Option enable state.
 * 
 */
public class ComboVisibleBindingOptionEnable {
    /**
     * The binding combo
     */
    protected Combo combo;

    /**
     * The bound IOption
     */
    protected IOption option;

    /**
     * Constructor of ComboVisibleBindingOptionEnable
     * 
     * @param combo  the binding combo
     * @param option the bound IOption
     */
    public ComboVisibleBindingOptionEnable(Combo combo, IOption option) {
        // Null arguments leave the binding inert and disconnect a no-op.
        if (combo != null && option != null) {
            this.combo = combo;
            this.option = option;

            // The visibility is set before listening, so the combo is hidden at once while the
            // option is disabled.
            refreshVisible();
            installListeners();
        }
    }

    /**
     * Update the visible state of combo.
     */
    protected void refreshVisible() {
        // Visibility follows the option's enable state: a disabled option hides the combo instead
        // of greying it out.
        combo.setVisible(option.getEnabled());
    }

    /**
     * Disconnect the binding object.
     */
    public void disconnect() {
        // Guarded so disconnect runs once even when called both explicitly and on dispose.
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
     * Synchronously refresh visible state.
     */
    private void synRefreshVisible() {
        // Enable events may come from another thread; syncExec applies the visibility on the
        // display thread and waits.
        combo.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshVisible();
            }
        });
    }

    /**
     * Dispose listener for combo
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            // Disposing the combo detaches the option listener.
            disconnect();
        }
    };

    /**
     * Enable listener for IOption
     */
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshVisible();
        }
    };
}
