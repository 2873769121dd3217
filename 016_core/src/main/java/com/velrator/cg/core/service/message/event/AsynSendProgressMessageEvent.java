/*
 * Wraps a message piece in an OSGi event and hands it to EventAdminUtility.postEvent. The
 * synchronous counterpart uses sendEvent and its own topic. A handler subscribed to TOPIC reads
 * the piece back with getMessagePiece.
 */
package com.velrator.cg.core.service.message.event;

import com.velrator.cg.core.service.message.AbstractMessagePieceBase;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynSendProgressMessageEvent extends Event{
	public final static String TOPIC = "com/velrator/cg/asyn/progressmessagesend"; //$NON-NLS-1$
	public final static String SENDED_MESSAGE = "SendProgressMessage"; //$NON-NLS-1$
			
    
	public AsynSendProgressMessageEvent(String topic, Map<String,?> properties){
    	super(topic, properties);
    }
	
	/**
	 * Builds the event through createEvent, which stores the piece under SENDED_MESSAGE and sets
	 * TOPIC, then passes the event to EventAdminUtility.postEvent.
	 */
	public static void postEvent(AbstractMessagePieceBase messagePiece){
        Event event = createEvent(messagePiece);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(AbstractMessagePieceBase messagePiece){
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(SENDED_MESSAGE, messagePiece);
            return new AsynSendProgressMessageEvent(TOPIC, properties);
     }

    /**
     * @return the message piece
     */
    public AbstractMessagePieceBase getMessagePiece(){
	// Returns null if the property is absent; a value of any other type throws ClassCastException.
	return (AbstractMessagePieceBase)getProperty(SENDED_MESSAGE);
    }

}
