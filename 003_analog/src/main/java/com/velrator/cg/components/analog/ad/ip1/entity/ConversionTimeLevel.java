/*
 * Maps a conversion-time option key to the tag string used in generated code. Each constant pairs
 * a marker text such as "(864/fCLK)" with one of eight tag strings held in the nested Constant
 * class. getTag scans the constants in declaration order and returns the tag of the first one
 * whose marker occurs anywhere in the given key, falling back to DEFAULT's tag. Apart from
 * DEFAULT, the constants form seven groups of eight that share the same tag sequence, so many
 * markers map to each tag.
 */
package com.velrator.cg.components.analog.ad.ip1.entity;

public enum ConversionTimeLevel {
    /**
     * getTag checks this first, so any key containing "default" yields the 64 tag before any fCLK
     * marker is tried; it is also the fallback result.
     */
    DEFAULT("default", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    /**
     * Example group: 1728, 864, 432, 216, 162, 135, 108 and 54 map in turn to the 64, 32, 16, 8,
     * 6, 5, 4 and 2 tags; the other six groups follow the same pattern.
     */
    FCLK_1728("(1728/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_864("(864/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_432("(432/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_216("(216/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_162("(162/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_135("(135/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_108("(108/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_54("(54/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_1600("(1600/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_800("(800/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_400("(400/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_200("(200/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_150("(150/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_125("(125/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_100("(100/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_50("(50/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_1344("(1344/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_672("(672/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_336("(336/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_168("(168/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_126("(126/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_105("(105/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_84("(84/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_42("(42/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_1216("(1216/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_608("(608/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_304("(304/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_152("(152/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_114("(114/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_95("(95/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_76("(76/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_38("(38/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_1088("(1088/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_544("(544/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_272("(272/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_136("(136/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_102("(102/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_85("(85/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_68("(68/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_34("(34/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_1472("(1472/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_736("(736/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_368("(368/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_184("(184/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_138("(138/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_115("(115/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_92("(92/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_46("(46/fCLK)", Constant.CONVERSION_TIME_02), //$NON-NLS-1$
    FCLK_960("(960/fCLK)", Constant.CONVERSION_TIME_64), //$NON-NLS-1$
    FCLK_480("(480/fCLK)", Constant.CONVERSION_TIME_32), //$NON-NLS-1$
    FCLK_240("(240/fCLK)", Constant.CONVERSION_TIME_16), //$NON-NLS-1$
    FCLK_120("(120/fCLK)", Constant.CONVERSION_TIME_08), //$NON-NLS-1$
    FCLK_90("(90/fCLK)", Constant.CONVERSION_TIME_06), //$NON-NLS-1$
    FCLK_75("(75/fCLK)", Constant.CONVERSION_TIME_05), //$NON-NLS-1$
    FCLK_60("(60/fCLK)", Constant.CONVERSION_TIME_04), //$NON-NLS-1$
    FCLK_30("(30/fCLK)", Constant.CONVERSION_TIME_02); //$NON-NLS-1$

    /**
     * Marker text searched for in the option key; the parentheses keep, for example, "(54/fCLK)"
     * from matching inside "(154/fCLK)".
     */
    private String key;
    /**
     * Tag string returned for a matching key.
     */
    private String tag;
    
    /**
     * Tag strings shared by the constants; each is used once in every group, and the 64 tag also
     * by DEFAULT.
     */
    private class Constant {
        public static final String CONVERSION_TIME_64 = "_00_AD_CONVERSION_CLOCK_64";   //$NON-NLS-1$
        public static final String CONVERSION_TIME_32 = "_08_AD_CONVERSION_CLOCK_32";   //$NON-NLS-1$
        public static final String CONVERSION_TIME_16 = "_10_AD_CONVERSION_CLOCK_16";   //$NON-NLS-1$
        public static final String CONVERSION_TIME_08 = "_18_AD_CONVERSION_CLOCK_8";    //$NON-NLS-1$
        public static final String CONVERSION_TIME_06 = "_20_AD_CONVERSION_CLOCK_6";    //$NON-NLS-1$
        public static final String CONVERSION_TIME_05 = "_28_AD_CONVERSION_CLOCK_5";    //$NON-NLS-1$
        public static final String CONVERSION_TIME_04 = "_30_AD_CONVERSION_CLOCK_4";    //$NON-NLS-1$
        public static final String CONVERSION_TIME_02 = "_38_AD_CONVERSION_CLOCK_2";    //$NON-NLS-1$
    }
    ConversionTimeLevel(String key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    public static String getTag(String key) {
        for (ConversionTimeLevel level : ConversionTimeLevel.values()) {
            // Uses a substring match rather than equality, so the key may carry surrounding text;
            // a null key throws NullPointerException.
            if (key.contains(level.key)) {
                return level.tag;
            }
        }
        // Reached when no marker occurs in the key.
        return ConversionTimeLevel.DEFAULT.tag;
    }
}
