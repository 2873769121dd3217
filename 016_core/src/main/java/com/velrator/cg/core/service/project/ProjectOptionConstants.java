/*
 * Holds the element and attribute names for storing project option settings in a memento, and the
 * ids of the four options that IProjectOptionServiceEntry exposes: init, file generation, date
 * generation and encoding.
 */
package com.velrator.cg.core.service.project;

public class ProjectOptionConstants {

    public static final String MEMENTO_ELE_OPTIONSETTING = "optionSetting";

    public static final String MEMENTO_ELE_OPTION = "option";

    public static final String MEMENTO_ATT_ID = "id";

    public static final String MEMENTO_ATT_VALUE = "value";

    public static final String OPTION_ID_INITMODE = "InitMode";

    public static final String OPTION_ID_FILEGENERATIONMODE = "FileGenerationMode";

    public static final String OPTION_ID_DATEGENERATIONMODE = "DateGenerationMode";

    public static final String OPTION_ID_ENCODINGMODE = "EncodingMode";

    /**
     * The constructor is private so the class cannot be instantiated and only holds constants.
     */
    private ProjectOptionConstants() {

    }

}
