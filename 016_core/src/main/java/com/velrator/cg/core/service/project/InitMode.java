package com.velrator.cg.core.service.project;

/**
 * Init_mode in cg_cgc.h. Whether run hardware initialization.
 * 
 */
public enum InitMode {
    /**
     * The enum constant names may be stored as option values, so renaming them can break reading
     * of saved projects.
     */
    DEFAULT, // not run hardware initialization
    INITMODE // run hardware initialization
}
