/*
 * Announces a tree update for one project over OSGi EventAdmin: postEvent builds the event through
 * createEvent and posts it to the EventAdmin that PinsUtility supplies. The properties and the
 * flow match PinUpdateEvent; only the topic differs.
 */
package com.velrator.cg.pins.event;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.PinsUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

/**
 * TreeUpdateEvent
 */
public class TreeUpdateEvent extends Event {

    public static final String TOPIC = "com/velrator/cg/pinallocator/ontreeupdate";

    /**
     * Constructor
     * @param topic topic
     * @param properties properties
     */
    public TreeUpdateEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    /**
     * Event Sender : post event
     * @param cgProject CGProject
     */
    public static void postEvent(ICGProject cgProject){
        Event event = createEvent(cgProject);
        // postEvent delivers asynchronously, so listeners on this topic may run after this method
        // has already returned.
        TreeUpdateEvent.getEventAdmin().postEvent(event);
    }


    private static Event createEvent(ICGProject cgProject){
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("CGProject", cgProject);
        // A null project throws NullPointerException here, so no event is posted in that case.
        properties.put("ProjectId", String.valueOf(cgProject.hashCode()));
        return new TreeUpdateEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin(){
        return PinsUtility.getEventAdmin();
    }
}
