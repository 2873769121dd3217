package com.velrator.cg.core.service.toolchain;

/**
 * CG components define all of use field for whole service. All of element, attribute are recode as those vocabulary.
 * Even some value also belong to inside, but regard all of values are not consistency, must plugin define to UI
 * part.
 * 
 */
public class ToolchainConstants {

    /**
     * <p>
     * Element Define : ${configuration}
     * {@code
     *  <configuration id="xxxxx" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_CONFIGURATION = "configuration";

    /**
     * <p>
     * Element Define : ${property}
     * {@code
     *  <property id="xxxxx" values="xxxxx" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_PROPERTY = "property";

    /**
     * <p>
     * Element Define : ${toolchain}
     * {@code
     *  <toolchain name="xxxxx" version="xxxxx" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_TOOLCHAIN = "toolchain";

    /**
     * <p>
     * Element Define : ${option}
     * {@code
     *  <option id="xxxxx" item="xxxxx" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_OPTION = "option";

    /**
     * <p>
     * Element Define : ${item}
     * {@code
     *  <item key="xxxxx" value="xxxxx" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_ITEM = "item";

    /**
     * <p>
     * Attribute Define : ${active}
     * {@code
     *  <configuration id="xxxxx" active="true" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ATT_ACTIVE = "active";

    /**
     * <p>
     * For attribute definition, same model with {@code item}. Refer to above.
     * </p>
     */
    public static final String MEMENTO_ATT_KEY = "key";

    /**
     * <p>
     * For attribute definition, same model with {@code item}. Refer to above.
     * </p>
     */
    public static final String MEMENTO_ATT_VALUE = "value";

    /**
     * <p>
     * For attribute definition, same model with {@code property}. Refer to above.
     * </p>
     */
    public static final String MEMENTO_ATT_VALUES = "values";

    /**
     * <p>
     * For attribute definition, same model with {@code property}. Refer to above.
     * </p>
     */
    public static final String MEMENTO_ATT_ID = "id";

    /**
     * Toolchain value.
     */
    public static final String MEMENTO_VAL_TOOLCHAIN = "toolchain";

    /**
     * Boolean attribute values.
     */
    public static final String MEMENTO_VAL_TRUE = "true";

    /**
     * Boolean attributes are written as these literal strings, for example active="true" on a
     * configuration.
     */
    public static final String MEMENTO_VAL_FALSE = "false";

    /**
     * Build type property definition.
     */
    public static final String PROPERTY_BUILDTYPE_ID = "com.velrator.cg.service.project.buildType";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_BUILDTYPE_RELEASE = "com.velrator.cg.service.project.buildType.release";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_BUILDTYPE_DEBUG = "com.velrator.cg.service.project.buildType.debug";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_BUILDTYPE_HARDWAREDEBUG = "com.velrator.cg.service.project.buildType.hardwareDebug";

    /**
     * Artefact Type property definition.
     */
    public static final String PROPERTY_ARTIFACTTYPE_ID = "com.velrator.cg.service.project.buildArtefactType";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_ARTIFACTTYPE_EXE = "com.velrator.cg.service.project.buildArtefactType.exe";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_ARTIFACTTYPE_SLL = "com.velrator.cg.service.project.buildArtefactType.staticLib";

    /**
     * For attribute definition, same model with {@code property}. Refer to above.
     */
    public static final String PROPERTYVALUE_ARTIFACTTYPE_DLL = "com.velrator.cg.service.project.buildArtefactType.shareLib";

    /**
     * Option Field.
     */
    public static final String OPTION_BUILDTYPE_ID = "com.velrator.cg.toolchain.option.buildType";

    /**
     * Option item ids for build type; they mirror the PROPERTYVALUE_BUILDTYPE ids but use the
     * toolchain.option prefix instead of service.project.
     */
    public static final String OPTIONVALUE_BUILDTYPE_RELEASE = "com.velrator.cg.toolchain.option.buildType.release";

    public static final String OPTIONVALUE_BUILDTYPE_DEBUG = "com.velrator.cg.toolchain.option.buildType.debug";

    public static final String OPTIONVALUE_BUILDTYPE_HARDWAREDEBUG = "com.velrator.cg.toolchain.option.buildType.hardwareDebug";

    /**
     * Option item ids for artefact type; the constant names say ARTIFACT while the stored ids
     * spell it Artefact.
     */
    public static final String OPTION_ARTIFACTTYPE_ID = "com.velrator.cg.toolchain.option.buildArtefactType";

    public static final String OPTIONVALUE_ARTIFACTTYPE_EXE = "com.velrator.cg.toolchain.option.buildArtefactType.exe";

    public static final String OPTIONVALUE_ARTIFACTTYPE_SLL = "com.velrator.cg.toolchain.option.buildArtefactType.staticLib";

    public static final String OPTIONVALUE_ARTIFACTTYPE_DLL = "com.velrator.cg.toolchain.option.buildArtefactType.shareLib";

    /**
     * Platform option id.
     */
    public static final String OPTION_PLATFORM_ID = "com.velrator.cg.toolchain.option.platform";

    /**
     * The RTOS option; ITEM_RTOS_NONE is the item id and ITEM_RTOS_NONE_VALUE is its readable
     * value.
     */
    public static final String OPTION_RTOS_ID = "com.velrator.cg.toolchain.option.rtos";

    public static final String ITEM_RTOS_NONE = "com.velrator.cg.toolchain.option.rtos.none";

    public static final String ITEM_RTOS_NONE_VALUE = "None";

    public static final String ITEM_FREERTOS_ID = "com.velrator.cg.toolchain.option.rtos.freertos";

    public static final String ITEM_AZURERTOS_ID = "com.velrator.cg.toolchain.option.rtos.azurertos";

    /**
     * Language option used by ToolchianUtility, where any selection other than the CPP item counts
     * as C.
     */
    public static final String OPTION_LANGUAGE_ID = "com.velrator.cg.toolchain.option.language";

    public static final String ITEM_LANGUAGE_C = "com.velrator.cg.toolchain.option.language.c";

    public static final String ITEM_LANGUAGE_CPP = "com.velrator.cg.toolchain.option.language.cpp";

    private ToolchainConstants() {
    }

}
