/*
 * OSGi event on the asyn FileGenerating topic for one file, carrying the file, the globals and the
 * project. postEvent creates it through createEvent and posts it with EventAdminUtility.postEvent.
 * Receivers use the getters, which cast each stored property back to its type.
 */
package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynFileGeneratingEvent extends Event {

    /**
     * Slash-separated topic under the asyn branch, matchable on its own or by a wildcard on its
     * parent.
     */
    public static final String TOPIC = "com/velrator/cg/asyn/FileGenerating";

    public static final String GNENERATED_FILE = "File";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    private static final String CG_PROJECT_ID = "ProjectId";

    /**
     * Private, so the only way to obtain one is through postEvent.
     */
    private AsynFileGeneratingEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject project, IFile file, Globals globalsMap) {
        Event event = createEvent(project, file, globalsMap);
        EventAdminUtility.postEvent(event);
    }


    /**
     * Stores the file, the project, the globals and the id.
     */
    private static Event createEvent(ICGProject project, IFile file, Globals globalsMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(GNENERATED_FILE, file);
        // Unlike the file generated event, globals are put even when null.
        map.put(GLOBAL_VARS, globalsMap);
        map.put(CG_PROJECT, project);

        // A hash of -7 is stored as "-7". A null project throws NullPointerException here.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new AsynFileGeneratingEvent(TOPIC, map);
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
