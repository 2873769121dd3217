package com.velrator.cg.components.analog.ad.g14;

/**
 * The Class G14Constants.
 */
public class G14Constants {

    /** The Constant MCU_NAME. */
    public static final String MCU_NAME = "RL78G14";

    /** The Constant PIN_30. */
    public static final int PIN_30 = 30;

    /** The Constant PIN_32. */
    public static final int PIN_32 = 32;

    /** The Constant PIN_36. */
    public static final int PIN_36 = 36;

    /** The Constant PIN_40. */
    public static final int PIN_40 = 40;

    /** The Constant PIN_44. */
    public static final int PIN_44 = 44;

    /** The Constant PIN_48. */
    public static final int PIN_48 = 48;

    /** The Constant PIN_49. */
    public static final int PIN_49 = 49;

    /** The Constant PIN_52. */
    public static final int PIN_52 = 52;

    /** The Constant PIN_64. */
    public static final int PIN_64 = 64;

    /** The Constant PIN_80. */
    public static final int PIN_80 = 80;

    /** The Constant PIN_81. */
    public static final int PIN_81 = 81;

    /** The Constant PIN_100. */
    public static final int PIN_100 = 100;

    /**
     * Instantiates a new g 14 constants.
     */
    private G14Constants() {
        // Throwing here also stops instantiation by reflection, not only ordinary calls to the
        // constructor.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
