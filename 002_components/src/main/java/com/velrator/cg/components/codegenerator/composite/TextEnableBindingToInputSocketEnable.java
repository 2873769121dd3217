package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.InputSocketEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the input socket's enable to text's enable.
 * 
 *
 */
public class TextEnableBindingToInputSocketEnable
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
	public TextEnableBindingToInputSocketEnable(Text text, IInputSocket inputSocket)
	{
		if((text == null) || (inputSocket == null))
		{
			return;
		}
		this.text  = text;
		this.inputSocket = inputSocket;
		// Runs before the listeners are added, so the initial enable state is right even if no
		// event ever arrives.
		refreshEnable();
		
		installListeners();
	}
	
	protected void refreshEnable()
	{
		this.text.setEnabled(this.inputSocket.getEnabled());
	}
	
	/**
	 * Unregister listeners of the input socket and enable status. <br />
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
		
		// Must run before the fields are cleared, because unstallListeners reads both.
		unstallListeners();
		
		this.text  = null;
		this.inputSocket = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		this.inputSocket.addEnableListener(this.inputSocketEnableListener);
		
		this.text.addDisposeListener(this.disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		this.inputSocket.removeEnableListener(this.inputSocketEnableListener);
		
		this.text.removeDisposeListener(this.disposeListener);
	}

	/**
	 * Refresh the text's enable status in the UI thread.
	 */
	private void synRefreshEnable()
	{
		// syncExec blocks the notifying thread until the text has been updated on the UI thread.
		this.text.getDisplay().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				refreshEnable();
			}
		});
	}
	
	/**
	 * Monitors text's disposal. <br />
	 * Calls disconnect.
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
	 * Monitors the enable status of a input socket. <br />
	 * Refresh the corresponding text.
	 */
	private IInputSocketEnableListener inputSocketEnableListener = new IInputSocketEnableListener() 
	{
		@Override
		public void enableChanged(InputSocketEnableEvent event)
		{
			synRefreshEnable();
		}
	};
}
