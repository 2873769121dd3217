/*
 * OSGi event on the asyn ContentGenerating topic that carries the project, the generation setting,
 * the file collection and the globals. postEvent has createEvent fill a property map under the
 * public key constants and passes the result to EventAdminUtility.postEvent. Receivers use the
 * getters, which look up each key and cast the value back.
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

public class AsynContentGeneratingEvent extends Event {

    /**
     * Differs from the ContentGenerated topic only in its last segment, so both can be matched
     * together with a wildcard on com/velrator/cg/asyn.
     */
    public static final String TOPIC = "com/velrator/cg/asyn/ContentGenerating";

    public static final String GNENERATED_FILES = "Files";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    public static final String GENERATION_OPTIONS = "GenerationSetting";

    /**
     * Kept private with no getter, so the id can be reached only through getProperty with the
     * literal name.
     */
    private static final String CG_PROJECT_ID = "ProjectId";

    /**
     * Private, so events of this type are built only by createEvent.
     */
    private AsynContentGeneratingEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMaps) {
        Event event = createEvent(project, generationSetting, filesCollection, globalsMaps);
        EventAdminUtility.postEvent(event);
    }


    private static Event createEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMaps) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(CG_PROJECT, project);
        map.put(GENERATION_OPTIONS, generationSetting);
        map.put(GNENERATED_FILES, filesCollection);
        map.put(GLOBAL_VARS, globalsMaps);

        // A hash of 42 is stored as "42". A null project fails here with NullPointerException, so
        // callers must pass a project.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new AsynContentGeneratingEvent(TOPIC, map);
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
