/*
 * Displays an output socket's formatted value in a read-only Text widget and refreshes it when the
 * socket reports a value change. The constructor makes the widget non-editable, fills it once, and
 * registers a value listener on the socket and a dispose listener on the widget. Value events run
 * refreshText on the UI thread through syncExec. disconnect removes both listeners and clears the
 * references, so later calls do nothing.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketValueListener;
import com.velrator.cg.components.codegenerator.iosocket.OutputSockectValueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOutputSocketValue {
    protected Text text;
    protected IOutputSocket outputSocket;

    public TextTextBindingToOutputSocketValue(Text text, IOutputSocket outputSocket) {
        // With a null argument the binding stays inert and disconnect does nothing.
        if ((text != null) && (outputSocket != null)) {
            this.text = text;
            this.text.setEditable(false);

            this.outputSocket = outputSocket;
            
            this.refreshText();
            this.installListeners();
        }
    }

    protected void refreshText() {
        // When the socket does not adapt to IOutputSocketValueCalculator, the method returns early
        // and the widget keeps whatever text it had.
        IOutputSocketValueCalculator osValueCalculator = outputSocket
                .getAdapter(IOutputSocketValueCalculator.class);
        if (osValueCalculator == null) {
            return;
        }
        String vlaue = osValueCalculator.getFormatedValue();
        // setText only runs when the value differs, which avoids a redundant modify event and
        // redraw.
        if (!text.getText().equals(vlaue)) {
            text.setText(vlaue);
        }
    }

    public void disconnect() {
        if ((text != null) && (outputSocket != null)) {
            unstallListeners();
            text = null;
            outputSocket = null;
        }
    }

    private void installListeners() {
        outputSocket.addValueListener(outputSocketValueListener);
        text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        outputSocket.removeValueListener(outputSocketValueListener);
        text.removeDisposeListener(this.disposeListener);
    }

    /**
     * Disposing the widget calls disconnect, so the socket stops notifying a dead widget.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    
    private void synRefreshText() {
        // syncExec blocks the notifying thread until refreshText has run on the UI thread.
        text.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        refreshText();
                    }
                });
    }
    
    private IOutputSocketValueListener outputSocketValueListener = new IOutputSocketValueListener() {
        @Override
        public void valueChanged(OutputSockectValueEvent event) {
            synRefreshText();
        }
    };
}
