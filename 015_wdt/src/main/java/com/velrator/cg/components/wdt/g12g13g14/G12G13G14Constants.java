package com.velrator.cg.components.wdt.g12g13g14;

/**
 * The Class Constants.
 */
public class G12G13G14Constants {
    /** The Constant WDT_IP1BINDING. */
    public final static String WDT_IP1BINDING = "com.velrator.cg.components.rl78.wdt.g12g13g14";
    // ********** Support list of chip **********
    /** The Constant CHIP_ID_R5F104AF. */
    public final static String CHIP_ID_R5F104AF = "R5F104AF";
    
    /** The Constant CHIP_ID_R5F104BF. */
    public final static String CHIP_ID_R5F104BF = "R5F104BF";
    
    /** The Constant CHIP_ID_R5F104CF. */
    public final static String CHIP_ID_R5F104CF = "R5F104CF";
    
    /** The Constant CHIP_ID_R5F104EF. */
    public final static String CHIP_ID_R5F104EF = "R5F104EF";
    
    /** The Constant CHIP_ID_R5F104FF. */
    public final static String CHIP_ID_R5F104FF = "R5F104FF";

    /** The Constant CHIP_ID_R5F104GF. */
    public final static String CHIP_ID_R5F104GF = "R5F104GF";

    /** The Constant CHIP_ID_R5F104JF. */
    public final static String CHIP_ID_R5F104JF = "R5F104JF";

    /** The Constant CHIP_ID_R5F104LF. */
    public final static String CHIP_ID_R5F104LF = "R5F104LF";

    /** The Constant CHIP_ID_R5F104MF. */
    public final static String CHIP_ID_R5F104MF = "R5F104MF";

    /** The Constant CHIP_ID_R5F104PF. */
    public final static String CHIP_ID_R5F104PF = "R5F104PF";

    /** The Constant CHIP_ID_R5F104AG. */
    public final static String CHIP_ID_R5F104AG = "R5F104AG";

    /** The Constant CHIP_ID_R5F104BG. */
    public final static String CHIP_ID_R5F104BG = "R5F104BG";
    
    /** The Constant CHIP_ID_R5F104CG. */
    public final static String CHIP_ID_R5F104CG = "R5F104CG";
    
    /** The Constant CHIP_ID_R5F104EG. */
    public final static String CHIP_ID_R5F104EG = "R5F104EG";

    /** The Constant CHIP_ID_R5F104FG. */
    public final static String CHIP_ID_R5F104FG = "R5F104FG";

    /** The Constant CHIP_ID_R5F104GG. */
    public final static String CHIP_ID_R5F104GG = "R5F104GG";

    /** The Constant CHIP_ID_R5F104JG. */
    public final static String CHIP_ID_R5F104JG = "R5F104JG";

    /** The Constant CHIP_ID_R5F104LG. */
    public final static String CHIP_ID_R5F104LG = "R5F104LG";

    /** The Constant CHIP_ID_R5F104MG. */
    public final static String CHIP_ID_R5F104MG = "R5F104MG";

    /** The Constant CHIP_ID_R5F104PG. */
    public final static String CHIP_ID_R5F104PG = "R5F104PG";

    /** The Constant CHIP_ID_R5F104EH. */
    public final static String CHIP_ID_R5F104EH = "R5F104EH";

    /** The Constant CHIP_ID_R5F104FH. */
    public final static String CHIP_ID_R5F104FH = "R5F104FH";

    /** The Constant CHIP_ID_R5F104GH. */
    public final static String CHIP_ID_R5F104GH = "R5F104GH";

    /** The Constant CHIP_ID_R5F104JH. */
    public final static String CHIP_ID_R5F104JH = "R5F104JH";

    /** The Constant CHIP_ID_R5F104LH. */
    public final static String CHIP_ID_R5F104LH = "R5F104LH";

    /** The Constant CHIP_ID_R5F104MH. */
    public final static String CHIP_ID_R5F104MH = "R5F104MH";

    /** The Constant CHIP_ID_R5F104PH. */
    public final static String CHIP_ID_R5F104PH = "R5F104PH";

    /** The Constant CHIP_ID_R5F104FJ. */
    public final static String CHIP_ID_R5F104FJ = "R5F104FJ";

    /** The Constant CHIP_ID_R5F104GJ. */
    public final static String CHIP_ID_R5F104GJ = "R5F104GJ";

    /** The Constant CHIP_ID_R5F104JJ. */
    public final static String CHIP_ID_R5F104JJ = "R5F104JJ";

    /** The Constant CHIP_ID_R5F104LJ. */
    public final static String CHIP_ID_R5F104LJ = "R5F104LJ";

    /** The Constant CHIP_ID_R5F104MJ. */
    public final static String CHIP_ID_R5F104MJ = "R5F104MJ";
    
    /** The Constant CHIP_ID_R5F104PJ. */
    public final static String CHIP_ID_R5F104PJ = "R5F104PJ";

    /**
     * Prevent instances of constants class
     */
    private G12G13G14Constants() {
        // Prevent instances of constants class
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }
}
