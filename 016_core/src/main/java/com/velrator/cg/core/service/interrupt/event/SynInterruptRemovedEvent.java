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
 * Removal.
 */
public class SynInterruptRemovedEvent extends Event {
  /** Synchronous topic */
  public static final String TOPIC = "com/velrator/cg/syn/InterruptRemoved";
  /** Interrupt Property */
  public static final String REMOVE_INTERRUPT = "RemovedInterrupt";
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
  private SynInterruptRemovedEvent(final String topic, final Map<String, ?> properties) {
    // Private so that every instance carries the project, its ID and the removed interrupts.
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
    // Handlers run before this returns, so the caller sees their effects once the call completes.
    Event event = createEvent(project, irqs);
    EventAdminUtility.sendEvent(event);
  }

  /**
   * Create event
   *
   * @param project
   *            project
   * @param irqs
   *            Interrupt lists
   * @return Event Event
   */
  private static Event createEvent(final ICGProject project, final Collection<IInterruptBinding> irqs) {
    // The keys match the asynchronous removal event, so one handler can read both kinds by the
    // same names.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(REMOVE_INTERRUPT, irqs);
    map.put(CGPROJECT, project);

    // A null project throws here, because hashCode is called on it, and then no event is sent.
    Integer projectId = project.hashCode();
    map.put(CGPROJECT_ID, projectId.toString());

    return new SynInterruptRemovedEvent(TOPIC, map);
  }

  /**
   * Get Interrupt Lists.
   *
   * @return Interrupt Lists.
   */
  public Collection<IInterruptBinding> getInterrupt() {
    Object value = getProperty(REMOVE_INTERRUPT);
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
