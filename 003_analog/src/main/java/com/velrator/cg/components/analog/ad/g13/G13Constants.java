package com.velrator.cg.components.analog.ad.g13;

/**
 * The Constant of G13
 * 
 */
public class G13Constants {
    
    /**
     * private constructor.
     */
    private G13Constants() {
        // Throwing here stops instantiation even through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /** The Constant MCU_NAME */
    public static final String MCU_NAME = "RL78G13";
    
    /** The Constant PIN_20 */
    public static final int PIN_20 = 20;
    
    /** The Constant PIN_24 */
    public static final int PIN_24 = 24;
    
    /** The Constant PIN_25 */
    public static final int PIN_25 = 25;
    
    /** The Constant PIN_30 */
    public static final int PIN_30 = 30;
    
    /** The Constant PIN_32 */
    public static final int PIN_32 = 32;
    
    /** The Constant PIN_36 */
    public static final int PIN_36 = 36;
    
    /** The Constant PIN_40 */
    public static final int PIN_40 = 40;
    
    /** The Constant PIN_44 */
    public static final int PIN_44 = 44;
    
    /** The Constant PIN_48 */
    public static final int PIN_48 = 48;
    
    /** The Constant PIN_52 */
    public static final int PIN_52 = 52;
    
    /** The Constant PIN_64 */
    public static final int PIN_64 = 64;
    
    /** The Constant PIN_80 */
    public static final int PIN_80 = 80;
    
    /** The Constant PIN_100 */
    public static final int PIN_100 = 100;
    
    /** The Constant PIN_128 */
    public static final int PIN_128 = 128;
    
}
