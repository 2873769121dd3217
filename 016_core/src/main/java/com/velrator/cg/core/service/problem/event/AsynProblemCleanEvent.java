package com.velrator.cg.core.service.problem.event;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Posted asynchronously through the event admin after the problems of a project have been cleaned.
 * Handlers subscribe by TOPIC and may filter on the ProjectId property.
 */
public class AsynProblemCleanEvent extends Event {

    /**
     * The asyn and syn events differ only in this topic path, so handlers choose the delivery mode
     * by subscribing.
     */
    public static final String TOPIC = "com/velrator/cg/asyn/ProblemClean";

    public static final String CG_PROJECT = "Project";

    private static final String CG_PROJECT_ID = "ProjectId";

    private AsynProblemCleanEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject project) {
        Event event = createEvent(project);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ICGProject project) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A null project throws NullPointerException at hashCode below, before anything is posted.
        map.put(CG_PROJECT, project);
        // The id is the project's hashCode as text.
        Integer projectId = project.hashCode();
        // Stored as text so an event filter such as (ProjectId=12345) matches. Two projects with
        // equal hashCode share an id.
        map.put(CG_PROJECT_ID, projectId.toString());
        return new AsynProblemCleanEvent(TOPIC, map);
    }

    public ICGProject getProject() {
        // Reads back the Project property set in createEvent.
        return (ICGProject) this.getProperty(CG_PROJECT);
    }
}
