package com.velrator.cg.components.timer.tau.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 *If the label is binded with some option and it's not enabled,the label is invisible;
 *If there a array string with option, the label binded to the option will be visible
 *if this option is in those string;
 */

public class ActualValueLabelVisibleBindingToItem {
	
	protected Label label ;
	protected IOption option;    //The item of this option depended on.
	protected String [] items;   //The items which decides the visible of label. 

	public ActualValueLabelVisibleBindingToItem(Label label,IOption option,String [] items) {
		// When the label or the option is null, nothing is stored and no listeners are installed.
		// disconnect then returns early.
		if( ( label != null ) && ( option != null ) ){
			this.label = label ;
			this.option = option ;
			this.items = items ;
	
			refreshLabel() ;
	
			installListeners() ;
		}
	}

	protected void refreshLabel() {
		// A disabled option always hides the label, whatever items hold.
		if( !option.getEnabled() ){    //If the option is disabled.
			label.setVisible(false) ; 
		}
		else {
			// An empty items array leaves the visibility unchanged. Otherwise the label is shown
			// only if at least one item is active.
			if(items.length > 0){
				label.setVisible(false) ; 
				//If option's string is contained in the array.label will be visible.
				for( int i=0 ; i<items.length ; i++ ){
					if( option.isActive(items[i])){
						label.setVisible(true) ;
					}
				}
			}
		}
	}

	/**
	 * This can be called from widget disposal. The fields are cleared afterwards so that a second
	 * call does nothing.
	 */
	public void disconnect() {
		if( label==null || option==null ){
			return ;
		}
		
		unstallListeners() ;

		label = null ;
		option = null ;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener) ;
		option.addEnableListener(optionEnableListener) ;
		label.addDisposeListener( disposeListener ) ;
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener) ;
		option.removeEnableListener(optionEnableListener) ;
		label.removeDisposeListener( disposeListener ) ;
	}

	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed( DisposeEvent e ) {
			disconnect() ;
		}
	};

	//If the option selection has changed .
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};

	//If the option enable changes.
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener(){
		public void enableChanged(OptionEnableEvent event) {
			synRefreshVisible();
		}
	};
	
	/**
	 * Option events may arrive off the UI thread, so the refresh runs synchronously on the label's
	 * display.
	 */
	private void synRefreshVisible() {		
		label.getDisplay().syncExec( 
				new Runnable(){
					public void run() {
						refreshLabel() ;
					}
				}
		);		
	}
}
