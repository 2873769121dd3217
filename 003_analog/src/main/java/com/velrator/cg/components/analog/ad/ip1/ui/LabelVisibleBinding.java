/*
 * Keeps a label's text and visibility in step with two options: the label is shown unless the
 * first option's selected id occurs in the stored id string, and its text is a note filled with
 * the second option's selected name. A selection change on either option re-runs the refresh, and
 * disposing the label detaches everything through disconnect, so the binding lasts as long as the
 * label.
 */
package com.velrator.cg.components.analog.ad.ip1.ui;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBinding {
    protected Label label;
    protected IOption option1;
    protected IOption option2;
    protected String itemId;

    /**
     * LabelVisibleBinding constructor
     * 
     * @param label
     *            Label control
     * @param option1
     *            AD selection option instance select
     * @param itemId
     *            item ids for which the label is hidden
     * @param option2
     *            AD converttime mode option instance select
     * 
     */

    public LabelVisibleBinding(Label label, IOption option1,String itemId,IOption option2) {
        this.label = label;
        this.option1 = option1;
        this.option2 = option2;
        this.itemId = itemId;

        // visible
        refreshVisible();

        // install
        installListeners();
    }

    protected void refreshVisible() {
        // This is a substring test on one String, not a list lookup: with itemId "a1,a2", a
        // selected id of "a1" hides the label, and so would any id that is a fragment of that
        // text.
        boolean visible = !this.itemId.contains(this.option1.getSelection().getId());
        String name= this.option2.getSelection().getName();
        // String.replace swaps every literal "x" in the note for the name, not just one
        // placeholder.
        this.label.setText(Messages.triggerModeNote.replace("x",name));
        this.label.setVisible(visible);
        // Asks the parent to lay out again so the label takes or frees its space after showing or
        // hiding.
        this.label.requestLayout();
    }

    public void disconnect() {
        unstallListeners();
        this.label = null;
        this.option1 = null;
        this.option2 = null;
    }

    // -----------------------------------------------------------------------------
    // control events
    private void installListeners() {
        this.option1.addSelectionListener(this.optionSelectionListener);
        this.option2.addSelectionListener(this.optionSelectionListener);
        this.label.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        this.option1.removeSelectionListener(this.optionSelectionListener);
        this.option2.removeSelectionListener(this.optionSelectionListener);
        this.label.removeDisposeListener(this.disposeListener);
    }

    // -----------------------------------------------------------------------------
    // listeners
    private DisposeListener disposeListener = event -> {
        disconnect();
    };

    private IOptionSelectionListener optionSelectionListener = event -> {
        refreshVisible();
    };
}
