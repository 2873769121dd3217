/*
 * Keeps an SWT Text widget and a dynamic item's input string in two-way sync. The constructor
 * copies the item's input into the widget and then installs three listeners. A modify listener
 * writes each edit back to the item. An item input listener refreshes the widget on the display
 * thread. A dispose listener tears the binding down when the widget goes away. disconnect removes
 * the same three listeners and clears both references, so a second call does nothing.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemText {
    protected Text text;
    protected IDynamicItem item;

    public TextTextBindingToItemText(Text text, IDynamicItem item) {
        // With a null argument nothing is stored or installed, so the binding stays inert and
        // disconnect does nothing.
        if ((text != null) && (item != null)) {
            this.text = text;
            this.item = item;
            
            // Refreshing before the listeners are installed means this first setText cannot fire
            // our modify listener and push the value straight back into the item.
            this.refreshText();
            this.installListeners();
        }
    }

    protected void refreshText() {
        String input = item.getInput();
        // setText only runs when the value differs, so an item change caused by the user's own
        // edit does not raise a second modify event and bounce back.
        if (!text.getText().equals(input)) {
            text.setText(input);
        }
    }

    public void disconnect() {
        if ((text != null) && (item != null)) {
            unstallListeners();
            text = null;
            item = null;
        }
    }

    private void installListeners() {
        item.addInputListener(itemInputListener);
        text.addModifyListener(listener);
        text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        item.removeInputListener(itemInputListener);
        text.removeModifyListener(listener);
        text.removeDisposeListener(this.disposeListener);
    }

    private ModifyListener listener = new ModifyListener() {
        @Override
        public void modifyText(ModifyEvent e) {
            item.setInput(text.getText());
        }
    };

    /**
     * Disposing the widget calls disconnect, so the item stops holding a listener for a dead
     * widget.
     */
    private org.eclipse.swt.events.DisposeListener disposeListener = new org.eclipse.swt.events.DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    
    private void synRefreshText() {
        // syncExec runs refreshText on the widget's UI thread and blocks the caller until it has
        // finished, so item events raised on any thread can update the widget.
        text.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        refreshText();
                    }
                });
    }
    
    private IItemInputListener itemInputListener = new IItemInputListener() {
        @Override
        public void inputChanged(ItemInputEvent event) {
            synRefreshText();
        }
    };
}
