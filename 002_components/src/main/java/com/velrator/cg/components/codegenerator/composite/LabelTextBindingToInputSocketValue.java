/*
 * Mirrors the formatted value of an input socket's value calculator into an SWT label. The
 * calculator is found through the socket's getAdapter. When the socket offers none, the label text
 * is left as is and no value listener is registered. Calculator notifications are passed to the
 * label's display thread with syncExec before the text is recomputed. Disposing the label
 * disconnects the binding.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketValueCalculatorLintener;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToInputSocketValue {

	protected Label label;
	protected IInputSocket inputSocket;
	
	public LabelTextBindingToInputSocketValue(Label label,
			IInputSocket inputSocket) {
		if (null == label || null == inputSocket) {
			return;
		}
		
		this.label = label;
		this.inputSocket = inputSocket;
		
		refreshText();
		
		installListeners();
	}

	protected void refreshText() {
		// The adapter is looked up on each call rather than cached; installListeners and
		// unstallListeners repeat the same lookup.
		IInputSocketValueCalculator calculator = inputSocket.getAdapter(IInputSocketValueCalculator.class);
		
		if (null == calculator) {
			return;
		}	
		String vlaue=calculator.getFormatedValue();
		// Comparing first skips setText when a recalculation yields the same string again.
		if(!label.getText().equals(vlaue)){
			label.setText(vlaue);
		}
		
	}
	
	public void disconnect() {
		// Makes disconnect a no-op after its first call, or when the constructor returned early on
		// a null argument.
		if (null == label || null == inputSocket) {
			return;
		}
	
		unstallListeners();
		
		label=null;
		inputSocket=null;
	}
	
	private void installListeners() {
		IInputSocketValueCalculator calculator = inputSocket.getAdapter(IInputSocketValueCalculator.class);
		if (null != calculator) {
			calculator.addCalculateListener(calculatorListener);
		}
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		IInputSocketValueCalculator calculator = inputSocket.getAdapter(IInputSocketValueCalculator.class);
		if (null != calculator) {
			calculator.removeCalculateListener(calculatorListener);
		}
		label.removeDisposeListener(disposeListener);
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener and calculatorListener
	 * already exist when installListeners registers them.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
			
		}
	};	
	
	private void synRefreshText() {
		label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				refreshText();
				
			}});
	}
	
	private IInputSocketValueCalculatorLintener calculatorListener = new IInputSocketValueCalculatorLintener() {
		
		@Override
		public void formatedValueChanged(InputSockectValueCalculatorEvent event) {
			synRefreshText();	
			
		}
	};
}
