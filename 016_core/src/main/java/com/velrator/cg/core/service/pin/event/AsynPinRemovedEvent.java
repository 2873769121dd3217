/*
 * Builds an OSGi event on the asynchronous pin-removed topic and passes it to
 * EventAdminUtility.postEvent. The event carries a project and the bindings removed from it. Since
 * the constructor is private, the static postEvent is the only way to create one, and getPin and
 * getProject read the payload back for handlers.
 */
package com.velrator.cg.core.service.pin.event;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynPinRemovedEvent extends Event
{
  public static final String TOPIC = "com/velrator/cg/asyn/PinRemoved";
  public static final String REMOVED_PIN = "RemovedPin";
  public static final String CGPROJECT = "Project";
  private static final String CGPROJECT_ID = "ProjectId";

  private AsynPinRemovedEvent(String topic, Map<String, ?> properties) {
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
    properties.put("RemovedPin", bindings);
    properties.put("Project", cgproject);
    // ProjectId holds the project's hashCode as a decimal string, for example "-7" for a hashCode
    // of -7. A null project fails with NullPointerException here, so no event is posted.
    properties.put("ProjectId", new Integer(cgproject.hashCode()).toString());

    return new AsynPinRemovedEvent("com/velrator/cg/asyn/PinRemoved", properties);
  }

  public Collection<IPinBinding> getPin() {
    // Must use the same key as createEvent, or the result is null.
    return (Collection)getProperty("RemovedPin");
  }

  public ICGProject getProject() {
    return (ICGProject)getProperty("Project");
  }
}
