/*
 * Marks a text field bound to an input socket when the socket is enabled and its issue checker
 * reports an ERROR issue. The text turns red and an error decoration shows the issue description.
 * Enable and issue events refresh the marker on the display thread, and a double-click on the
 * field sends the issue message through the message service. The field's original foreground is
 * remembered at construction and restored whenever the marker is hidden, including on disconnect
 * while the widget still exists.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.InputSocketEnableEvent;
import com.velrator.cg.components.codegenerator.issue.IInputSocketIssueCheckListener;
import com.velrator.cg.components.codegenerator.issue.IInputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.InputSocketIssueEvent;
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
import org.eclipse.swt.widgets.Text;

public class TextDecorationBindingToInputSocketIssue
{
    protected Text text;
    protected IInputSocket inputSocket;
    private ControlDecoration decoration;
    /**
     * One image, created when the class loads and shared by all instances.
     */
    private static final Image errorImage;
    private Color defaultForegroundColor;
    
    static
    {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(SWUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));;
        errorImage = errorDescriptor.createImage();
    }

    public TextDecorationBindingToInputSocketIssue(Text text, IInputSocket inputSocket)
    {
        if (text != null && inputSocket != null)
        {
            this.text = text;
            this.inputSocket = inputSocket;
            // This must come before refreshDecoration, which may already set the red color.
            defaultForegroundColor = this.text.getForeground();
            refreshDecoration();
            installListeners();
        }
    }
    
    protected void refreshDecoration()
    {
        // The checks run in order and any failing one hides the marker: disabled socket, no
        // checker, no issue, or an issue whose type is not ERROR. For example, a socket whose
        // issue has any type other than ERROR shows no marker and keeps its normal color.
        if(!inputSocket.getEnabled())
        {
            hidenDecoration();
            return;
        }
        
        IInputSocketIssueChecker issueChecker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if(issueChecker == null)
        {
            hidenDecoration();
            return;
        }
        
        IIssue issue = issueChecker.getIssue();
        if(issue == null)
        {
            hidenDecoration();
            return;
        }
        
        if(issue.getType() != SeverityType.ERROR)
        {
            hidenDecoration();
            return;
        }
        
        showDecoration(issue.getDescription());
    }

    protected final void hidenDecoration()
    {
        // The color is reset on every hide, whether or not a decoration exists.
        text.setForeground(defaultForegroundColor);
        if (decoration != null)
        {
            decoration.hide();
        }

    }

    protected final void showDecoration(String decoration)
    {
        // System colors belong to the display, so this code does not have to release the red
        // color.
        text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
        if (this.decoration == null)
        {
            this.decoration = new ControlDecoration(text, 16908288);
            this.decoration.setImage(errorImage);

        }

        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

    public void disconnect()
    {
        if (text != null && inputSocket != null)
        {
            unstallListeners();
            // SWT throws when a disposed widget is changed, so the color and marker are reset only
            // while the text still exists.
            if (!text.isDisposed())
            {
                hidenDecoration();
            }
            text = null;
            inputSocket = null;
            decoration = null;
        }

    }

    /**
     * Listener fields are initialized before the constructor body, so they are ready here; the
     * mouse listener provides the double-click message.
     */
    private void installListeners()
    {
        IInputSocketIssueChecker checker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if (checker != null)
        {
            checker.addIssueListener(inputSocketIssueListener);
        }

        inputSocket.addEnableListener(inputSocketEnalbeListener);
        text.addDisposeListener(disposeListener);
        text.addMouseListener(mouseListener);
    }

    private void unstallListeners()
    {
        IInputSocketIssueChecker checker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if (checker != null)
        {
            checker.removeIssueListener(inputSocketIssueListener);
        }

        inputSocket.removeEnableListener(inputSocketEnalbeListener);
        text.removeDisposeListener(disposeListener);
        text.removeMouseListener(mouseListener);
    }

    /**
     * syncExec performs the refresh on the text's display thread and waits for it, so socket
     * events raised on any thread update the widget on that thread.
     */
    private void synRefreshDecoration()
    {
        text.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshDecoration();
            }
        });
    }
    
    private DisposeListener disposeListener = new DisposeListener()
    {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };
    
    private MouseListener mouseListener = new MouseListener()
    {

        @Override
        public void mouseDoubleClick(MouseEvent e)
        {
            outputMessage();
        }

        @Override
        public void mouseDown(MouseEvent e)
        {
        }

        @Override
        public void mouseUp(MouseEvent e)
        {
        }
    };
    
    /**
     * Sends the current issue's message whatever its severity and whether or not the socket is
     * enabled; with no checker or no issue nothing is sent.
     */
    private void outputMessage()
    {
        IInputSocketIssueChecker issueChecker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if(issueChecker == null)
        {
            return;
        }
        IIssue issue = issueChecker.getIssue();
        if(issue == null)
        {
            return;
        }
        String message = issue.getMessage();
        // The anonymous subclass defines what to do with the IMessageService; message is
        // effectively final, so it can be captured here.
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class)
        {
            @Override
            protected void operation(IMessageService service)
            {
                service.sendMessage(message);
            }
        };
        
        outputErrorMessage.run();

        
    }
    
    /**
     * Enable changes and issue updates both trigger a full refresh, whatever the event content.
     */
    private IInputSocketEnableListener inputSocketEnalbeListener = new IInputSocketEnableListener()
    {
        @Override
        public void enableChanged(InputSocketEnableEvent event)
        {
            synRefreshDecoration();
        }
    };

    private IInputSocketIssueCheckListener inputSocketIssueListener = new IInputSocketIssueCheckListener()
    {
        @Override
        public void issueUpdated(InputSocketIssueEvent event)
        {
            synRefreshDecoration();
        }
    };

}
