/*
 * Keeps a label's text in step with an option's selection. A selection listener reruns
 * refreshEnable, which picks a message by the selected id, puts it in place of the xxx placeholder
 * in the select-info text, and then lets the superclass refresh. The listener is added only when
 * both label and option are non-null, and it is removed on disconnect under the same check.
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.timer.tmkb.Messages;
import com.velrator.cg.components.timer.tmkb.ip1.bind.LabelVisibleBindingToOptionEnable;

import org.eclipse.swt.widgets.Label;

/**
 * the binding for TMKB label and option.
 *
 */
public class LabelTextBinding extends LabelVisibleBindingToOptionEnable {
    
    /**
     * Constructor.
     * 
     * @param label
     *            the label
     * @param option
     *            the option
     */
    public LabelTextBinding(Label label, IOption option) {
        super(label, option);
        if (label != null && option != null) {
            install();
        }
    }
    

     
    private void install() {
        option.addSelectionListener(sListener);
    }
     
    @Override
    public void disconnect() {
        super.disconnect();
        if (label != null && option != null) {
            unstall();
        }
    }
    
    private void unstall() {
        option.removeSelectionListener(sListener);
    }
    
    @Override
    protected void refreshEnable() {
        String rp = "";
        // Both trigger ids map to the same text and triggerAsINTP gets its own. Any other id
        // leaves rp empty, so xxx is replaced by an empty string.
        if ("triggerAsCd0".equals(option.getSelection().getId()) || "triggerAsINTPWithout".equals(option.getSelection().getId())) {
            rp = Messages.comparatorDetection;
        }
        if ("triggerAsINTP".equals(option.getSelection().getId())) {
            rp = Messages.intp0;
        }
        label.setText(Messages.selectInfo.replace("xxx", rp));
        super.refreshEnable();
    }
    
     
    /**
     * As a field initializer, it is assigned after the superclass constructor returns and before
     * install reads it.
     */
    private IOptionSelectionListener sListener = (event) -> refreshEnable();
}
