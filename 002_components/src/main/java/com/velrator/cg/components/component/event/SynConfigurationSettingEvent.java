/*
 * Builds an OSGi Event on the syn ConfigurationSetting topic that carries one configuration and
 * its project, then delivers it through EventAdminUtility.sendEvent. The static sendEvent is the
 * only entry point. getConfiguration and getProject read the objects back from an instance.
 */
package com.velrator.cg.components.component.event;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationSettingEvent extends Event {
	public final static String TOPIC = "com/velrator/cg/component/syn/ConfigurationSetting"; 
	
	/**
	 * Same key value as the Input events, so readers must check the topic to know which event they
	 * hold.
	 */
	public final static String CG_CONFIGURATION = "Configuraiton";
	public final static String CG_PROJECT = "Project";
	
	private static final String CG_PROJECT_ID = "ProjectId"; 
	
	/**
	 * Private, so createEvent alone makes instances, which keeps the getters' casts valid.
	 */
	private SynConfigurationSettingEvent(String topic, Map<String, ?> properties) {
		super (topic, properties);		
	}

	/**
	 * createEvent runs first, so a null project throws NullPointerException there and no event is
	 * sent.
	 */
	public static void sendEvent(ICGProject project, IConfiguration configuration){
		
		Event event = createEvent(project, configuration);
		
		EventAdminUtility.sendEvent(event);
	}
	 
	private static Event createEvent(ICGProject project, IConfiguration configuration){
		Map<String, Object> properties_map = new HashMap<String, Object>();
		
		properties_map.put(CG_CONFIGURATION, configuration);
		properties_map.put(CG_PROJECT, project);
		// The hash code becomes decimal text, for example 42 turns into "42".
		Integer pro_id = Integer.valueOf(project.hashCode());
		properties_map.put(CG_PROJECT_ID, pro_id.toString());
		
		SynConfigurationSettingEvent event = new SynConfigurationSettingEvent(TOPIC, properties_map);
		
		return event;
	}
	
	public IConfiguration getConfiguration(){
		IConfiguration configuration = (IConfiguration)this.getProperty(CG_CONFIGURATION);
		
		return configuration;	
	}
	
	public ICGProject getProject(){
		ICGProject project = (ICGProject)this.getProperty(CG_PROJECT);
		
		return project;	
	}
}
