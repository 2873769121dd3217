/*
 * Builds an OSGi event on the synchronous pin-added topic and hands it to
 * EventAdminUtility.sendEvent rather than postEvent. The event carries a project and its added
 * bindings. The private constructor leaves the static sendEvent as the only way to create one, and
 * getPin and getProject read the payload back for handlers.
 */
package com.velrator.cg.core.service.pin.event;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynPinAddedEvent extends Event
{
  public static final String TOPIC = "com/velrator/cg/syn/PinAdded";
  public static final String ADDED_PIN = "AddedPin";
  public static final String CGPRJECT = "Project";
  private static final String CGPROJECT_ID = "ProjectId";

  private SynPinAddedEvent(String topic, Map<String, ?> properties) {
    super(topic, properties);
  }

  public static void sendEvent(ICGProject cgproject, Collection<IPinBinding> bindings)
  {
    Event event = createEvent(cgproject, bindings);
    EventAdminUtility.sendEvent(event);
  }

  private static Event createEvent(ICGProject cgproject, Collection<IPinBinding> bindings)
  {
    Map properties = new HashMap();
    properties.put("AddedPin", bindings);
    properties.put("Project", cgproject);
    // The project's hashCode is stored as a string, so 42 becomes "42". A null project throws
    // NullPointerException before sendEvent is reached.
    properties.put("ProjectId", new Integer(cgproject.hashCode()).toString());

    return new SynPinAddedEvent("com/velrator/cg/syn/PinAdded", properties);
  }

  public Collection<IPinBinding> getPin() {
    // The key matches createEvent's; if the two drift apart, this returns null.
    return (Collection)getProperty("AddedPin");
  }

  public ICGProject getProject() {
    return (ICGProject)getProperty("Project");
  }
}
