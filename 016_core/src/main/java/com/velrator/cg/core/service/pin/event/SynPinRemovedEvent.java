/*
 * Builds an OSGi event on the synchronous pin-removed topic and passes it to
 * EventAdminUtility.sendEvent. The event carries a project and the bindings removed from it.
 * Because the constructor is private, instances come only through the static sendEvent, and
 * handlers get the payload back from getPin and getProject.
 */
package com.velrator.cg.core.service.pin.event;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynPinRemovedEvent extends Event
{
  public static final String TOPIC = "com/velrator/cg/syn/PinRemoved";
  public static final String REMOVED_PIN = "RemovedPin";
  public static final String CGPROJECT = "Project";
  private static final String CGPROJECT_ID = "ProjectId";

  private SynPinRemovedEvent(String topic, Map<String, ?> properties) {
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
    properties.put("RemovedPin", bindings);
    properties.put("Project", cgproject);
    // ProjectId is the decimal string of the project's hashCode, for example "42". A null project
    // throws NullPointerException at this call, so nothing is sent.
    properties.put("ProjectId", new Integer(cgproject.hashCode()).toString());

    return new SynPinRemovedEvent("com/velrator/cg/syn/PinRemoved", properties);
  }

  public Collection<IPinBinding> getPin() {
    // Relies on the same key createEvent uses; a mismatch yields null.
    return (Collection)getProperty("RemovedPin");
  }

  public ICGProject getProject() {
    return (ICGProject)getProperty("Project");
  }
}
