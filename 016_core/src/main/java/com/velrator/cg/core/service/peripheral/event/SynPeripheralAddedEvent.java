/*
 * Packages a project and its added bindings into an OSGi event and delivers it through
 * EventAdminUtility.sendEvent, where AsynPeripheralAddedEvent posts. The property keys match that
 * class, but the syn segment of the topic keeps the two apart for subscribers.
 */
package com.velrator.cg.core.service.peripheral.event;

import com.velrator.cg.core.service.peripheral.IPeripheralBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynPeripheralAddedEvent extends Event{
	public final static String TOPIC = "com/velrator/cg/syn/PeripheralAdded"; //$NON-NLS-1$
	public final static String ADDED_PERIPHERAL = "AddedPeripheral"; //$NON-NLS-1$
	public final static String CGPROJECT = "Project"; //$NON-NLS-1$
	private static final String CGPROJECT_ID = "ProjectId"; //$NON-NLS-1$

	private SynPeripheralAddedEvent(String topic, Map<String,?> properties) {
    	super(topic, properties);
    }
	
	public static void sendEvent(ICGProject project, Collection<IPeripheralBinding> peripherals){
        Event event = createEvent(project, peripherals);
        EventAdminUtility.sendEvent(event);
    }

    private static Event createEvent(ICGProject project, Collection<IPeripheralBinding> peripherals){
    	Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(ADDED_PERIPHERAL, peripherals); 
		properties.put(CGPROJECT, project);
		// project.hashCode() dereferences the project, so a null project fails with
		// NullPointerException. A hashCode of 1024 is stored as "1024".
		Integer hashCode = project.hashCode();
		properties.put(CGPROJECT_ID, hashCode.toString());
        return new SynPeripheralAddedEvent(TOPIC, properties);
     }
    
	public Collection<IPeripheralBinding> getPeripheral(){
		// Returns null if the property is absent; the cast does not check element types.
		return (Collection<IPeripheralBinding>)getProperty(ADDED_PERIPHERAL);
	}

	public ICGProject getProject(){
		return (ICGProject)getProperty(CGPROJECT);
	}
	
	
}
