/*
 * OSGi event on the syn FileGenerating topic for one file, carrying the file, the project and the
 * globals. sendEvent builds it through createEvent, passes it to EventAdminUtility.sendEvent and
 * hands the same event back. The getters cast each stored property to its type.
 */
package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynFileGeneratingEvent extends Event {

    /**
     * Slash-separated topic in the syn branch, matchable alone or by a wildcard on
     * com/velrator/cg/syn.
     */
    public static final String TOPIC = "com/velrator/cg/syn/FileGenerating";

    public static final String GNENERATED_FILE = "File";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    private static final String CG_PROJECT_ID = "ProjectId";

    private SynFileGeneratingEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    /**
     * Returning the event lets the caller inspect the same property map after it has been sent.
     */
    public static Event sendEvent(ICGProject project, IFile file, Globals globalsMap) {
        Event event = createEvent(project, file, globalsMap);
        EventAdminUtility.sendEvent(event);
        return event;
    }


    /**
     * The file, the project, the globals and the id are stored.
     */
    private static Event createEvent(ICGProject project, IFile file, Globals globals) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(GNENERATED_FILE, file);
        map.put(CG_PROJECT, project);
        map.put(GLOBAL_VARS, globals);

        // A hash of -7 becomes "-7". A null project throws NullPointerException before anything is
        // sent.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new SynFileGeneratingEvent(TOPIC, map);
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
