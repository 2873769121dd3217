/*
 * Keeps an SWT label's text in step with an option's selected item. The text the label has at
 * construction is kept as a template, and every "xxx" in it is replaced by the selected item's
 * calculated actual input. The constructor refreshes once, then subscribes to value changes of the
 * option's item calculators, to selection and enable changes of the option, and to disposal of the
 * label. Each option or calculator event refreshes on the UI thread. disconnect removes those
 * listeners and clears the references, and label disposal calls it automatically.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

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
import org.eclipse.swt.widgets.Label;

/**
 * 
 * Refresh value of the label
 *
 */
public class LabelTextBindingToOptionName {

  /** label */
  protected Label label;
  
  /** option */
  protected IOption option;
  
  /** labelText */
  protected String labelText;

  /**
   * @param label the label
   * @param option the item selected option
   */
  public LabelTextBindingToOptionName(Label label, IOption option){
      // With a null label or option nothing is stored or subscribed, and a later disconnect does
      // nothing.
      if (label != null && option != null){
        this.label = label;
        this.option = option;
        // The template is captured once, so each refresh starts from the original text rather than
        // from text whose placeholder was already replaced.
        this.labelText = label.getText();
        
        refreshLabel();
        // The listener fields are initialized before the constructor body runs, so they are
        // non-null by the time they are installed here.
        installListeners();
      }
  }
  
  public void disconnect(){
    // Clearing the fields makes a second call a no-op, e.g. an explicit disconnect followed by
    // disposal of the label.
    if (this.label != null && this.option != null){
      unstallListeners();
      
      this.label = null;
      this.option = null;
    }
  }

  
  /**
   * replace "xxx" in the label text with the actual input of the selected item
   */
  protected void refreshLabel() {
    // Only the selected item matters; if it has no calculator adapter, the label keeps its current
    // text.
    IItemValueCalculator obj = this.option.getSelection().getAdapter(IItemValueCalculator.class);
    if(obj != null){
      String text = this.labelText.replace("xxx", obj.getActualInput());
      label.setText(text);
    }
  }
  
  
  private void installListeners() {
    // Only the items present at this moment get the calculator listener. unstallListeners walks
    // getItems() again and removes the listener from whatever calculators it finds then.
    for(IItem item:this.option.getItems()){
      IItemValueCalculator obj = item.getAdapter(IItemValueCalculator.class);
      if(obj != null){
        obj.addItemValueCalculatorListener(valueCalculatorListener);
      }
    }
    this.option.addSelectionListener(optionSelectionListener);
    this.option.addEnableListener(optionEnableListener);
    this.label.addDisposeListener(disposeListener);
  }

  private void unstallListeners() {
    for(IItem item:this.option.getItems()){
      IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
      if(calculator != null){
        calculator.removeItemValueCalculatorListener(this.valueCalculatorListener);
      }
    }

    this.option.removeSelectionListener(optionSelectionListener);
    this.option.removeEnableListener(optionEnableListener);
    
    this.label.removeDisposeListener(disposeListener);
  }
  
  /**
   * syncExec runs the refresh on the label's display thread and blocks the caller until it
   * finishes, so events raised on other threads can still update the widget.
   */
  private void synRefreshVisible() {
    this.label.getDisplay().syncExec(new Runnable(){
      public void run() {
        refreshLabel();
      }
    });
  }
  
  /**
   * Dispose listener
   */
  private DisposeListener disposeListener = new DisposeListener() {
    // Disposal removes every listener, including this one, and drops both references.
    public void widgetDisposed(DisposeEvent e) {
      disconnect();
    }
  };
  
  /**
   * Item selection changed 
   */
  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
    public void selectionChanged(OptionSelectionEvent event) {
      synRefreshVisible();
    }
  };
  
  /**
   * Option enable changed
   */
  private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
    public void enableChanged(OptionEnableEvent event) {
      synRefreshVisible();
    }
  };

  
  /**
   * Item value changed
   */
  private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
    public void actualInputChanged(ItemValueCalculatorEvent event) {
      synRefreshVisible();
    }
  };  
}
