/*
 * Lists the timer count sources, each with the key text that identifies it inside option strings.
 */
package com.velrator.cg.components.timer.tmrj.ip1.entity;

public enum CountSource {
    AUTO("auto"),
    FCLK1("fclk1"),
    FCLK2("fclk2"),
    FCLK8("fclk8"),
    FCLK32("fclk32"),
    FSUB("fsub"),
    FIL("fil"),
    ELC("elc");

    private String key;

    private CountSource(String key) {
        this.key = key;
    }

    /**
     * Returns the first constant, in declaration order, whose key occurs anywhere in the argument;
     * for example, "src_fclk8" gives FCLK8. Returns null when no key matches.
     */
    public static CountSource getSource(String key) {
        for (CountSource source : CountSource.values()) {
            if (key.contains(source.key)) {
                return source;
            }
        }
        return null;
    }
}
