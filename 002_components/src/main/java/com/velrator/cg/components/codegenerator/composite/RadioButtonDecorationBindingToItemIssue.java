/*
 * Shows an error marker on a radio button while its item's option is enabled and the item has an
 * issue or a pin, int or syn conflict. Listeners on the issue checker, the three conflict bindings
 * and the option's enable state all lead to refreshDecoration on the display thread. That method
 * rebuilds the message text, then shows or hides one lazily created decoration. disconnect removes
 * the listeners and drops the references, and the button's dispose listener also calls it.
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

public class RadioButtonDecorationBindingToItemIssue
{
    /**
     * Shared by every instance and created once when the class loads, from the icon at the given
     * resource path.
     */
    private static final Image errorImage;
    
    static
    {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));;
        errorImage = errorDescriptor.createImage();
    }

    protected Button button;
    protected IItem item;
    /**
     * Created on first use by showDecoration and reused afterwards; null until some problem has
     * been shown.
     */
    private ControlDecoration decoration;

    public RadioButtonDecorationBindingToItemIssue(Button button, IItem item)
    {
        // With a null argument the object stays unbound: no listeners are added and disconnect
        // does nothing.
        if (button != null && item != null)
        {
            this.button = button;
            this.item = item;
            // Refreshing before adding listeners makes the marker match the current state at once,
            // instead of waiting for the first change event.
            refreshDecoration();
            installListeners();
        }
    }

    protected void refreshDecoration()
    {
        // A disabled option hides the marker even when issues or conflicts exist, so nothing is
        // flagged while the option is disabled.
        if (!item.getOption().getEnabled())
        {
            hidenDecoration();
            return;
        }

        // Messages are joined one per line in a fixed order: issue description, then pin, int and
        // syn conflict messages. For example, an issue plus a syn conflict gives two lines, with
        // the issue first.
        StringBuilder description = new StringBuilder();

        // Each source is looked up as an adapter of the item and is optional; a missing adapter
        // adds nothing.
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        if (issueChecker != null)
        {
            IIssue issue = issueChecker.getIssue();
            if (issue != null)
            {
                description.append(issue.getDescription());
            }
        }

        IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
        if (pinConflictBinding != null && pinConflictBinding.hasConflict())
        {
            // The separator goes only between messages, so the text never starts with an empty
            // line.
            if(!description.isEmpty())
            {
                description.append(System.lineSeparator());
            }
            description.append(pinConflictBinding.getMessage());
        }

        IIntConflictBinding intConflictBinding = item.getAdapter(IIntConflictBinding.class);
        if (intConflictBinding != null && intConflictBinding.hasConflict())
        {
            if(!description.isEmpty())
            {
                description.append(System.lineSeparator());
            }
            description.append(intConflictBinding.getMessage());
        }

        ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
        if (synConflictBinding != null && synConflictBinding.hasConflict())
        {
            if(!description.isEmpty())
            {
                description.append(System.lineSeparator());
            }
            description.append(synConflictBinding.getMessage());
        }

        // An empty result means no source reported anything, so any marker shown before is hidden.
        if (description.isEmpty())
        {
            hidenDecoration();
        }
        else
        {
            showDecoration(description.toString());
        }
    }

    protected final void hidenDecoration()
    {
        if (decoration != null)
        {
            decoration.hide();
        }
    }

    /**
     * The parameter named decoration holds the description text; the field is reached through
     * this.
     */
    protected final void showDecoration(String decoration)
    {
        if (this.decoration == null)
        {
            this.decoration = new ControlDecoration(button, 16908288);
            this.decoration.setImage(errorImage);
        }
        // The text is replaced on every call, so the decoration always carries the latest refresh
        // result.
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }


    public void disconnect()
    {
        // The null check makes repeated calls do nothing once the binding has been released.
        if (button != null && item != null)
        {
            // Listeners must be removed before item is cleared, because removal looks the adapters
            // up again through item.
            unstallListeners();
            button = null;
            item = null;
            decoration = null;
        }

    }

    /**
     * Adapters are fetched here and fetched again in unstallListeners, so removal only reaches the
     * added listeners if item returns the same adapter objects both times.
     */
    private void installListeners()
    {
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if (checker != null)
        {
            checker.addIssueListener(itemIssueListener);
        }

        IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
        if (pinConflictBinding != null)
        {
            pinConflictBinding.addConflictListener(pinConflictListener);
        }

        IIntConflictBinding intConflictBinding = item.getAdapter(IIntConflictBinding.class);
        if (intConflictBinding != null)
        {
            intConflictBinding.addConflictListener(intConflictListener);
        }

        ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
        if (synConflictBinding != null)
        {
            synConflictBinding.addConflictListener(synConflictListener);
        }

        item.getOption().addEnableListener(optionEnalbeListener);
        // The dispose listener ties the binding's lifetime to the button.
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners()
    {
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if (checker != null)
        {
            checker.removeIssueListener(itemIssueListener);
        }

        IPinConflictBinding pinConflictBinding = item.getAdapter(IPinConflictBinding.class);
        if (pinConflictBinding != null)
        {
            pinConflictBinding.removeConflictListener(pinConflictListener);
        }

        IIntConflictBinding intConflictBinding = item.getAdapter(IIntConflictBinding.class);
        if (intConflictBinding != null)
        {
            intConflictBinding.removeConflictListener(intConflictListener);
        }

        ISynConflictBinding synConflictBinding = item.getAdapter(ISynConflictBinding.class);
        if (synConflictBinding != null)
        {
            synConflictBinding.removeConflictListener(synConflictListener);
        }

        item.getOption().removeEnableListener(optionEnalbeListener);
        button.removeDisposeListener(disposeListener);
    }

    private void synRefreshDecoration()
    {
        // syncExec runs the refresh on the button's display thread and blocks the notifying thread
        // until it finishes, so notifications from any thread update the widget on the UI thread.
        button.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshDecoration();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * installListeners uses them.
     */
    private DisposeListener disposeListener = new DisposeListener()
    {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    /**
     * Every change listener below reacts the same way: it schedules a full refresh, whatever the
     * event content.
     */
    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEnableEvent event)
        {
            synRefreshDecoration();
        }
    };

    private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener()
    {
        @Override
        public void issueUpdated(ItemIssueEvent event)
        {
            synRefreshDecoration();
        }
    };

    private IPinConflictListener pinConflictListener = new IPinConflictListener()
    {
        @Override
        public void conflictChanged(IPinConflictBinding checker)
        {
            synRefreshDecoration();
        }
    };

    private IIntConflictListener intConflictListener = new IIntConflictListener()
    {
        @Override
        public void conflictChanged(IIntConflictBinding checker)
        {
            synRefreshDecoration();
        }
    };

    private ISynConflictListener synConflictListener = new ISynConflictListener()
    {
        @Override
        public void conflictChanged(ISynConflictBinding checker)
        {
            synRefreshDecoration();
        }
    };

}
