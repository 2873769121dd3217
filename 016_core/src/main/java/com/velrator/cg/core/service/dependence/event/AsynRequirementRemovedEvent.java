package com.velrator.cg.core.service.dependence.event;

import com.velrator.cg.core.service.dependence.IRequirement;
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
public class AsynRequirementRemovedEvent extends Event
{
	/**
	 * Private so instances are only built through createEvent with the expected property keys.
	 */
	private AsynRequirementRemovedEvent( String topic, Map<String, ?> properties )
	{
		super( topic, properties );
	}
	/**
	 * Event topic name.
	 */
	public static final String TOPIC = "com/velrator/cg/asyn/RequirementRemoved";
	/**
	 * Constant for retrieving the removed requirements from the event.
	 */
	public static final String REMOVED_REQUIRMENT = "RemovedRequirement";
	/**
	 * Constant for retrieving the code generator project from the event.
	 */
	public static final String CGPROJECT = "Project";
	private static final String CGPROJECT_ID = "ProjectId"; 
		
	/**
	 * Posts a requirement-removed event; project must not be null, since its hashCode is read
	 * while building the properties.
	 */
	public static void postEvent( ICGProject project, Collection<IRequirement> requirement )
	{
		// Create event.
		Event event = createEvent( project, requirement );

		// Post event.
		EventAdminUtility.postEvent( event );
	}	
	
	/**
	 * Create the event.
	 * @param project code generator project
	 * @param requirement removed requirements
	 * @return event object
	 */

	private static Event createEvent( ICGProject project, Collection<IRequirement> requirement )
	{
		final Map<String, Object> map = new HashMap< >( );
		map.put( REMOVED_REQUIRMENT, requirement );
		map.put( CGPROJECT, project );
		// Keyed by the project's hash code as a decimal string; two projects with equal hash codes
		// give the same value.
		map.put( CGPROJECT_ID, Integer.toString( project.hashCode( ) ) );
		return new AsynRequirementRemovedEvent( TOPIC, map );
	}
	

	/**
	 * Method to retrieve the removed requirements.
	 * @return removed requirements.
	 */
	public Collection<IRequirement> getRequirement()
	{
		// Unchecked cast; holds only if the property was stored by createEvent, which always puts
		// the given collection.
		return ( Collection<IRequirement>)getProperty( REMOVED_REQUIRMENT );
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
