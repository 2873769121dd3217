package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the Option's enable to text's enable.
 * 
 *
 */
public class TextEnableBindingToOptionEnable
{
	/**
	 * Both fields stay null when the constructor got a null argument, so the other methods must
	 * not be called on such an instance.
	 */
	protected Text              text;
	protected IOption       option;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param option
	 *            The option to bind the text.
	 */
	public TextEnableBindingToOptionEnable(Text text, IOption option)
	{
		if((text == null) || (option == null))
		{
			return;
		}
		this.text  = text;
		this.option = option;
		// Runs before the listeners are added, so the initial enable state is right even if no
		// event ever arrives.
		refreshEnable();
		
		installListeners();
	}
	
	protected void refreshEnable()
	{
		this.text.setEnabled(this.option.getEnabled());
	}
	
	/**
	 * Unregister listeners of the option and enable status. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// Makes disconnect idempotent: a second call, or a call after a constructor that got null,
		// does nothing.
		if((this.text == null) || (this.option == null))
		{
			return;
		}
		
		// Must run before the fields are cleared, because unstallListeners reads both.
		unstallListeners();
		
		this.text  = null;
		this.option = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		this.option.addEnableListener(this.optionEnableListener);
		
		this.text.addDisposeListener(this.disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		this.option.removeEnableListener(this.optionEnableListener);
		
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
	 * Monitors the enable status of an option. <br />
	 * Refresh the corresponding text.
	 */
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{
		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshEnable();
		}
	};
}
