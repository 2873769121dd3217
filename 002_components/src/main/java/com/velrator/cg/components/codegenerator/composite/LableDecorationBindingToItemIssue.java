/*
 * Attaches an error decoration to an SWT label whenever the item's issue checker reports an issue,
 * using the issue description as the decoration text. The decoration is shown only while the
 * item's option is enabled, a checker adapter exists and it returns an issue; any other case hides
 * it. Issue updates and option enable changes trigger a refresh on the label's display thread. The
 * decoration is created on first show and then reused, and the shared error image is loaded once
 * for the class.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.cg.components.codegenerator.issue.ItemIssueEvent;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.core.issue.IIssue;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Label;

public class LableDecorationBindingToItemIssue {

	protected Label label;
	protected IItem item;

	public LableDecorationBindingToItemIssue(Label label, IItem item) {
		if (null == label || null == item) {
			return;
		}

		this.label = label;
		this.item = item;

		refreshDecoration();

		installListeners();

	}

	@SuppressWarnings("unchecked")
	protected void refreshDecoration() {
		
		// Checks run in order: disabled option, missing checker, no issue. The first that applies
		// hides the decoration and ends the refresh.
		if(!item.getOption().getEnabled()){
			hidenDecoration();
			return;
		}
		
		IItemIssueChecker itemChecker = item.getAdapter(IItemIssueChecker.class);

		if (null == itemChecker) {
			hidenDecoration();
			return;
		}
		
		IIssue issue = itemChecker.getIssue();
		
		if(null==issue){
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
		
	}

	protected final void hidenDecoration() {
		// Nothing to hide before the first showDecoration, since the decoration is created only
		// there.
		if (null != decoration) {
			decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {
		if (null == this.decoration) {
			// The style value is passed as is. The image is set only on creation, while the
			// description text is updated on every call.
			this.decoration = new ControlDecoration(label, 16908288);
			this.decoration.setImage(errorImage);
		}

		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	public void disconnect() {
		if (null == label || null == item) {
			return;
		}
	
		unstallListeners();
		
		label=null;
		item=null;
		decoration=null;
	}
	
	@SuppressWarnings("unchecked")
	private void installListeners() {		
		
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);	
		if (null != issueChecker) {
			issueChecker.addIssueListener(itemIssueListener);
		}		
		item.getOption().addEnableListener(optionEnalbeListener);		
		label.addDisposeListener(disposeListener);

	}
	
	@SuppressWarnings("unchecked")
	private void unstallListeners(){
		
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);	
		if (null != issueChecker) {
			issueChecker.removeIssueListener(itemIssueListener);
		}
		
		item.getOption().removeEnableListener(optionEnalbeListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshDecoration() {
		label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				refreshDecoration();
				
			}});
	}

	
	/**
	 * Runs when the label is disposed, so the checker and option listeners are removed once the
	 * widget goes away.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
			
		}
	};	
	
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
		
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();	
			
		}
	};
	
	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
		
		@Override
		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();			
			
		}
	};
	
	private ControlDecoration decoration;
	/**
	 * Static and created once when the class loads, then shared by the decorations of every
	 * binding.
	 */
	private static final Image errorImage;

	static {
		ImageDescriptor img = ImageDescriptor.createFromURL(SWUtility
				.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = img.createImage();
	}
}
