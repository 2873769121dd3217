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
public class SynInterruptAddedEvent extends Event {
  /** Synchronous topic */
  public static final String TOPIC = "com/velrator/cg/syn/InterruptAdded";
  /** Interrupt Property */
  public static final String ADDED_INTERRUPT = "AddedInterrupt";
  /** Project Property */
  public static final String CGPROJECT = "Project";
  /** Project ID Property */
  private static final String CGPROJECT_ID = "ProjectId";

  /**
   * Constructor
   *
   * @param topic
   *            topic
   * @param properties
   *            properties
   */
  private SynInterruptAddedEvent(final String topic, final Map<String, ?> properties) {
    // Private so that instances come only from createEvent with all properties present.
    super(topic, properties);
  }

  /**
   * Sends an event using EventAdmin service. The service immediately calls the
   * event handler.
   *
   * @param project
   *            project
   * @param irqs
   *            interrupt lists
   */
  public static void sendEvent(final ICGProject project, final Collection<IInterruptBinding> irqs) {
    // Handlers have finished by the time this method returns, so any change they make is already
    // visible to the caller.
    Event event = createEvent(project, irqs);
    EventAdminUtility.sendEvent(event);
  }

  /**
   * Event creates.
   *
   * @param project
   *            project
   * @param irqs
   *            interrupt lists
   * @return Event Event
   */
  private static Event createEvent(final ICGProject project, final Collection<IInterruptBinding> irqs) {
    // The property keys match the asynchronous event, so one handler can read both kinds by the
    // same names.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(ADDED_INTERRUPT, irqs);
    map.put(CGPROJECT, project);

    // The ID is the project's hash code as a string, so projects with equal hashes cannot be told
    // apart by it.
    Integer projectId = project.hashCode();
    map.put(CGPROJECT_ID, projectId.toString());

    return new SynInterruptAddedEvent(TOPIC, map);
  }

  /**
   * Get Interrupt lists
   *
   * @return Interrupt Lists
   */
  public Collection<IInterruptBinding> getInterrupt() {
    Object value = getProperty(ADDED_INTERRUPT);
    // Unchecked cast; it holds only because createEvent always stores a Collection under this key.
    return (Collection<IInterruptBinding>) value;
  }

  /**
   * Get CG project.
   *
   * @return the project.
   */
  public ICGProject getProject() {
    Object value = getProperty(CGPROJECT);
    return (ICGProject) value;
  }

}
