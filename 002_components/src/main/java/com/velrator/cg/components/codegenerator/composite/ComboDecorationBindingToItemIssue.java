/*
 * Shows an error icon beside a combo when the option's selected item has an issue or a pin, Int or
 * Syn conflict, with the icon's description text listing each message on its own line. The
 * constructor computes the decoration once and then installs listeners on the option's selection
 * and enable state, and on the issue checker and each conflict binding adapted from every item.
 * Every one of those listeners funnels into refreshDecoration through syncExec. The
 * ControlDecoration is created on first show and reused after that. Disposing the combo
 * disconnects the binding.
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

/**
 * ComboDecorationBindingToItemIssue
 *
 */
public class ComboDecorationBindingToItemIssue {

    /**
     * One image is shared by every instance and is loaded once, when the class is initialized.
     */
    private static final Image errorImage;

    static {
        // The icon path is resolved to a URL through SWUtility.getEntry, and that URL is then used
        // to build the image.
        ImageDescriptor imgDescriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
        errorImage = imgDescriptor.createImage();
    }

    /**
     * The combo binding with IOption
     */
    protected Combo combo;

    /**
     * The bound IOption
     */
    protected IOption option;

    /**
     * ControlDecoration for the combo
     */
    private ControlDecoration decoration;

    /**
     * Constructs a decoration binding to the selected item's status and its issue.
     * 
     * @param combo  the combo binding with option
     * @param option the IOption bound to combo
     */
    public ComboDecorationBindingToItemIssue(Combo combo, IOption option) {
        // With a null combo or option, nothing is stored and no listener is installed, so
        // disconnect also does nothing.
        if (combo != null && option != null) {
            this.combo = combo;
            this.option = option;

            // The decoration is computed before the listeners exist, so an issue or conflict
            // already present shows immediately.
            refreshDecoration();
            installListeners();
        }
    }

    /**
     * Disconnect from the binding object.
     */
    public void disconnect() {
        // Only option is cleared, not combo, and that alone makes any later call fail this check
        // and return.
        if (combo != null && option != null) {
            unstallListeners();
            this.option = null;
            this.decoration = null;
        }
    }

    /**
     * Install the related listeners
     */
    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        option.addEnableListener(optionEnalbeListener);
        // Listeners go on every item, not just the selected one, because the selection can move to
        // any item and that item's later changes must still refresh the icon. An item that does
        // not adapt to a given type returns null for it and is skipped.
        for (IItem item : option.getItems()) {
            IItemIssueChecker issueBinding = item.getAdapter(IItemIssueChecker.class);
            if (issueBinding != null) {
                issueBinding.addIssueListener(itemIssueListener);
            }

            IPinConflictBinding pinBinding = item.getAdapter(IPinConflictBinding.class);
            if (pinBinding != null) {
                pinBinding.addConflictListener(pinConflictListener);
            }

            IIntConflictBinding intBinding = item.getAdapter(IIntConflictBinding.class);
            if (intBinding != null) {
                intBinding.addConflictListener(intConflictListener);
            }

            ISynConflictBinding synBinding = item.getAdapter(ISynConflictBinding.class);
            if (synBinding != null) {
                synBinding.addConflictListener(synConflictListener);
            }
        }
        combo.addDisposeListener(disposeListener);
    }

    /**
     * Remove the related listeners
     */
    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        option.removeEnableListener(optionEnalbeListener);
        // Removal walks the items the option holds at disconnect time, so it undoes
        // installListeners only if that item set has not changed since.
        for (IItem item : option.getItems()) {
            IItemIssueChecker issueBinding = item.getAdapter(IItemIssueChecker.class);
            if (issueBinding != null) {
                issueBinding.removeIssueListener(itemIssueListener);
            }

            IPinConflictBinding pinBinding = item.getAdapter(IPinConflictBinding.class);
            if (pinBinding != null) {
                pinBinding.removeConflictListener(pinConflictListener);
            }

            IIntConflictBinding intBinding = item.getAdapter(IIntConflictBinding.class);
            if (intBinding != null) {
                intBinding.removeConflictListener(intConflictListener);
            }

            ISynConflictBinding synBinding = item.getAdapter(ISynConflictBinding.class);
            if (synBinding != null) {
                synBinding.removeConflictListener(synConflictListener);
            }
        }
        combo.removeDisposeListener(disposeListener);
    }

    /**
     * refreshDecoration
     */
    protected void refreshDecoration() {
        // A disabled option never shows the icon, whatever issues or conflicts its selected item
        // has.
        if (!option.getEnabled()) {
            hidenDecoration();
            return;
        }

        // The selected item is dereferenced without a check, so the option must always have a
        // selection here.
        IItem fromItem = option.getSelection();
        StringBuilder description = new StringBuilder();

        // The issue description comes first, followed by the pin, Int and Syn conflict messages in
        // that order.
        IItemIssueChecker issueBinding = fromItem.getAdapter(IItemIssueChecker.class);
        if (issueBinding != null) {
            IIssue issue = issueBinding.getIssue();
            if (issue != null) {
                description.append(issue.getDescription());
            }
        }

        IPinConflictBinding pinBinding = fromItem.getAdapter(IPinConflictBinding.class);
        if (pinBinding != null && pinBinding.hasConflict()) {
            // A separator is added only between parts. An issue "A" plus a pin conflict "B" gives
            // "A", a line separator, then "B"; a pin conflict "B" alone gives just "B".
            if (!description.isEmpty()) {
                description.append(System.lineSeparator());
            }
            description.append(pinBinding.getMessage());
        }

        IIntConflictBinding intBinding = fromItem.getAdapter(IIntConflictBinding.class);
        if (intBinding != null && intBinding.hasConflict()) {
            if (!description.isEmpty()) {
                description.append(System.lineSeparator());
            }
            description.append(intBinding.getMessage());
        }

        ISynConflictBinding synBinding = fromItem.getAdapter(ISynConflictBinding.class);
        if (synBinding != null && synBinding.hasConflict()) {
            if (!description.isEmpty()) {
                description.append(System.lineSeparator());
            }
            description.append(synBinding.getMessage());
        }

        // With nothing collected, the icon is hidden. An issue whose description is empty also
        // counts as nothing.
        if (description.isEmpty()) {
            hidenDecoration();
        } else {
            showDecoration(description.toString());
        }
    }

    /**
     * Hide the IOption's decoration
     */
    protected final void hidenDecoration() {
        // The decoration stays null until the first showDecoration call, so hiding before then
        // does nothing.
        if (decoration != null) {
            decoration.hide();
        }
    }

    /**
     * Show the IOption's decoration
     * 
     * @param decoration
     */
    protected final void showDecoration(String decoration) {
        // Created on demand at the combo's right, vertically centred; the image is set once and
        // kept for later shows.
        if (this.decoration == null) {
            this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }
        // The parameter named decoration holds the text, while this.decoration is the widget.
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

    /**
     * Synchronously refresh decoration.
     */
    private void synRefreshDecoration() {
        // syncExec runs the refresh on the combo's display thread and blocks until it finishes,
        // since the issue and conflict listeners update the widget.
        combo.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshDecoration();
            }
        });
    }

    /**
     * Dispose listener for combo
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            // Disposing the combo removes every listener, so no later event reaches a destroyed
            // widget.
            disconnect();
        }
    };

    /**
     * Enable Listener for IOption
     */
    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshDecoration();
        }
    };

    /**
     * IssueListener for IItem
     */
    private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
        @Override
        public void issueUpdated(ItemIssueEvent event) {
            // Issue updates, conflict changes, selection changes and enable changes all trigger
            // the same full recomputation; none of them reads its event.
            synRefreshDecoration();
        }
    };

    /**
     * IPinConflictListener for IItem
     */
    private IPinConflictListener pinConflictListener = new IPinConflictListener() {
        @Override
        public void conflictChanged(IPinConflictBinding checker) {
            synRefreshDecoration();
        }
    };

    /**
     * IIntConflictListener for IItem
     */
    private IIntConflictListener intConflictListener = new IIntConflictListener() {
        @Override
        public void conflictChanged(IIntConflictBinding checker) {
            synRefreshDecoration();
        }
    };

    /**
     * ISynConflictListener for IItem
     */
    private ISynConflictListener synConflictListener = new ISynConflictListener() {
        @Override
        public void conflictChanged(ISynConflictBinding checker) {
            synRefreshDecoration();
        }
    };

    /**
     * SelectionListener for IOption
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshDecoration();
        }
    };

}
