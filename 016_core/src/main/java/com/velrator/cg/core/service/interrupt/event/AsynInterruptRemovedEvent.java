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
public class AsynInterruptRemovedEvent extends Event {
  /** Asynchronous topic */
  public static final String TOPIC = "com/velrator/cg/asyn/InterruptRemoved";
  /** Interrputs Property */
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
  private AsynInterruptRemovedEvent(final String topic, final Map<String, ?> properties) {
    // Private so that every instance carries the project, its ID and the removed interrupts.
    super(topic, properties);
  }

  /**
   * Posts an event using EventAdmin service. Note that the service calls the
   * event handler asynchronously.
   *
   * @param project
   *            project
   * @param irq
   *            irq
   */
  public static void postEvent(final ICGProject project, final Collection<IInterruptBinding> irq) {
    // Handlers run later on another thread, so the collection may be read after this method
    // returns.
    Event event = createEvent(project, irq);
    EventAdminUtility.postEvent(event);
  }

  /**
   * create event class
   *
   * @param project
   *            project
   * @param irq
   *            Iinterrupt lists
   * @return Event Event
   */
  private static Event createEvent(final ICGProject project, final Collection<IInterruptBinding> irq) {
    // Subscribers look entries up by these key constants, so the keys must stay in step with the
    // getters.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(REMOVE_INTERRUPT, irq);
    map.put(CGPROJECT, project);

    // A null project throws here, before anything is posted, because hashCode is called on it.
    Integer projectId = project.hashCode();
    map.put(CGPROJECT_ID, projectId.toString());

    return new AsynInterruptRemovedEvent(TOPIC, map);
  }

  /**
   * Get Interrupt Lists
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
