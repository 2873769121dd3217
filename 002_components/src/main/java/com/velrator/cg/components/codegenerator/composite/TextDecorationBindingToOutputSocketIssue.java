/*
 * Ties an SWT text field to the error state reported by an output socket's issue checker. When the
 * socket is enabled and its checker reports an issue of ERROR severity, the text is drawn red and
 * an error decoration appears with the issue's description. Any other state puts back the original
 * foreground and hides the decoration. Binding paints the state once and then registers for
 * checker issue updates, socket enable changes, text disposal and double-clicks. Each issue or
 * enable event repaints through a synchronous hop onto the display thread. A double-click forwards
 * the current issue's message to the message service.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocketEnableEvent;
import com.velrator.cg.components.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IOutputSocketIssueCheckerListener;
import com.velrator.cg.components.codegenerator.issue.OutputSocketIssueEvent;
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
 * Bind the output socket's checker to decoration.
 * 
 *
 */
public class TextDecorationBindingToOutputSocketIssue
{
	/**
	 * Left null if either constructor argument is null; such an instance registers nothing and its
	 * disconnect returns at once.
	 */
	protected Text              text;
	protected IOutputSocket     outputSocket;
	
	/**
	 * Null until the first ERROR issue is shown; after that the same decoration is hidden and
	 * shown again instead of being recreated.
	 */
	private   ControlDecoration decoration;
	
	/**
	 * The error image..
	 */
	private   static final Image errorImage;
	static {
		// Created once per class load; every instance of this class hands the same image to its
		// decoration.
		ImageDescriptor errorDescriptor;
		errorDescriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = errorDescriptor.createImage();
	}
	
	/**
	 * Read from the text before refreshDecoration can turn it red, so hiding always returns to the
	 * colour the text had at bind time.
	 */
	private Color defaultForegroundColor;
	
	/**
	 * Constructor
	 * 
	 * @param text
	 *            The object SWT text to bind.
	 * @param outputSocket
	 *            The output socket to bind the text.
	 */
	public TextDecorationBindingToOutputSocketIssue(Text text, IOutputSocket outputSocket)
	{
		if((text == null) || (outputSocket == null))
		{
			return;
		}
		this.text  = text;
		this.outputSocket = outputSocket;
		
		defaultForegroundColor = this.text.getForeground();
		
		refreshDecoration();
		
		installListeners();
	}
	
	/**
	 * Refresh the decoration for the text.
	 */
	protected void refreshDecoration()
	{
		// The enable state is read straight from the socket, not from an option. A disabled socket
		// hides the decoration even when its checker still reports an ERROR.
		if(this.outputSocket.getEnabled() == false)
		{
			hidenDecoration();
			return;
		}
		
		IOutputSocketIssueChecker checker;
		checker = outputSocket.getAdapter(IOutputSocketIssueChecker.class);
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
		// Resets the colour on every hide, including the first refreshes, where no decoration has
		// been created yet.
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
			// The decoration sits to the right of the text, centred vertically, and gets the
			// shared error image only when it is first created.
			this.decoration = new ControlDecoration(text, SWT.RIGHT | SWT.CENTER);
			this.decoration.setImage(errorImage);
		}		
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	/**
	 * Unregister listeners of the output socket and enable status. <br />
	 * 
	 * It must be called before the object text's disposal.
	 */
	public void disconnect()
	{
		// Guards repeat calls: an explicit disconnect followed by disposal of the text reaches
		// this check the second time and stops.
		if((this.text == null) || (this.outputSocket == null))
		{
			return;
		}
		
		// Like the item binding, restores the foreground colour and hides the decoration before the
		// references are dropped.
		hidenDecoration();
		
		// Must run while text and outputSocket are still set, since it dereferences both.
		unstallListeners();
		
		this.text  = null;
		this.outputSocket = null;
		this.decoration = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		IOutputSocketIssueChecker checker;
		// If the socket has no checker yet, only the enable, dispose and mouse listeners are
		// added, so later issue changes show up only on an enable change.
		checker = this.outputSocket.getAdapter(IOutputSocketIssueChecker.class);
		if(checker != null)
		{
			checker.addIssueListener(this.outputSocketIssueListener);
		}
		
		this.outputSocket.addEnableListener(this.outputSocketEnalbeListener);
		
		this.text.addDisposeListener(this.disposeListener);
		
		this.text.addMouseListener(this.mouseListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners()
	{
		IOutputSocketIssueChecker checker;
		// The checker is looked up again here rather than kept in a field, so removal targets
		// whatever getAdapter returns at this moment.
		checker = this.outputSocket.getAdapter(IOutputSocketIssueChecker.class);
		if(checker != null)
		{
			checker.removeIssueListener(this.outputSocketIssueListener);
		}
		this.outputSocket.removeEnableListener(this.outputSocketEnalbeListener);
		
		this.text.removeDisposeListener(this.disposeListener);
		
		this.text.removeMouseListener(this.mouseListener);
	}

	/**
	 * Refresh the decoration in the UI thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec makes the notifying thread wait until refreshDecoration has run on the UI
		// thread that owns the text.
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
		
		// Double-click is the only mouse action handled; press and release are ignored.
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
	 * No enable or severity check here, so a warning's message is also sent; the text sent is
	 * getMessage, while the decoration shows getDescription.
	 */
	private void outputMessage()
	{
		IOutputSocketIssueChecker checker;
		checker = this.outputSocket.getAdapter(IOutputSocketIssueChecker.class);
		if(checker == null)
		{
			return;
		}
		
		IIssue issue;
		issue = checker.getIssue();
		if(issue == null)
		{
			return;
		}
		
		// Final so the anonymous ServiceWriter can read it from its operation method.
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
	 * The listener of output socket's enable status.
	 */
	private IOutputSocketEnableListener outputSocketEnalbeListener = new IOutputSocketEnableListener()
	{
		@Override
		public void enableChanged(OutputSocketEnableEvent event)
		{
			// Because refreshDecoration tests the socket's enable state first, this alone can show
			// or hide the decoration.
			synRefreshDecoration();
		}
	};
	
	/**
	 * Monitors output socket's issue update.
	 * 
	 */
	private IOutputSocketIssueCheckerListener outputSocketIssueListener = new IOutputSocketIssueCheckerListener() 
	{
		@Override
		public void issueUpdated(OutputSocketIssueEvent event)
		{
			synRefreshDecoration();
		}
	};
}
