/*
 * Shows an error decoration on a Combo whenever the option's selected item reports an issue or a
 * pin, Int or Syn conflict, and hides it otherwise. The constructor draws the first state, then
 * subscribes to the option's selection and enable events, to the issue checker and conflict
 * bindings that each item adapts to, and to the combo's disposal. Every event goes through
 * synRefreshDecoration to refreshDecoration on the display thread, which rebuilds the whole
 * message from scratch. disconnect removes the same listeners, and disposing the combo calls it.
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
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.issue.IIssue;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class DynamicComboDecorationBindingToItemIssue {
	/**
	 * Loaded once in the static initializer and shared by the decorations of all instances.
	 */
	private static final Image errorImage;
	protected Combo combo;
	protected IOption option;
	/**
	 * Created lazily the first time there is a message to show, and cleared by disconnect; null
	 * means nothing has been shown yet.
	 */
	private ControlDecoration decoration;

	public DynamicComboDecorationBindingToItemIssue(Combo combo, IOption option) {
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;

			refreshDecoration();
			installListeners();
		}
	}

	/**
	 * Nulling option makes later calls return at the guard, so a dispose after an explicit
	 * disconnect does no second removal.
	 */
	public void disconnect() {
		if (this.combo == null || this.option == null) {
			return;
		}

		unstallListeners();
		this.option = null;
		this.decoration = null;
	}

	/**
	 * Runs after the field initializers below, so every listener object already exists. Items
	 * without a given adapter are skipped, and each adapter found gets the shared listener for its
	 * kind.
	 */
	private void installListeners() {
		this.option.addSelectionListener(this.optionSelectionListener);
		this.option.addEnableListener(this.optionEnalbeListener);
		for (IItem item : this.option.getItems()) {
			IItemIssueChecker checker = item
					.getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				checker.addIssueListener(this.itemIssueListener);
			}

			IPinConflictBinding pinConflictBinding = item
					.getAdapter(IPinConflictBinding.class);
			if (pinConflictBinding != null) {
				pinConflictBinding.addConflictListener(this.pinConflictListener);
			}

			IIntConflictBinding intConflictBinding = item
					.getAdapter(IIntConflictBinding.class);
			if (intConflictBinding != null) {
				intConflictBinding.addConflictListener(this.intConflictListener);
			}

			ISynConflictBinding synConflictBinding = item
					.getAdapter(ISynConflictBinding.class);
			if (synConflictBinding != null) {
				synConflictBinding.addConflictListener(this.synConflictListener);
			}
		}

		this.combo.addDisposeListener(this.disposeListener);
	}

	/**
	 * Mirrors installListeners adapter by adapter, so each removal matches an earlier add only if
	 * the items and their adapters are the same as at install time.
	 */
	private void unstallListeners() {
		this.option.removeSelectionListener(this.optionSelectionListener);
		this.option.removeEnableListener(this.optionEnalbeListener);
		for (IItem item : this.option.getItems()) {
			IItemIssueChecker checker = item
					.getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				checker.removeIssueListener(this.itemIssueListener);
			}

			IPinConflictBinding pinConflictBinding = item
					.getAdapter(IPinConflictBinding.class);
			if (pinConflictBinding != null) {
				pinConflictBinding
						.removeConflictListener(this.pinConflictListener);
			}

			IIntConflictBinding intConflictBinding = item
					.getAdapter(IIntConflictBinding.class);
			if (intConflictBinding != null) {
				intConflictBinding
						.removeConflictListener(this.intConflictListener);
			}

			ISynConflictBinding synConflictBinding = item
					.getAdapter(ISynConflictBinding.class);
			if (synConflictBinding != null) {
				synConflictBinding
						.removeConflictListener(this.synConflictListener);
			}
		}

		this.combo.removeDisposeListener(this.disposeListener);
	}

	static {
		// Resolves the icon path through SWUtility and creates the image when the class is first
		// loaded.
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(SWUtility
				.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	/**
	 * Collects text from the issue checker and from each conflicting binding of the selected item,
	 * joining the parts with the platform line separator. For example, an issue "A" plus a pin
	 * conflict "B" gives "A", a separator, then "B". Empty text hides the decoration.
	 */
	protected void refreshDecoration() {
		// A disabled option never shows an error, whatever its item reports.
		if (!this.option.getEnabled()) {
			hidenDecoration();
			return;
		}

		// Only the selected item counts, so issues on the option's other items stay hidden.
		final IItem activeItem = this.option.getSelection();
		StringBuilder description = new StringBuilder();
		// refresh item issue
		IItemIssueChecker issueChecker = activeItem
				.getAdapter(IItemIssueChecker.class);
		if (issueChecker != null) {
			IIssue issue = issueChecker.getIssue();
			if (issue != null) {
				description.append(issue.getDescription());
			}
		}

		// refresh pin conflict
		IPinConflictBinding pinConflictBinding = activeItem
				.getAdapter(IPinConflictBinding.class);
		if (pinConflictBinding != null && pinConflictBinding.hasConflict()) {
			// The separator goes in only between parts, so the text never starts with a blank
			// line.
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}

			description.append(pinConflictBinding.getMessage());
		}

		// refresh Int conflict
		IIntConflictBinding intConflictBinding = activeItem
				.getAdapter(IIntConflictBinding.class);
		if (intConflictBinding != null && intConflictBinding.hasConflict()) {
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}

			description.append(intConflictBinding.getMessage());
		}

		// refresh Syn conflict
		ISynConflictBinding synConflictBinding = activeItem
				.getAdapter(ISynConflictBinding.class);
		if (synConflictBinding != null && synConflictBinding.hasConflict()) {
			if (!description.isEmpty()) {
				description.append(System.lineSeparator());
			}

			description.append(synConflictBinding.getMessage());
		}

		if (description.isEmpty()) {
			hidenDecoration();
		} else {
			showDecoration(description.toString());
		}
	}

	/**
	 * Does nothing before the first show, since no decoration exists yet.
	 */
	protected final void hidenDecoration() {
		if (this.decoration != null) {
			this.decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {
		// Reuses one decoration per binding, and only its text changes between refreshes.
		if (this.decoration == null) {
			// position style bits for the decoration
			this.decoration = new ControlDecoration(this.combo, 16908288);
			this.decoration.setImage(errorImage);
		}

		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	/**
	 * syncExec runs the refresh on the combo's display thread and blocks the caller until it
	 * finishes, so events fired on another thread still touch the widget only on its own thread.
	 */
	private void synRefreshDecoration() {
		this.combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	/**
	 * Ties the binding's lifetime to the combo, so disposing the widget unhooks all listeners.
	 */
	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * This listener and the model listeners below ignore their event details and redraw the full
	 * decoration state.
	 */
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

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();
		}
	};
}
