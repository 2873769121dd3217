/*
 * Builds an OSGi event on the asynchronous pin-added topic and hands it to
 * EventAdminUtility.postEvent. The event carries a project and the bindings added to it. The
 * constructor is private, so instances come only from the static postEvent, and handlers read the
 * payload back through getPin and getProject.
 */
package com.velrator.cg.core.service.pin.event;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynPinAddedEvent extends Event
{
  public static final String TOPIC = "com/velrator/cg/asyn/PinAdded";
  public static final String ADDED_PIN = "AddedPin";
  public static final String CGPROJECT = "Project";
  private static final String CGPROJECT_ID = "ProjectId";

  private AsynPinAddedEvent(String topic, Map<String, ?> properties) {
    super(topic, properties);
  }

  public static void postEvent(ICGProject cgproject, Collection<IPinBinding> bindings)
  {
    Event event = createEvent(cgproject, bindings);
    EventAdminUtility.postEvent(event);
  }

  private static Event createEvent(ICGProject cgproject, Collection<IPinBinding> bindings)
  {
    Map properties = new HashMap();
    properties.put("AddedPin", bindings);
    properties.put("Project", cgproject);
    // The project is stored as the decimal string of its hashCode, so a hashCode of 42 becomes
    // "42". A null project throws NullPointerException here, before anything is posted.
    properties.put("ProjectId", new Integer(cgproject.hashCode()).toString());

    return new AsynPinAddedEvent("com/velrator/cg/asyn/PinAdded", properties);
  }

  public Collection<IPinBinding> getPin() {
    // The key matches the one put in createEvent; renaming one side alone makes this return null.
    return (Collection)getProperty("AddedPin");
  }

  public ICGProject getProject() {
    return (ICGProject)getProperty("Project");
  }
}
