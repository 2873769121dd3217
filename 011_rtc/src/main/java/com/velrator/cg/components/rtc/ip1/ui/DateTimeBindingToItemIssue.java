/*
 * Turns a DateTime widget red and attaches an error decoration while the item's option is enabled
 * and its issue checker reports an ERROR issue, and clears both otherwise. The constructor
 * evaluates this once. Listeners on the checker and on the option then re-run refreshDecoration on
 * the UI thread through syncExec. A double-click sends the current issue's message to the message
 * service. Widget disposal triggers disconnect, which removes every listener and drops the
 * references.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.ControlDecoration;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.cg.components.codegenerator.issue.ItemIssueEvent;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.rtc.RTCUtility;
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
import org.eclipse.swt.widgets.DateTime;

public class DateTimeBindingToItemIssue
{	    
	private DateTime datetime;	
    protected IDynamicItem item;
    private ControlDecoration decoration;
    
    /**
     * Created once when the class initialises and shared by every instance as the decoration icon.
     */
    private static final Image errorImage;
    static
    {
    	ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(RTCUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
	    errorImage = errorDescriptor.createImage();
    }

    /**
     * Captured before any red is applied, so hidenDecoration can restore the widget's own colour.
     */
    private Color defaultForegroundColor;
    
    public DateTimeBindingToItemIssue(DateTime datetime, IDynamicItem item)
    {
        this.datetime = datetime;
        this.item = item;
        
        // save the default foreground color
        this.defaultForegroundColor = this.datetime.getForeground();
        
        
        refreshDecoration();
        // The listener fields are instance initialisers, which run before this constructor body,
        // so they are already set when installListeners registers them.
        installListeners();        
    }
    
    /**
     * The checks run in order, and the first one that fails hides the decoration: the option is
     * disabled, there is no IItemIssueChecker adapter, there is no current issue, or the severity
     * is not ERROR. Only an ERROR issue reaches showDecoration, with its description.
     */
    protected void refreshDecoration()
    {
    	// Hide the decoration while the option is disabled.
    	if(!item.getOption().getEnabled())
    	{
    		hidenDecoration();
    		return;
    	}
    	
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        
        // Cannot show error if the input cannot be checked.
        if(issueChecker == null) 
        {
            hidenDecoration();
            return;
        }
        
        IIssue issue = issueChecker.getIssue();
        if(issue == null)
        {
        	// Hiden the message if there is no issue.
        	hidenDecoration();
        	return ;
        }
        
        // Warnings and other non-error severities get no decoration.
        if(issue.getType()!=SeverityType.ERROR)
        {
        	hidenDecoration();
        	return ;
        }
        
        showDecoration(issue.getDescription());
    }

    /**
     * Restores the saved colour even before any decoration exists, and keeps the decoration object
     * so it can be reused.
     */
    protected final void hidenDecoration()
    {
    	datetime.setForeground(defaultForegroundColor);
    	if(decoration != null)
    	{
    		decoration.hide();
    	}
    }

    protected final void showDecoration(String decoration)
    {
    	datetime.setForeground(datetime.getDisplay().getSystemColor(SWT.COLOR_RED));
    	if(this.decoration == null)
    	{
    		// Built lazily on the first error and reused afterwards, so the icon is set only once.
    		this.decoration = new ControlDecoration(datetime, 16908288);
    		this.decoration.setImage(errorImage);
    	}
    	
    	this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }
    
    public void disconnect()
    {
        // The null check makes a repeated call a no-op. Listener removal must run before the
        // fields are cleared because it reads item and datetime.
        if(datetime != null && item != null)
        {
            unstallListeners();
            datetime = null;                  
            item = null;
            decoration = null;            
        }
    }
    
    private void installListeners()
    {    	
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null)
        {
        	//add listener in case the model has changed its value
            checker.addIssueListener(itemIssueListener);
        }
        
        // listen the enable changes
        item.getOption().addEnableListener(optionEnalbeListener);
        // get notified when the view is disposed
        datetime.addDisposeListener(disposeListener);  
        // listen the double click
        datetime.addMouseListener(mouseListener);        
    }
    
    private void unstallListeners()
    {
    	// The checker is looked up again here, so removal relies on getAdapter returning the same
    	// checker that was registered.
    	IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null)
        {
        	// stop listening to issue changes of the model
            checker.removeIssueListener(itemIssueListener);
        }
        
        // stop listening the enable changes
        item.getOption().removeEnableListener(optionEnalbeListener);
        // stop listening the view disposal
        datetime.removeDisposeListener(disposeListener);  
        // stop listening the double click
        datetime.removeMouseListener(mouseListener);    
    }
    
    /**
     * Issue and enable events may arrive off the UI thread. syncExec runs the refresh on the
     * display thread and blocks the caller until it finishes.
     */
    private void synRefreshDecoration()
    {
    	datetime.getDisplay().syncExec(new Runnable(){
            public void run() 
            {
            	refreshDecoration();
            }});
    }
  
    private DisposeListener disposeListener = new DisposeListener()
    {
        public void widgetDisposed(DisposeEvent e) 
        {
            disconnect();
        }
    };
    
    /**
     * Only double-clicks do anything; single presses and releases are ignored.
     */
    private MouseListener mouseListener = new MouseListener()
    {

		@Override
		public void mouseDoubleClick(MouseEvent e) 
		{
			outputMessage();
		}

		@Override
		public void mouseDown(MouseEvent e) {}

		@Override
		public void mouseUp(MouseEvent e) {}};
		
		/**
		 * Unlike refreshDecoration, this ignores the enabled state and the severity, so any
		 * current issue is reported. It sends getMessage rather than the description shown on the
		 * decoration, and does nothing when there is no checker or no issue.
		 */
		private void outputMessage()
		{
			IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
			if(issueChecker == null)
			{
				return ;
			}
			IIssue issue = issueChecker.getIssue();
			if(issue == null)
			{
				return;
			}
			
			// Final so the anonymous ServiceWriter subclass can read it inside operation.
			final String message = issue.getMessage();
			
			ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class){
				@Override
				protected void operation(IMessageService service) 
				{
					service.sendMessage(message);
				}};
			outputErrorMessage.run();
		}
  
    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener()
    {
		public void enableChanged(OptionEnableEvent event) 
		{
			synRefreshDecoration();
		}};
		
		private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener()
        {
			public void issueUpdated(ItemIssueEvent event) 
			{
				synRefreshDecoration();				
			}};
}
