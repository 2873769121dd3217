/*
 * Packages a project and a collection of added peripheral bindings into an OSGi event and posts it
 * through EventAdminUtility.postEvent. The constructor is private, so postEvent is the only way to
 * create one. Handlers read the values back with getPeripheral and getProject.
 */
package com.velrator.cg.core.service.peripheral.event;

import com.velrator.cg.core.service.peripheral.IPeripheralBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynPeripheralAddedEvent extends Event{
	public final static String TOPIC = "com/velrator/cg/asyn/PeripheralAdded"; //$NON-NLS-1$
	public final static String ADDED_PERIPHERAL = "AddedPeripheral"; //$NON-NLS-1$
	public final static String CGPROJECT = "Project"; //$NON-NLS-1$
	private static final String CGPROJECT_ID = "ProjectId"; //$NON-NLS-1$

	private AsynPeripheralAddedEvent(String topic, Map<String,?> properties) {
    	super(topic, properties);
    }
	
	public static void postEvent(ICGProject project, Collection<IPeripheralBinding> peripherals){
        Event event = createEvent(project, peripherals);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ICGProject project, Collection<IPeripheralBinding> peripherals){
    	Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(ADDED_PERIPHERAL, peripherals); 
		properties.put(CGPROJECT, project);
		// Stores the project's hashCode as a decimal string, so 42 becomes "42", which can then be
		// matched by an event filter. A null project throws NullPointerException here.
		Integer hashCode = project.hashCode();
		properties.put(CGPROJECT_ID, hashCode.toString());
        return new AsynPeripheralAddedEvent(TOPIC, properties);
     }
    
	public Collection<IPeripheralBinding> getPeripheral(){
		// The cast checks only that the value is a Collection, not the type of its elements.
		return (Collection<IPeripheralBinding>)getProperty(ADDED_PERIPHERAL);
	}

	public ICGProject getProject(){
		return (ICGProject)getProperty(CGPROJECT);
	}
}
