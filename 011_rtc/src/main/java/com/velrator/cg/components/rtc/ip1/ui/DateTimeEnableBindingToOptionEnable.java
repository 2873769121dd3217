/*
 * Keeps a DateTime widget's enabled state equal to an option's enabled flag. The constructor
 * copies the flag once and registers on the option, and each enable event copies it again on the
 * UI thread. Disposal of the widget calls disconnect, which unregisters both listeners and clears
 * the references.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeEnableBindingToOptionEnable
{	    		
	private DateTime datetime;
	private IOption option;
			    
    public DateTimeEnableBindingToOptionEnable(DateTime datetime, IOption option)
    {
        this.datetime = datetime;
        this.option = option;
                
        refreshEnable();
        installListeners();        
    }     
    
	private void refreshEnable()
	{
		this.datetime.setEnabled(this.option.getEnabled());
	}
    
    public void disconnect()
    {
        // Listeners are removed before the fields are nulled, since unstallListeners dereferences
        // option and datetime.
        unstallListeners();
        datetime = null;
        option= null;                    
    }
    
    private void installListeners()
    {        	
        // listen enable state
        option.addEnableListener(optionEnableListener);
        // listen the view state
        this.datetime.addDisposeListener(disposeListener);                          
    }
    
    private void unstallListeners()
    {
    	// stop listening enable state
    	option.removeEnableListener(optionEnableListener);
        // stop listening the view state
        this.datetime.removeDisposeListener(disposeListener);        
    }
            
    /**
     * Option events may come from another thread. syncExec moves the update onto the widget's
     * display thread and waits for it to finish.
     */
    private void synRefreshEnable()
    {
    	datetime.getDisplay().syncExec(new Runnable(){
            public void run() 
            {
            	refreshEnable();
            }});
    }
 
    
    private DisposeListener disposeListener = new DisposeListener()
    {
        public void widgetDisposed(DisposeEvent e) 
        {
            disconnect();
        }
    };
   
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
    {
		public void enableChanged(OptionEnableEvent event) 
		{
			synRefreshEnable();
		}
    };
}
