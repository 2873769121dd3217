/*
 * Keeps an SWT label's text in step with an option's selection. The label shows Messages.pwmInfoHL
 * while the selected id equals select, and Messages.pwmInfoLH otherwise. The constructor sets the
 * text once and then listens for option selection changes and for label disposal. A selection
 * change refreshes the text on the label's display. Disposing the label, or calling disconnect,
 * removes both listeners and drops the references.
 */
package com.velrator.cg.components.timer.tmrg.ip1.bind;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.timer.tmrg.Messages;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Label text binding.
 * 
 *
 */
public class LabelTextBinding {
    private IOption option;
    private String select;
    private Label label;

    /**
     * Creates an LabelTextBinding.
     * 
     * @param option
     *            option whose selection is watched
     * @param select
     *            selection id
     * @param label
     *            text label to refresh
     */
    public LabelTextBinding(IOption option, String select, Label label) {
        this.option = option;
        this.select = select;
        this.label = label;

        // The initial text is set before the listeners are installed, so the label is correct even
        // if no selection event ever arrives.
        refreshText();
        installListeners();
    }

    private void refreshText() {
        // Calling equals on select tolerates a null selection id, but select itself and
        // option.getSelection() must not be null.
        boolean activeLevel = select.equals(option.getSelection().getId());

        if (activeLevel) {
            label.setText(Messages.pwmInfoHL);
        } else {
            label.setText(Messages.pwmInfoLH);
        }
    }

    /**
     * disconnect.
     */
    public void disconnect() {
        // This guard makes disconnect repeatable: an explicit call and the dispose listener may
        // both run, and the second call finds the fields null and does nothing.
        if (label != null && option != null) {
            unstallListeners();
            label = null;
            option = null;
        }
    }

    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshText() {
        // syncExec runs refreshText on the display's UI thread and makes the caller wait until it
        // finishes.
        label.getDisplay().syncExec(this::refreshText);
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when
     * installListeners registers them.
     */
    private DisposeListener disposeListener = event -> {
        disconnect();
    };

    private IOptionSelectionListener optionSelectionListener = event -> {
        synRefreshText();
    };
}
