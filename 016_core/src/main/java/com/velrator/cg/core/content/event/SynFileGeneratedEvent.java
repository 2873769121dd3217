/*
 * OSGi event on the syn FileGenerated topic for one file, carrying the file, the project and the
 * globals. sendEvent has createEvent build the property map and hands the event to
 * EventAdminUtility.sendEvent. Handlers get the values back through the casting getters.
 */
package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynFileGeneratedEvent extends Event {

    /**
     * Under the syn branch beside FileGenerating, so both file topics match a wildcard on that
     * branch.
     */
    public static final String TOPIC = "com/velrator/cg/syn/FileGenerated";

    public static final String GNENERATED_FILE = "File";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    private static final String CG_PROJECT_ID = "ProjectId";

    private SynFileGeneratedEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void sendEvent(ICGProject project, IFile file, Globals globalsMap) {
        Event event = createEvent(project, file, globalsMap);
        EventAdminUtility.sendEvent(event);
    }

    /**
     * Stores the file, the project, the globals and the id.
     */
    private static Event createEvent(ICGProject project, IFile file, Globals globalsMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(GNENERATED_FILE, file);
        map.put(CG_PROJECT, project);
        // Globals are stored even when null, and getGlobals then returns null.
        map.put(GLOBAL_VARS, globalsMap);

        // The project's hashCode is kept as text, for example "42". A null project throws
        // NullPointerException here.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new SynFileGeneratedEvent(TOPIC, map);
    }

    public IFile getFile() {
        return (IFile) this.getProperty(GNENERATED_FILE);
    }

    public ICGProject getProject() {
        return (ICGProject) this.getProperty(CG_PROJECT);
    }

    public Globals getGlobals() {
        return (Globals) this.getProperty(GLOBAL_VARS);
    }
}
