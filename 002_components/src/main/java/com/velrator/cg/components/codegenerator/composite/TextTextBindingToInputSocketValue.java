package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketValueCalculatorLintener;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the input socket's formatedValue to text's text.
 * 
 *
 */
public class TextTextBindingToInputSocketValue
{
	/**
	 * Both fields stay null when the constructor got a null argument, so the other methods must
	 * not be called on such an instance.
	 */
	protected Text              text;
	protected IInputSocket   inputSocket;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param inputSocket
	 *            The input socket to bind the text.
	 */
	public TextTextBindingToInputSocketValue(Text text, IInputSocket inputSocket)
	{
		if((text == null) || (inputSocket == null))
		{
			return;
		}
		this.text  = text;
		// Read-only display: the value comes only from the calculator and is never written back.
		this.text.setEditable(false);
		this.inputSocket = inputSocket;
		refreshText();
		
		installListeners();
	}
	
	protected void refreshText()
	{
		IInputSocketValueCalculator calculator;
		calculator = inputSocket.getAdapter(IInputSocketValueCalculator.class);
		// Without a calculator the text keeps whatever it already shows, and no listener is
		// installed to update it.
		if(calculator == null)
		{
			return ;
		}
		
		String vlaue;
		vlaue = calculator.getFormatedValue();
		// setText is skipped when the value is unchanged, which avoids a needless Modify event.
		if(this.text.getText().equals(vlaue) == false)
		{
			this.text.setText(vlaue);
		}
	}
	
	/**
	 * Unregister listeners of the input socket and calculator. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// Makes disconnect idempotent: a second call, or a call after a constructor that got null,
		// does nothing.
		if((this.text == null) || (this.inputSocket == null))
		{
			return;
		}
		
		unstallListeners();
		
		this.text  = null;
		this.inputSocket = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		IInputSocketValueCalculator calculator;
		// The adapter is looked up again when removing, so the calculator is expected to be the
		// same object at both times.
		calculator = this.inputSocket.getAdapter(IInputSocketValueCalculator.class);
		if(calculator != null)
		{
			calculator.addCalculateListener(this.calculatorListener);
		}
		
		this.text.addDisposeListener(this.disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		IInputSocketValueCalculator calculator;
		calculator = this.inputSocket.getAdapter(IInputSocketValueCalculator.class);
		if(calculator != null)
		{
			calculator.removeCalculateListener(this.calculatorListener);
		}
		
		this.text.removeDisposeListener(this.disposeListener);
	}
	
	/**
	 * Monitors text's disposal. <br />
	 * Calls disconnect().
	 */
	private DisposeListener disposeListener = new DisposeListener() 
	{
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	/**
	 * Re-calculate input socket's formatedValue and set it to text.
	 */
	private void synRefreshText()
	{
		// syncExec blocks the notifying thread until the text has been updated on the UI thread.
		this.text.getDisplay().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				refreshText();
			}
		});
	}
	
	/**
	 * Monitors the formatedValue.
	 */
	private IInputSocketValueCalculatorLintener calculatorListener = new IInputSocketValueCalculatorLintener() 
	{
		@Override
		public void formatedValueChanged(InputSockectValueCalculatorEvent event)
		{
			synRefreshText();
		}
	};
}
