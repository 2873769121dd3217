package com.velrator.cg.core.service.interrupt.event;

import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * This class defines an event which includes all information for Interrupt
 * Addition.
 */
public class AsynInterruptAddedEvent extends Event {
  /** Asynchronous event topic */
  public static final String TOPIC = "com/velrator/cg/asyn/InterruptAdded";
  /** Interrupt property*/
  public static final String ADDED_INTERRUPT = "AddedInterrupt";
  /** Project property*/
  public static final String CGPROJECT = "Project";
  /** Project ID property*/
  private static final String CGPROJECT_ID = "ProjectId";

  /**
   * Constructor
   *
   * @param topic
   *            topic
   * @param properties
   *            properties
   */
  private AsynInterruptAddedEvent(final String topic, final Map<String, ?> properties) {
    // Private so that instances come only from createEvent, which fills every property the getters
    // expect.
    super(topic, properties);
  }

  /**
   * Post event
   *
   * @param project
   *            project
   * @param interrups
   *            interrupt list
   */
  public static void postEvent(final ICGProject project, final Collection<IInterruptBinding> interrups) {
    // Posting returns at once and handlers run later, so the collection should not be changed
    // after this call.
    Event event = createEvent(project, interrups);
    EventAdminUtility.postEvent(event);
  }

  /**
   * create event
   *
   * @param project
   *            project
   * @param interrups
   *            interrupt list
   * @return Event Event
   */
  private static Event createEvent(final ICGProject project, final Collection<IInterruptBinding> interrups) {
    // Handlers read these entries by the public key constants, so renaming a key breaks every
    // subscriber.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(ADDED_INTERRUPT, interrups);
    map.put(CGPROJECT, project);

    // The ID is the project's hash code as a decimal string, so two projects with equal hashes
    // share an ID.
    Integer projectId = project.hashCode();
    map.put(CGPROJECT_ID, projectId.toString());

    return new AsynInterruptAddedEvent(TOPIC, map);
  }

  /**
   * Get Interrupt lists
   *
   * @return Interrupts.
   */
  public Collection<IInterruptBinding> getInterrupt() {
    Object value = getProperty(ADDED_INTERRUPT);
    // Unchecked cast; it holds only because the value under this key is always set from a
    // Collection in createEvent.
    return (Collection<IInterruptBinding>) value;
  }

  /**
   * Get CG project.
   *
   * @return the project.
   */
  public ICGProject getProject() {
    Object value = getProperty(CGPROJECT);
    // Returns whatever was stored under the project key, which createEvent always sets to the
    // posted project.
    return (ICGProject) value;
  }

}
