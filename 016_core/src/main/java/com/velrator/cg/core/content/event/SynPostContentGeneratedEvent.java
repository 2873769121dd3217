/*
 * OSGi event on the syn PostContentGenerated topic that carries the project, the file collection,
 * the globals and the generation setting. sendEvent has createEvent fill the property map, passes
 * the event to EventAdminUtility.sendEvent and returns it. Its getters cast the stored properties
 * back for handlers.
 */
package com.velrator.cg.core.content.event;

import com.velrator.cg.core.content.FileCollection;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynPostContentGeneratedEvent extends Event {

    /**
     * Its last segment is distinct from ContentGenerated, so handlers on either topic stay
     * separate unless they subscribe with a wildcard on the syn branch.
     */
    public static final String TOPIC = "com/velrator/cg/syn/PostContentGenerated";

    public static final String CG_PROJECT = "Project";

    public static final String GNENERATED_FILES = "Files";

    public static final String GLOBAL_VARS = "Globals";

    public static final String GENERATION_OPTIONS = "GenerationSetting";

    private static final String CG_PROJECT_ID = "ProjectId";

    private SynPostContentGeneratedEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    /**
     * The returned event is the one just sent, so the caller can read its properties again.
     */
    public static Event sendEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMaps) {
        Event event = createEvent(project, generationSetting, filesCollection, globalsMaps);
        EventAdminUtility.sendEvent(event);
        return event;
    }

    private static Event createEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMaps) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(CG_PROJECT, project);
        map.put(GNENERATED_FILES, filesCollection);
        map.put(GLOBAL_VARS, globalsMaps);
        map.put(GENERATION_OPTIONS, generationSetting);

        // The project's hashCode is stored as a decimal string, so 42 turns into "42". A null
        // project throws NullPointerException, and no event is sent.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());
        return new SynPostContentGeneratedEvent(TOPIC, map);
    }

    public ICGProject getProject() {
        return (ICGProject) this.getProperty(CG_PROJECT);
    }

    public IGenerationSetting getGenerationSetting() {
        return (IGenerationSetting) this.getProperty(GENERATION_OPTIONS);
    }

    public FileCollection getFiles() {
        return (FileCollection) this.getProperty(GNENERATED_FILES);
    }

    public Globals getGlobals() {
        return (Globals) this.getProperty(GLOBAL_VARS);
    }
}
