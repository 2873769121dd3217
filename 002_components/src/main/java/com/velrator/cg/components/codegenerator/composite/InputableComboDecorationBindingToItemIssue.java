/*
 * Overlays an error state on a combo, driven by the issue that its item reports. While the option
 * is enabled and the item's issue checker holds an issue of ERROR severity, the combo text turns
 * red and a decoration with the error icon shows the issue description; otherwise the default
 * foreground is restored and the decoration is hidden. Option enable changes and issue updates
 * re-run this check on the UI thread through syncExec. A double-click sends the issue message to
 * the message service, and disposing the combo detaches every listener.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.cg.components.codegenerator.issue.ItemIssueEvent;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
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
import org.eclipse.swt.widgets.Combo;

public class InputableComboDecorationBindingToItemIssue {
	/**
	 * Loaded once for the class from the bundled 16x16 error icon and shared by the decorations of
	 * every instance.
	 */
	private final static Image errorImage;
	static {
		ImageDescriptor imd
				=ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage=imd.createImage();
	}

	protected Combo combo;
	protected IDynamicItem item;
	protected IOption option;
	
	private Color defaultForegroundColor;
	private ControlDecoration decoration;
	
	/**
	 * If any argument is null, the constructor returns with all fields null, so no listeners are
	 * attached and a later disconnect returns at once.
	 */
	public InputableComboDecorationBindingToItemIssue(Combo combo,IOption option,IDynamicItem item){
		if(combo==null
				|| option==null
				|| item==null){
			return;
		}
		this.combo=combo;
		this.item=item;
		this.option=option;
		// Captured before refreshDecoration can turn the text red, so hidenDecoration can restore
		// the original colour.
		this.defaultForegroundColor=this.combo.getForeground();
		refreshDecoration();
		installListeners();
	}
	
	public void disconnect(){
		if(combo==null
				|| option==null
				|| item==null){
			return;
		}
		// Listeners must be removed before the fields are nulled, because unstallListeners
		// dereferences option, item and combo; a second disconnect call then returns early.
		unstallListeners();
		this.combo=null;
		this.item=null;
		this.option=null;
		this.decoration=null;
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnalbeListener);
		// The issue checker is an optional adapter; an item without one gets no issue listener,
		// and refreshDecoration then hides the decoration every time.
		IItemIssueChecker itemCheck=item.getAdapter(IItemIssueChecker.class);
		if(itemCheck!=null){
			itemCheck.addIssueListener(itemIssueListener);
		}
		combo.addDisposeListener(disposeListener);
		combo.addMouseListener(mouseListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnalbeListener);
		IItemIssueChecker itemCheck=item.getAdapter(IItemIssueChecker.class);
		if(itemCheck!=null){
			itemCheck.removeIssueListener(itemIssueListener);
		}		
		combo.removeDisposeListener(disposeListener);
		combo.removeMouseListener(mouseListener);
	}

	/**
	 * The checks run in order and any failure hides the decoration. For example, an enabled option
	 * with a WARNING issue stays plain, and a disabled option hides even an ERROR issue.
	 */
	protected void refreshDecoration(){
		if(option.getEnabled()==false){
			hidenDecoration();
			return;
		}
		IItemIssueChecker issueChecker=item.getAdapter(IItemIssueChecker.class);
		if(issueChecker==null){
			hidenDecoration();
			return;
		}
		IIssue issue=issueChecker.getIssue();
		if(issue==null){
			hidenDecoration();
			return;
		}
		if(issue.getType()!=SeverityType.ERROR){
			hidenDecoration();
			return;
		}
		showDecoration(issue.getDescription());
	}
	
	protected final void hidenDecoration(){
		this.combo.setForeground(defaultForegroundColor);
		if (this.decoration!=null){
			this.decoration.hide();
		}
	}
	
	protected final void showDecoration(String text){
		this.combo.setForeground(combo.getDisplay().getSystemColor(SWT.COLOR_RED));
		// The decoration is created on the first error and reused after that, so a combo that
		// never errors never gets one.
		if(this.decoration==null){
			this.decoration=new ControlDecoration(this.combo, SWT.RIGHT|SWT.CENTER);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(text);
		this.decoration.show();
	}
	
	private void synRefreshDecoration(){
		// Option and issue events reach the widget only on its display thread, and the notifying
		// thread waits until the refresh is done.
		this.combo.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshDecoration();
				
			}
		});
	}
	
	private MouseListener mouseListener=new MouseListener() {
		
		public void mouseUp(MouseEvent e) {
			
			
		}
		
		public void mouseDown(MouseEvent e) {
			

		}
		
		// Only a double-click acts; the other two mouse callbacks are empty.
		public void mouseDoubleClick(MouseEvent e) {
			outputMessage();
			
		}
	};
	
	/**
	 * Unlike refreshDecoration, this ignores the option's enabled state and the issue severity,
	 * and it sends getMessage rather than the description shown in the decoration.
	 */
	private void outputMessage(){
        IItemIssueChecker issueChecker=item.getAdapter(IItemIssueChecker.class);
        if(issueChecker==null){
                return;
        }
        IIssue issue=issueChecker.getIssue();
        if(issue==null){
                return;
        }
        // Held in a final local so the anonymous ServiceWriter subclass can use it inside
        // operation.
        final String message=issue.getMessage();
        ServiceWriter<IMessageService> outputErrorMessage=new ServiceWriter<IMessageService>(IMessageService.class){
                @Override
                protected void operation(IMessageService service) {
                        service.sendMessage(message);
                }
        };
        outputErrorMessage.run();
	}
	
	private DisposeListener disposeListener=new DisposeListener() {
		
		public void widgetDisposed(DisposeEvent e) {
			// Detaching here stops the option and the issue checker from calling into a disposed
			// combo.
			disconnect();
		}
	};
	
	private IOptionEnableListener optionEnalbeListener=new IOptionEnableListener(){

		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}
	};
	
	private IItemIssueCheckerListener itemIssueListener=new IItemIssueCheckerListener(){

		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();
			
		}
	};
}
