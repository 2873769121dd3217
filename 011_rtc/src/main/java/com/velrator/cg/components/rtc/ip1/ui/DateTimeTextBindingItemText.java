/*
 * Binds a DateTime widget and an item's input string in both directions. The widget style picks
 * the text format: a date is month/day/year, a short time is hours:minutes, and any other time is
 * hours:minutes:seconds, all without zero padding. Input changes in the model are parsed into the
 * widget on the UI thread, and user selections are written back through setInput. Disposal calls
 * disconnect to drop the listeners and references.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeTextBindingItemText
{			
	protected DateTime datetime;
    protected IDynamicItem item;
           
    public DateTimeTextBindingItemText(DateTime datetime, IDynamicItem item)
    {
        this.datetime = datetime;
        this.item = item;
                
        refreshText();
        installListeners();        
    }     
    
       
    private static String getDate(DateTime datetime)
    {
    	// SWT months are zero-based, so March 5 2024 reads month 2 and yields "3/5/2024".
    	return Integer.toString(datetime.getMonth() + 1) + "/" + 
    		   Integer.toString(datetime.getDay()) + "/" +
    		   Integer.toString(datetime.getYear());
    }
    
    private static void setDate(DateTime datetime, String date)  
    {   	
    	// Expects month/day/year order, as getDate produces, and converts the month back to
    	// zero-based.
    	String[] sdate = date.split("/");
    	// The day drops to 1 first so the intermediate date stays valid while the year and month
    	// change. Going from January 31 to "2/15/2024" would otherwise pass through February 31.
    	datetime.setDay(1);
    	datetime.setYear(Integer.parseInt(sdate[2]));
    	datetime.setMonth(Integer.parseInt(sdate[0]) - 1);
    	datetime.setDay(Integer.parseInt(sdate[1]));
    }
    
    private static String getShortTime(DateTime datetime)
    {
    	// 9:05 yields "9:5"; the setters accept either form because Integer.parseInt allows
    	// leading zeros.
    	return Integer.toString(datetime.getHours()) + ":" +
    	       Integer.toString(datetime.getMinutes());
    }
    
    private static void setShortTime(DateTime datetime, String shorttime)
    {
    	String[] sdate = shorttime.split(":");
    	datetime.setHours(Integer.parseInt(sdate[0]));
    	datetime.setMinutes(Integer.parseInt(sdate[1]));
    }
    
    private static String getLongTime(DateTime datetime)
    {
    	return Integer.toString(datetime.getHours()) + ":" +
    	       Integer.toString(datetime.getMinutes()) + ":" +
    	       Integer.toString(datetime.getSeconds());
    }
    
    private static void setLongTime(DateTime datetime, String longtime)
    {
    	String[] sdate = longtime.split(":");
    	datetime.setHours(Integer.parseInt(sdate[0]));
    	datetime.setMinutes(Integer.parseInt(sdate[1]));
    	datetime.setSeconds(Integer.parseInt(sdate[2]));
    }
    
    /**
     * DATE is tested before TIME, and a time widget without SHORT uses the format with seconds.
     */
    static private String getText(DateTime datetime)
    {
    	if ((datetime.getStyle() & SWT.DATE) != 0)
    	{
    		return getDate(datetime);
    	}
    	else if ((datetime.getStyle() & SWT.TIME) != 0)
    	{
    		if ((datetime.getStyle() & SWT.SHORT) != 0)
    		{
    			return getShortTime(datetime);    			
    		}
    		else
    		{
    			return getLongTime(datetime);
    		}
    	}
    	// Styles with neither DATE nor TIME give an empty string, and setText leaves such widgets
    	// unchanged.
    	return "";
    }
    
    static private void setText(DateTime datetime, String value)
    {
    	if ((datetime.getStyle() & SWT.DATE) != 0)
    	{
    		setDate(datetime,value);
    	}
    	else if ((datetime.getStyle() & SWT.TIME) != 0)
    	{
    		if ((datetime.getStyle() & SWT.SHORT) != 0)
    		{
        		setShortTime(datetime, value);
    		}
    		else
    		{
    			setLongTime(datetime, value);
    		}
    	}
    }
    
	private void refreshText()
	{
		String input = item.getInput();
			
		// Compares the formatted widget value with the input so that an equal value is not written
		// again. For example, "09:05" differs from "9:5" and is re-applied, which gives the same
		// time.
		if(!getText(this.datetime).equals(input))
		{	
			setText(this.datetime, input);
		}
	}
    
    public void disconnect()
    {
        unstallListeners();
        datetime = null;                  
        item = null;
    }
    
    private void installListeners()
    {    	
    	//add listener in case the model has changed its value
        item.addInputListener(itemInputListener);
        
        // listen the selection changes
        datetime.addSelectionListener(listener);
        // get notified when the view is disposed
        datetime.addDisposeListener(disposeListener);                
    }
    
    private void unstallListeners()
    {
    	// stop listening to value changes of the model
        item.removeInputListener(itemInputListener);
        
        // stop listening the selection changes
        datetime.removeSelectionListener(listener);
        // stop listening the view disposal
        datetime.removeDisposeListener(disposeListener);
    }
    
    
    private SelectionListener listener = new SelectionListener()
    {
    	public void widgetDefaultSelected(SelectionEvent arg0) 
    	{
		}

		public void widgetSelected(SelectionEvent e) 
		{
			// Each user change writes the formatted text to the item. If the item echoes it back
			// through itemInputListener, refreshText finds the two equal and leaves the widget
			// alone.
			item.setInput(getText(datetime));
		}
    };
  
    private DisposeListener disposeListener = new DisposeListener()
    {
        public void widgetDisposed(DisposeEvent e) 
        {
            disconnect();
        }
    };
    
    private void synRefreshText()
    {
    	// Input events may arrive on another thread. syncExec runs the refresh on the display
    	// thread and blocks until it is done.
    	datetime.getDisplay().syncExec(new Runnable(){
            public void run() 
            {
            	refreshText();
            }});
    }
    
    private IItemInputListener itemInputListener = new IItemInputListener() 
    {
		@Override
		public void inputChanged(ItemInputEvent event) 
		{
			synRefreshText();
		}};
}
