/*
 * Mirrors an input socket's enabled state onto a label. The state is applied once on construction,
 * then again on the label's UI thread whenever the socket reports an enable change. Disposing the
 * label runs disconnect, which removes the socket and dispose listeners and clears both fields, so
 * later calls return early.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.InputSocketEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToInputSocketEnable {
	protected Label label;
	protected IInputSocket inputSocket;
	
	/**
	 * A null argument leaves both fields null and the binding inert.
	 */
	public LabelEnableBindingToInputSocketEnable(Label label, IInputSocket inputSocket) {
		if(label==null
				|| inputSocket==null){
			return;
		}
		this.label=label;
		this.inputSocket=inputSocket;
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable(){
		this.label.setEnabled(inputSocket.getEnabled());
	}

	public void disconnect() {
		if(label==null
				|| inputSocket==null){
			return;
		}
		// Listeners come off before the fields are nulled, because unstallListeners dereferences
		// both.
		unstallListeners();
		this.label=null;
		this.inputSocket=null;
	}
	
	private void installListeners(){
		inputSocket.addEnableListener(inputSocketEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners(){
		inputSocket.removeEnableListener(inputSocketEnableListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshEnable(){
		// The notifying thread waits until the label has been updated on its display thread.
		this.label.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshEnable();

			}
		});
	}
	private DisposeListener disposeListener=new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IInputSocketEnableListener inputSocketEnableListener=new IInputSocketEnableListener(){
		public void enableChanged(InputSocketEnableEvent event) {
			synRefreshEnable();
		}
	};
}
