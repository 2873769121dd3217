package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemValueListener;
import com.velrator.cg.components.codegenerator.setting.ItemValueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the item's raw value to text's text in upper-case hexadecimal.
 * 
 *
 */
public class TextTextBindingToItemRegisterValue
{
	/**
	 * Both fields stay null when the constructor got a null argument, so the other methods must
	 * not be called on such an instance.
	 */
	protected Text              text;
	protected IItem             item;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param item
	 *            The item to bind the text.
	 */
	public TextTextBindingToItemRegisterValue(Text text, IItem item)
	{
		if((text == null) || (item == null))
		{
			return;
		}
		this.text  = text;
		// Read-only display: the value comes only from the item and is never written back.
		this.text.setEditable(false);
		this.item = item;
		refreshText();
		
		installListeners();
	}
	
	protected void refreshText()
	{
		// The enable state is refreshed only on value events; an option enable change alone does
		// not update it.
		this.text.setEnabled(item.getOption().getEnabled());
		// Hex without prefix or padding; for example 255 becomes "FF", and a negative long gives
		// 16 digits, -1 becomes "FFFFFFFFFFFFFFFF".
		this.text.setText(Long.toHexString(item.getValue()).toUpperCase());
	}
	
	/**
	 * Monitors the item's value.
	 */
	private IItemValueListener itemValueListener = new IItemValueListener()
	{
		@Override
		public void valueChanged(ItemValueEvent event)
		{
			synRefreshText();
		}
	};

	
	private void installListeners()
	{
		this.item.addValueListener(this.itemValueListener);
		
		this.text.addDisposeListener(this.disposeListener);
	}
	
	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		this.item.removeValueListener(this.itemValueListener);
		
		this.text.removeDisposeListener(this.disposeListener);
	}

	/**
	 * Unregister listeners of the item. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// Makes disconnect idempotent: a second call, or a call after a constructor that got null,
		// does nothing.
		if((this.text == null) || (this.item == null))
		{
			return;
		}
		
		unstallListeners();
		
		this.text  = null;
		this.item = null;
	}

	/**
	 * Refresh the text from the item's value in the UI thread.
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
}
