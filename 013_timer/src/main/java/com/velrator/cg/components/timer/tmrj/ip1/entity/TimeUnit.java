/*
 * Time units paired with a per-second multiplier; COUNT carries 0 and marks raw counts rather than
 * time.
 */
package com.velrator.cg.components.timer.tmrj.ip1.entity;

public enum TimeUnit {
    COUNT("timerCount", 0),
    MS("timerMs", 1000),
    US("timerUs", 1000000),
    NS("timerNs", 1000000000);

    private String key;
    private int value;

    private TimeUnit(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Keys are matched by substring in declaration order, so "timerUs_value" gives 1000000. An
     * unknown key gives 0 here and null from getUnit.
     */
    public static int getValue(String key) {
        for (TimeUnit unit : TimeUnit.values()) {
            if (key.contains(unit.key)) {
                return unit.value;
            }
        }
        return 0;
    }

    public static TimeUnit getUnit(String key) {
        for (TimeUnit unit : TimeUnit.values()) {
            if (key.contains(unit.key)) {
                return unit;
            }
        }
        return null;
    }
}
