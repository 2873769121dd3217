/*
 * Shows an error marker on a button while its item reports an issue or conflict and the item's
 * option is enabled. refreshDecoration builds the marker text from the item's IItemIssueChecker
 * issue and from the messages of its pin, Int and Syn conflict bindings, all obtained through
 * getAdapter. installListeners subscribes to each of those sources that exists, plus the option's
 * enable events. Every notification reruns the refresh on the display thread. Disposing the button
 * calls disconnect, which removes the same subscriptions.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictListener;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictListener;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictListener;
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
import org.eclipse.swt.widgets.Button;

public class CheckButtonDecorationBindingToItemIssue {

	/**
	 * Loaded once when the class initializes and shared by every instance, so the icon file is
	 * read a single time.
	 */
	private static final Image errorImage;

	static {
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	protected Button button;

	protected IItem item;

	/**
	 * Created lazily by showDecoration on the first error and reused afterwards; stays null while
	 * the button has never shown an error.
	 */
	private ControlDecoration decoration;

	public CheckButtonDecorationBindingToItemIssue(Button button, IItem item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;

		this.refreshDecoration();
		this.installListeners();
	}

	protected void refreshDecoration() {
		// A disabled option hides the marker without consulting any checker or conflict binding.
		if (!this.item.getOption().getEnabled()) {
			this.hidenDecoration();
			return;
		}
		// Collects messages in a fixed order (issue, pin conflict, Int conflict, Syn conflict),
		// separated by the platform line separator. Example: an issue "X" and a pin conflict "Y"
		// give "X", a separator, then "Y".
		StringBuilder description = new StringBuilder();
		IItemIssueChecker issueChecker = this.item.getAdapter(IItemIssueChecker.class);
		// Adapters are optional; a missing checker or a null issue contributes nothing.
		if (issueChecker != null) {
			IIssue issue = issueChecker.getIssue();
			if (issue != null) {
				description.append(issue.getDescription());
			}
		}
		IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
		if (pinConflictBinding != null && pinConflictBinding.hasConflict()) {
			// A separator is added only when text already exists, so the result never starts with
			// a blank line.
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}
			description.append(pinConflictBinding.getMessage());
		}
		IIntConflictBinding interruptPinBinding = item.getAdapter(IIntConflictBinding.class);
		if (interruptPinBinding != null && interruptPinBinding.hasConflict()) {
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}
			description.append(interruptPinBinding.getMessage());
		}
		ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
		if (synConflictBinding != null && synConflictBinding.hasConflict()) {
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}
			description.append(synConflictBinding.getMessage());
		}
		// Empty means no issue and no active conflict, so the marker is hidden rather than shown
		// with blank text.
		if (description.isEmpty()) {
			this.hidenDecoration();
		} else {
			this.showDecoration(description.toString());
		}
	}

	final protected void hidenDecoration() {
		if (this.decoration != null) {
			this.decoration.hide();
		}
	}

	/**
	 * Built once with the shared error image; later calls only replace the description text and
	 * show it again.
	 */
	final protected void showDecoration(String decoration) {
		if (this.decoration == null) {
			this.decoration = new ControlDecoration(this.button, 16908288);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	/**
	 * Returns early for a binding built from null arguments or one already disconnected. Listeners
	 * are removed while button and item are still set, because unstallListeners reads both.
	 */
	public void disconnect() {
		if (this.button == null || this.item == null) {
			return;
		}
		this.unstallListeners();
		this.button = null;
		this.item = null;
		this.decoration = null;
	}

	/**
	 * Each adapter is looked up separately and only the present ones are subscribed.
	 * unstallListeners repeats these lookups, so removal matches only if getAdapter returns the
	 * same objects both times.
	 */
	private void installListeners() {
		IItemIssueChecker checker = this.item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.addIssueListener(this.itemIssueListener);
		}
		IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
		if (pinConflictBinding != null) {
			pinConflictBinding.addConflictListener(this.pinConflictListener);
		}
		IIntConflictBinding intConflictBinding = item.getAdapter(IIntConflictBinding.class);
		if (intConflictBinding != null) {
			intConflictBinding.addConflictListener(this.intConflictListener);
		}
		ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
		if (synConflictBinding != null) {
			synConflictBinding.addConflictListener(this.synConflictListener);
		}
		this.item.getOption().addEnableListener(this.optionEnalbeListener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		IItemIssueChecker checker = this.item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.removeIssueListener(this.itemIssueListener);
		}
		IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
		if (pinConflictBinding != null) {
			pinConflictBinding.removeConflictListener(this.pinConflictListener);
		}
		IIntConflictBinding intConflictBinding = item.getAdapter(IIntConflictBinding.class);
		if (intConflictBinding != null) {
			intConflictBinding.removeConflictListener(this.intConflictListener);
		}
		ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
		if (synConflictBinding != null) {
			synConflictBinding.removeConflictListener(this.synConflictListener);
		}
		this.item.getOption().removeEnableListener(this.optionEnalbeListener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	/**
	 * Events can come from any thread; syncExec runs refreshDecoration on the button's display
	 * thread and waits for it to finish.
	 */
	private void synRefreshDecoration() {
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	/**
	 * These listener fields are set by field initializers, which run before the constructor body,
	 * so they are already non-null when installListeners uses them.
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

	private IPinConflictListener pinConflictListener = new IPinConflictListener() {
		@Override
		public void conflictChanged(IPinConflictBinding checker) {
			synRefreshDecoration();
		}
	};

	private IIntConflictListener intConflictListener = new IIntConflictListener() {
		@Override
		public void conflictChanged(IIntConflictBinding checker) {
			synRefreshDecoration();
		}
	};

	private ISynConflictListener synConflictListener = new ISynConflictListener() {
		@Override
		public void conflictChanged(ISynConflictBinding checker) {
			synRefreshDecoration();
		}
	};

}
