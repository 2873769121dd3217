/*
 * Wraps a project and a collection of loaded configurations in an OSGi Event on the syn
 * ConfigurationLoaded topic and delivers it with EventAdminUtility.sendEvent. Only the static
 * sendEvent creates events. getConfiguration and getProject return the stored objects from the
 * event's properties.
 */
package com.velrator.cg.components.component.event;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationLoadedEvent extends Event {
	public final static String TOPIC = "com/velrator/cg/component/syn/ConfigurationLoaded"; 
	
	/**
	 * Key for the whole collection, which is held as one property value.
	 */
	public final static String LOADED_CONFIGURATION = "LoadedConfiguraiton";
	public final static String CG_PROJECT = "Project";
	
	private static final String CG_PROJECT_ID = "ProjectId"; 
	
	/**
	 * Private, so the only instances are those built by createEvent with every key set.
	 */
	private SynConfigurationLoadedEvent(String topic, Map<String, ?> properties) {
		super (topic, properties);		
	}

	/**
	 * A null project raises NullPointerException at hashCode inside createEvent, so no event is
	 * sent.
	 */
	public static void sendEvent(ICGProject project, Collection<IConfiguration> configurations){
		
		Event event = createEvent(project, configurations);
		
		EventAdminUtility.sendEvent(event);
	}
	 
	private static Event createEvent(ICGProject project, Collection<IConfiguration> configurations){
		Map<String, Object> properties_map = new HashMap<String, Object>();
		
		properties_map.put(LOADED_CONFIGURATION, configurations);
		properties_map.put(CG_PROJECT, project);
		// The hash code is stored as text, for example -3 becomes "-3".
		Integer pro_id = Integer.valueOf(project.hashCode());
		properties_map.put(CG_PROJECT_ID, pro_id.toString());
		
		SynConfigurationLoadedEvent event = new SynConfigurationLoadedEvent(TOPIC, properties_map);
		
		return event;
	}
	
	/**
	 * The unchecked generic cast holds because createEvent stores a Collection<IConfiguration>
	 * under LOADED_CONFIGURATION.
	 */
	@SuppressWarnings("unchecked")
	public Collection<IConfiguration> getConfiguration(){
		Collection<IConfiguration> configuration = (Collection<IConfiguration>)this.getProperty(LOADED_CONFIGURATION);
		
		return configuration;	
	}
	
	public ICGProject getProject(){
		ICGProject project = (ICGProject)this.getProperty(CG_PROJECT);
		
		return project;	
	}
}
