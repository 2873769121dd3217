package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * The event distributed by task before content generate.
 * 
 *
 */
public class SynPreContentGeneratingEvent extends Event {

	/**
	 * This is the topic of the event that is broadcast.
	 */
	public static final String TOPIC = "com/velrator/cg/syn/PreContentGenerating"; //$NON-NLS-1$

	/**
	 * Event property name of CG Core project
	 */
	public static final String CG_PROJECT = "Project"; //$NON-NLS-1$
	
	/**
	 * Carries the project's hash code as a decimal string, so listeners can match it without
	 * holding the project object.
	 */
	private static final String CG_PROJECT_ID = "ProjectId"; //$NON-NLS-1$
	
	private static final String GENERATION_OPTIONS = "GenerationSetting"; //$NON-NLS-1$
	
	/**
	 * Listeners set this during synchronous delivery; the sender then reads it from the returned
	 * event.
	 */
	private boolean canceled = false;
	
	/**
	 * Construct a event. 
	 * 
	 * @param topic
	 * @param properties
	 */
	private SynPreContentGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	/**
	 * Send Event
	 * 
	 * @param project
	 * @param generationSetting
	 * @return
	 */
	public static Event sendEvent(ICGProject project,IGenerationSetting generationSetting) {
		Event event = createEvent(project, generationSetting);
		// Delivery is synchronous, so getCanceled on the returned event already shows every
		// listener's vote.
		EventAdminUtility.sendEvent(event);
		return event;
	}
	
	/**
	 * Create Event
	 * 
	 * @param project
	 * @param generationSetting 
	 * @return
	 */
	private static Event createEvent(ICGProject project,IGenerationSetting generationSetting ) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(CG_PROJECT, project);
		// Throws NullPointerException when project is null, so a null project never reaches an
		// event.
		Integer projectId = project.hashCode();
		map.put(CG_PROJECT_ID, projectId.toString());
		map.put(GENERATION_OPTIONS, generationSetting);
		return new SynPreContentGeneratingEvent(TOPIC, map);
	}

	public ICGProject getProject() {
		return (ICGProject)getProperty(CG_PROJECT);
	}
	
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting)getProperty(GENERATION_OPTIONS);
	}
	
	public void setCanceled() {
		this.canceled = true;
	}
	
	public boolean getCanceled() {
		return this.canceled;
	}
}
