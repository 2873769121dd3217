/*
 * Wraps a message piece in an OSGi event and delivers it through EventAdminUtility.sendEvent,
 * where the progress event uses postEvent. Its topic differs from that event's in the syn segment,
 * so handlers subscribed to one topic do not receive the other.
 */
package com.velrator.cg.core.service.message.event;

import com.velrator.cg.core.service.message.AbstractMessagePieceBase;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynSendProcessMessageEvent extends Event{
	public final static String TOPIC = "com/velrator/cg/syn/processmessagesend"; //$NON-NLS-1$
	public final static String SENDED_MESSAGE = "SendProcessMessage"; //$NON-NLS-1$
			
    
	public SynSendProcessMessageEvent(String topic, Map<String,?> properties){
    	super(topic, properties);
    }
	
	
	/**
	 * Builds the event the same way as the progress event, then dispatches it with sendEvent
	 * instead of postEvent.
	 */
	public static void sendEvent(AbstractMessagePieceBase messagePiece){
        Event event = createEvent(messagePiece);
        EventAdminUtility.sendEvent(event);
    }

    private static Event createEvent(AbstractMessagePieceBase messagePiece){
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(SENDED_MESSAGE, messagePiece);
            return new SynSendProcessMessageEvent(TOPIC, properties);
     }


    /**
     * @return the message piece
     */
    public AbstractMessagePieceBase getMessagePiece(){
	// Casts the stored property, and returns null when it is absent.
	return (AbstractMessagePieceBase)getProperty(SENDED_MESSAGE);
    }

}
