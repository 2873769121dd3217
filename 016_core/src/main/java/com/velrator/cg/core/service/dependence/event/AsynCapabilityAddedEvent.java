package com.velrator.cg.core.service.dependence.event;

import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Event posted through EventAdminUtility.postEvent, so handlers run after postEvent returns rather
 * than on the caller's thread.
 */
public class AsynCapabilityAddedEvent extends Event
{
	/**
	 * Private so instances are only built through createEvent with the expected property keys.
	 */
	private AsynCapabilityAddedEvent( String topic, Map<String, ?> properties )
	{
		super( topic, properties );
	}
	/**
	 * Event topic name.
	 */
	public static final String TOPIC = "com/velrator/cg/asyn/CapabilityAdded";
	/**
	 * Constant for retrieving the added capabilities from the event.
	 */
	public static final String ADDED_CAPABILITY = "AddedCapability";
	/**
	 * Constant for retrieving the code generator project from the event.
	 */
	public static final String CGPROJECT = "Project";
	private static final String CGPROJECT_ID = "ProjectId"; 
		
	/**
	 * Posts a capability-added event; project must not be null, since its hashCode is read while
	 * building the properties.
	 */
	public static void postEvent( ICGProject project, Collection<ICapability> capability )
	{
		// Create event.
		Event event = createEvent( project, capability );

		// Post event.
		EventAdminUtility.postEvent( event );
	}	
	
	/**
	 * Create the event.
	 * @param project code generator project
	 * @param capability added capabilities
	 * @return event object
	 */

	private static Event createEvent( ICGProject project, Collection<ICapability> capability )
	{
		final Map<String, Object> map = new HashMap< >( );
		map.put( ADDED_CAPABILITY, capability );
		map.put( CGPROJECT, project );
		// Keyed by the project's hash code as a decimal string; two projects with equal hash codes
		// give the same value.
		map.put( CGPROJECT_ID, Integer.toString( project.hashCode( ) ) );
		return new AsynCapabilityAddedEvent( TOPIC, map );
	}
	

	/**
	 * Method to retrieve the added capabilities.
	 * @return added capabilities.
	 */
	public Collection<ICapability> getCapability()
	{
		// Unchecked cast; holds only if the property was stored by createEvent, which always puts
		// the given collection.
		return ( Collection<ICapability>)getProperty( ADDED_CAPABILITY );
	}
	
	/**
	 * Method to retrieve code generator project.
	 * @return code generator project.
	 */
	public ICGProject getProject( )
	{
		return ( ICGProject )getProperty( CGPROJECT );
	}
}
