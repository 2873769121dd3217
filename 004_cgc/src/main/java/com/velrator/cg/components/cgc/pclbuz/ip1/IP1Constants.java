/*
 * Holds the string ids shared by the PCLBUZ components: setting and binding ids, option, socket
 * and item ids, and the warning option name.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1;

/**
 * Only static constants; the constructor below blocks instances.
 */
public class IP1Constants {
    /** The setting ID of the PCLBUZ component. */
    public static final String IP1PCLBUZ = "com.velrator.cg.components.rl78.pclbuz.ip1";
    /** The binding IDs of the PCLBUZ components. */
    public static final String RL78G14_BINDING = "com.velrator.cg.components.rl78.pclbuz.g14";
    public static final String RL78G13_BINDING = "com.velrator.cg.components.rl78.pclbuz.g13";
    public static final String RL78G12_BINDING = "com.velrator.cg.components.rl78.pclbuz.g12";

    /**
     * These socket ids are looked up on the option source by the calculator and the enable
     * condition.
     */
    public static final String OPTION_CLOCK_MAIN = "fMAIN";
    public static final String OPTION_CLOCK_SUB = "fSUB";
    public static final String OPTION_OUTPUT_CLK = "OutputClock";
    public static final String OPTION_OUTPUT_USE = "OutputUse";

    /**
     * The digits after the FMAIN or FSUB prefix are parsed as the exponent n, and the item's
     * frequency is the source clock / 2^n.
     */
    public static final String ITEM_FMAIN0 = "FMAIN0";
    public static final String ITEM_FMAIN1 = "FMAIN1";
    public static final String ITEM_FMAIN2 = "FMAIN2";
    public static final String ITEM_FMAIN3 = "FMAIN3";
    public static final String ITEM_FMAIN4 = "FMAIN4";
    /**
     * Example: "FMAIN11" divides fMAIN by 2^11 = 2048.
     */
    public static final String ITEM_FMAIN5 = "FMAIN11";
    public static final String ITEM_FMAIN6 = "FMAIN12";
    public static final String ITEM_FMAIN7 = "FMAIN13";
    /**
     * G12PCLBUZ masks all eight FSUB items by these id strings.
     */
    public static final String ITEM_FSUB0 = "FSUB0";
    public static final String ITEM_FSUB1 = "FSUB1";
    public static final String ITEM_FSUB2 = "FSUB2";
    public static final String ITEM_FSUB3 = "FSUB3";
    public static final String ITEM_FSUB4 = "FSUB4";
    public static final String ITEM_FSUB5 = "FSUB5";
    public static final String ITEM_FSUB6 = "FSUB6";
    public static final String ITEM_FSUB7 = "FSUB7";
    public static final String ITEM_ENABLE = "used";
    /**
     * When OutputUse selects this item, the inuse calculator treats the component as unused.
     */
    public static final String ITEM_DISABLE = "unused";
    public static final String VDD = "VDD_MIN";
    /**
     * The option name reported by ClockItemEnableCondition when an item is disabled.
     */
    public static final String CLOCKWARNING = "Clock";

    /** Prevent instantiation. */
    private IP1Constants() {
        // Throwing here also blocks reflective construction, not just calls from outside the
        // class.
        throw new IllegalAccessError(
                "Constants class can't be instantiated.");
    }

}
