package com.velrator.cg.core.service.serialize;

/**
 * CG Constant definition for general serialization.
 * 
 */
public class CGConstants {

    /**
     * <p>
     * Element Define : cg
     * {@code
     *  <cg version="1.0.0.0" id="1"/>
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_CG = "cg";

    /**
     * <p>
     * Element Define : general
     * {@code
     *  <general />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_GENERAL = "general";

    /**
     * <p>
     * Element Define : Tool
     * {@code
     *  <tool />
     * } 
     * </p>
     */
    public static final String MEMENTO_ELE_TOOL = "tool";

    /**
     * <p>
     * Attribute Define : id
     * {@code
     *  <general id="1" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ATT_ID = "id";

    /**
     * <p>
     * Attribute Define : version
     * {@code
     *  <cg version="1.0.0.0" />
     * } 
     * </p>
     */
    public static final String MEMENTO_ATT_GENERALVERSION = "version";
    /**
     * The only version value defined here for the version attribute of the cg element.
     */
    public static final String MEMENTO_VALUE_GENERALVERSION1_0_0_0 = "1.0.0.0";

    private CGConstants() {
    }

}
