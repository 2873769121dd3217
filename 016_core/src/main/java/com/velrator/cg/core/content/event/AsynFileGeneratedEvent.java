/*
 * OSGi event on the asyn FileGenerated topic for one file, carrying the file, the project and,
 * when given, the globals. postEvent builds it in createEvent and hands it to
 * EventAdminUtility.postEvent, and handlers recover the values through the casting getters.
 */
package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynFileGeneratedEvent extends Event {

    /**
     * Lies under the same asyn branch as the content events, so one wildcard handler on that
     * branch sees both kinds.
     */
    public static final String TOPIC = "com/velrator/cg/asyn/FileGenerated";

    public static final String GNENERATED_FILE = "File";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    private static final String CG_PROJECT_ID = "ProjectId";

    /**
     * Public, so any topic and map can be wrapped here. The getters still expect the same keys and
     * types, and a mismatched value there fails with ClassCastException.
     */
    public AsynFileGeneratedEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject project, IFile file, Globals globalsMap) {
        Event event = createEvent(project, file, globalsMap);
        EventAdminUtility.postEvent(event);
    }


    /**
     * The file, the project, the project id and the globalsMap argument are stored here.
     */
    private static Event createEvent(ICGProject project, IFile file, Globals globalsMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(GNENERATED_FILE, file);
        map.put(CG_PROJECT, project);
        // Globals are stored only when they are non-null, so getGlobals returns null for an event
        // posted without them.
        if (globalsMap != null) {
            map.put(GLOBAL_VARS, globalsMap);
        }

        // The project's hashCode is stored as a string, for example "42". A null project throws
        // NullPointerException before the event exists.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new AsynFileGeneratedEvent(TOPIC, map);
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
