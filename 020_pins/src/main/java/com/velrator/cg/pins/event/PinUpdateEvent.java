/*
 * Builds and posts an OSGi event announcing a pin change for one project. postEvent gets the event
 * from createEvent, which stores the project and a string form of its hash code as properties, and
 * hands it to the EventAdmin that PinsUtility supplies; EventAdmin.postEvent delivers it
 * asynchronously.
 */
package com.velrator.cg.pins.event;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.PinsUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class PinUpdateEvent extends Event {

    public static final String TOPIC = "com/velrator/cg/pinallocator/onpinchange";


    public PinUpdateEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject cgProject){
        Event event = createEvent(cgProject);
        PinUpdateEvent.getEventAdmin().postEvent(event);
    }

    private static Event createEvent(ICGProject cgProject){
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("CGProject", cgProject);
        // ProjectId is the project's hashCode as a decimal string; a null project throws
        // NullPointerException here, before anything is posted.
        properties.put("ProjectId", String.valueOf(cgProject.hashCode()));
        return new PinUpdateEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin(){
        return PinsUtility.getEventAdmin();
    }
}
