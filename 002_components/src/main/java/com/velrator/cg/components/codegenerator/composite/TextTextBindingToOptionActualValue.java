/*
 * Shows, in a read-only Text widget, the actual input computed for an option's selected item, and
 * mirrors the option's enabled state onto that widget. The constructor makes the widget
 * non-editable, fills it once, and then listens to three sources: the option's enable and
 * selection changes, the value calculator of every item that adapts to one, and the widget's
 * disposal. Each of these events reruns refreshText on the UI thread through syncExec. disconnect
 * unregisters the same set of listeners and nulls both references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionActualValue {
    protected Text text;
    protected IOption option;
    protected String labelText;

    public TextTextBindingToOptionActualValue(Text text, IOption option) {
        // With a null argument nothing is stored or installed, leaving an inert binding whose
        // disconnect does nothing.
        if ((text != null) && (option != null)) {
            this.text = text;
            this.text.setEditable(false);
            
            this.option = option;
            
            this.refreshText();
            this.installListeners();
        }
    }
    
    public void disconnect(){
        if ((text != null) && (option != null)) {
            this.unstallListeners();
            option = null;
            text = null;
        }
    }
    private void installListeners(){
        option.addEnableListener(optionEnalbeListener);
        option.addSelectionListener(optionSelectionListener);
        // Listeners go on the calculators of all items, not only the selected one, so after a
        // selection change the newly selected item's value changes already reach the widget
        // without re-registering.
        for (IItem item : option.getItems()) {
            IItemValueCalculator itemValCalculator = item.getAdapter(IItemValueCalculator.class);
            if(itemValCalculator != null){
                itemValCalculator.addItemValueCalculatorListener(valueCalculatorListener);
            }
        }
        
        text.addDisposeListener(this.disposeListener);
    }
    
    private void unstallListeners() {
        option.removeEnableListener(optionEnalbeListener);
        option.removeSelectionListener(optionSelectionListener);
        // Removal looks the calculators up again from option.getItems(), mirroring the loop in
        // installListeners.
        for (IItem item : option.getItems()) {
            IItemValueCalculator itemValCalculator = item.getAdapter(IItemValueCalculator.class);
            if(itemValCalculator != null){
                itemValCalculator.removeItemValueCalculatorListener(valueCalculatorListener);
            }
        }
        text.removeDisposeListener(this.disposeListener);

    }
    
    /**
     * The enabled state is applied before the calculator lookup, so it updates even when the
     * selected item has no IItemValueCalculator; in that case the text keeps its previous value.
     */
    protected void refreshText() {
        IItem activeItem = option.getSelection();
        text.setEnabled(option.getEnabled());
        IItemValueCalculator itemValCalculator = activeItem.getAdapter(IItemValueCalculator.class);
        if(itemValCalculator != null){
            // setText is unconditional here; since the widget is read-only and this binding
            // installs no modify listener, nothing is written back.
            text.setText(itemValCalculator.getActualInput());
        }
    }
    
    /**
     * Runs refreshText through syncExec on the widget's display, blocking the event source until
     * the UI thread has applied it.
     */
    private void synRefreshDecoration(){
        text.getDisplay().syncExec(new Runnable() {
            public void run() {
                refreshText();
            }
        });
    }
    
    
    /**
     * Disposing the widget calls disconnect, which unregisters from the option and from every item
     * calculator.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    /**
     * The enable, selection and calculator listeners all do the same thing and schedule a full
     * refresh; none reads its event.
     */
    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshDecoration();
        }
    };
    
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshDecoration();
        }
    };
    
    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
        @Override
        public void actualInputChanged(ItemValueCalculatorEvent event) {
            synRefreshDecoration();
        }
    };
}
