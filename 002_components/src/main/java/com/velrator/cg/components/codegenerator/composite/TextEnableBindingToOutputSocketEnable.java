package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocketEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the output socket's enable to text's enable.
 * 
 *
 */
public class TextEnableBindingToOutputSocketEnable
{
	/**
	 * Both fields stay null when the constructor got a null argument, so the other methods must
	 * not be called on such an instance.
	 */
	protected Text              text;
	protected IOutputSocket  outputSocket;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param outputSocket
	 *            The output socket to bind the text.
	 */
	public TextEnableBindingToOutputSocketEnable(Text text, IOutputSocket outputSocket)
	{
		if((text == null) || (outputSocket == null))
		{
			return;
		}
		this.text  = text;
		this.outputSocket = outputSocket;
		// Runs before the listeners are added, so the initial enable state is right even if no
		// event ever arrives.
		refreshEnable();
		
		installListeners();
	}
	
	protected void refreshEnable()
	{
		this.text.setEnabled(this.outputSocket.getEnabled());
	}
	
	/**
	 * Unregister listeners of the output socket and enable status. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// Makes disconnect idempotent: a second call, or a call after a constructor that got null,
		// does nothing.
		if((this.text == null) || (this.outputSocket == null))
		{
			return;
		}
		
		// Must run before the fields are cleared, because unstallListeners reads both.
		unstallListeners();
		
		this.text  = null;
		this.outputSocket = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		this.outputSocket.addEnableListener(this.outputSocketEnableListener);
		
		this.text.addDisposeListener(this.disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		this.outputSocket.removeEnableListener(this.outputSocketEnableListener);
		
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
	 * Monitors the enable status of a Output socket. <br />
	 * Refresh the corresponding text.
	 */
	private IOutputSocketEnableListener outputSocketEnableListener = new IOutputSocketEnableListener() 
	{
		@Override
		public void enableChanged(OutputSocketEnableEvent event)
		{
			synRefreshEnable();
		}
	};
}
