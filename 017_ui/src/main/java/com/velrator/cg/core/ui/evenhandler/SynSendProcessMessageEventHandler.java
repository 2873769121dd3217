/*
 * Prints process messages to the workbench console when an event arrives on the processmessagesend
 * topic. It takes the message piece from the event, finds the console by its configured name,
 * brings that console forward and prints the piece through a ConsoleUtility instance.
 */
package com.velrator.cg.core.ui.evenhandler;

import com.velrator.cg.core.service.message.AbstractMessagePieceBase;
import com.velrator.cg.core.service.message.event.SynSendProcessMessageEvent;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.ui.utility.ConsoleUtility;

import org.eclipse.ui.console.MessageConsole;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property={"event.topics:String="+"com/velrator/cg/syn/processmessagesend"})
public class SynSendProcessMessageEventHandler implements EventHandler
{

    @Override
    public void handleEvent(final Event arg0)
    {
        // The cast requires the posted event to be a SynSendProcessMessageEvent.
        SynSendProcessMessageEvent event = (SynSendProcessMessageEvent) arg0;
        AbstractMessagePieceBase messagePieceProcess = event.getMessagePiece();
        ConsoleUtility consoleUtility = new ConsoleUtility();
        MessageConsole messageConsole = ConsoleUtility.findConsole(Messages.Console_Name);
        // The console is activated before printing so that it is visible when the message lands.
        messageConsole.activate();

        consoleUtility.showMessage(messagePieceProcess);
    }

}
