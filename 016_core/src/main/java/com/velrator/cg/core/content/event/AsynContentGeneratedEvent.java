/*
 * OSGi event on the asyn ContentGenerated topic that carries the project, the generation setting,
 * the file collection and the globals. postEvent builds the property map in createEvent and hands
 * the event to EventAdminUtility.postEvent. Subscribers read the values back through the typed
 * getters, which cast the stored properties to their types.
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

public class AsynContentGeneratedEvent extends Event {

    /**
     * The topic is slash-separated under the asyn branch, so a handler can subscribe to it alone
     * or through a wildcard on its parent.
     */
    public static final String TOPIC = "com/velrator/cg/asyn/ContentGenerated";

    public static final String GNENERATED_FILES = "Files";

    public static final String GLOBAL_VARS = "Globals";

    public static final String CG_PROJECT = "Project";

    public static final String GENERATION_OPTIONS = "GenerationSetting";

    /**
     * No getter reads this key; the id can only be had by asking for the property named ProjectId.
     */
    private static final String CG_PROJECT_ID = "ProjectId";

    /**
     * Private, so instances come only from createEvent with this class's topic.
     */
    private AsynContentGeneratedEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMap) {
        Event event = createEvent(project, generationSetting, filesCollection, globalsMap);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ICGProject project, IGenerationSetting generationSetting,
            FileCollection filesCollection, Globals globalsMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(CG_PROJECT, project);
        map.put(GNENERATED_FILES, filesCollection);
        map.put(GLOBAL_VARS, globalsMap);
        map.put(GENERATION_OPTIONS, generationSetting);

        // The id is the project's hashCode as a decimal string, so 42 becomes "42" and -7 becomes
        // "-7". A null project throws NullPointerException here, before any event is posted.
        Integer projectId = project.hashCode();
        map.put(CG_PROJECT_ID, projectId.toString());

        return new AsynContentGeneratedEvent(TOPIC, map);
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
