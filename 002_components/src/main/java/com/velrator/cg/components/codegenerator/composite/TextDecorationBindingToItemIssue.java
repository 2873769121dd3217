/*
 * Keeps an SWT text field in step with an item's issue checker. While the item's option is enabled
 * and the checker reports an ERROR issue, the text turns red and an error decoration shows the
 * issue's description; otherwise the text gets its bound colour back and the decoration is hidden.
 * The constructor paints the current state once, then listens to the checker, the option and the
 * text, and every event re-runs the same refresh on the display thread.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.cg.components.codegenerator.issue.ItemIssueEvent;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceWriter;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the item's checker to decoration.
 * 
 *
 */
public class TextDecorationBindingToItemIssue
{
	/**
	 * Both stay null when the constructor gets a null argument, so no listener is registered and
	 * disconnect does nothing for that instance.
	 */
	protected Text              text;
	protected IDynamicItem      item;
	
	/**
	 * Created on the first error shown and reused for later errors.
	 */
	private   ControlDecoration decoration;
	
	/**
	 * The error image..
	 */
	private   static final Image errorImage;
	static {
		// Loaded once when the class is initialised and shared by every instance of this class.
		ImageDescriptor errorDescriptor;
		errorDescriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = errorDescriptor.createImage();
	}
	
	/**
	 * Captured before the first refresh so hidenDecoration restores the colour the text had when
	 * bound, not the red set by showDecoration.
	 */
	private Color defaultForegroundColor;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param item
	 *            The item to bind the text.
	 */
	public TextDecorationBindingToItemIssue(Text text, IDynamicItem item)
	{
		if((text == null) || (item == null))
		{
			return;
		}
		this.text  = text;
		this.item = item;
		
		defaultForegroundColor = this.text.getForeground();
		
		refreshDecoration();
		
		installListeners();
	}
	
	/**
	 * Refresh the decoration for the text.
	 */
	protected void refreshDecoration()
	{
		// Any failed check hides the decoration. For example, an enabled option whose checker
		// reports a WARNING issue passes the null checks but fails the severity test and is
		// hidden; only an ERROR issue reaches showDecoration.
		if(this.item.getOption().getEnabled() == false)
		{
			hidenDecoration();
			return;
		}
		
		IItemIssueChecker checker;
		checker = item.getAdapter(IItemIssueChecker.class);
		if(checker == null)
		{
			hidenDecoration();
			return;
		}
		
		IIssue issue;
		issue = checker.getIssue();
		if(issue == null)
		{
			hidenDecoration();
			return;
		}
		if(issue.getType() != SeverityType.ERROR)
		{
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
	}
	
	/**
	 * Hide the decoration.
	 */
	protected final void hidenDecoration()
	{
		// The colour is reset even before any decoration exists.
		text.setForeground(this.defaultForegroundColor);
		if(this.decoration != null)
		{
			this.decoration.hide();
		}
	}
	/**
	 * Show the decoration.
	 */
	protected final void showDecoration(String decoration)
	{
		text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
		if(this.decoration == null)
		{
			this.decoration = new ControlDecoration(text, SWT.RIGHT | SWT.CENTER);
			this.decoration.setImage(errorImage);
		}		
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	/**
	 * Unregister listeners of the item and its option. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// A second call returns here, for example when the text is disposed after an explicit
		// disconnect.
		if((this.text == null) || (this.item == null))
		{
			return;
		}
		
		// Hiding and unregistering must come before the fields are cleared because both
		// dereference text and item.
		hidenDecoration();
		
		unstallListeners();
		
		this.text  = null;
		this.item = null;
		this.decoration = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		IItemIssueChecker checker;
		// With no checker at bind time, no issue listener is added, and issue changes only show up
		// when an option enable change triggers a refresh.
		checker = item.getAdapter(IItemIssueChecker.class);
		if(checker != null)
		{
			checker.addIssueListener(this.itemIssueListener);
		}
		
		this.item.getOption().addEnableListener(this.optionEnalbeListener);
		
		this.text.addDisposeListener(this.disposeListener);
		
		this.text.addMouseListener(this.mouseListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		IItemIssueChecker checker;
		// The checker is fetched again rather than stored, so removal goes to whatever getAdapter
		// returns at disconnect time.
		checker = item.getAdapter(IItemIssueChecker.class);
		if(checker != null)
		{
			checker.removeIssueListener(this.itemIssueListener);
		}
		
		this.item.getOption().removeEnableListener(this.optionEnalbeListener);
		
		this.text.removeDisposeListener(this.disposeListener);
		
		this.text.removeMouseListener(this.mouseListener);
	}

	/**
	 * Refresh the decoration in the UI thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec runs the refresh on the display's UI thread and blocks the notifying thread
		// until it finishes.
		this.text.getDisplay().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				refreshDecoration();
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
	
	private MouseListener mouseListener = new MouseListener()
	{
		
		// Only a double-click acts; mouseDown and mouseUp are empty.
		@Override
		public void mouseDoubleClick(MouseEvent e)
		{
			outputMessage();
		}

		@Override
		public void mouseDown(MouseEvent e)
		{
		}

		@Override
		public void mouseUp(MouseEvent e)
		{
		}
	};
	
	/**
	 * Sends the issue's message without checking the enable state or the severity, and uses
	 * getMessage rather than the description shown in the decoration.
	 */
	private void outputMessage()
	{
		IItemIssueChecker checker;
		checker = item.getAdapter(IItemIssueChecker.class);
		if(checker == null)
		{
			return ;
		}
		
		IIssue issue;
		issue = checker.getIssue();
		if(issue == null)
		{
			return;
		}
		
		// Final so the anonymous ServiceWriter can capture it.
		final String message;
		message = issue.getMessage();
		ServiceWriter<IMessageService> outputErrorMessage;
		outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class)
		{
			@Override
			protected void operation(IMessageService service)
			{
				service.sendMessage(message);
			}
		};
		outputErrorMessage.run();
	}
	
	/**
	 * The listener of item's option.
	 */
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener()
	{
		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshDecoration();
		}
	};
	
	/**
	 * Monitors item's issue update.
	 * 
	 */
	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() 
	{
		@Override
		public void issueUpdated(ItemIssueEvent event)
		{
			synRefreshDecoration();
		}
	};
}
