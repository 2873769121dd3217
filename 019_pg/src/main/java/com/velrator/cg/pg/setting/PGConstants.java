/*
 * Constant holder that cannot be instantiated; the key names the Boolean C++ flag in attributes.
 */
package com.velrator.cg.pg.setting;

public class PGConstants {

    public static final String IDE_PROPERTY_CPP_PROJECT = "isCPPProject";

    private PGConstants() {

    }
}
