/*
 * Holds the string keys shared by the watchdog timer code: option ids looked up through the option
 * source, item ids within those options, and input socket names. The panel binds widgets by these
 * keys, and the deserializer and calculators read options by them. A key changed here must still
 * match the ids the option definitions use.
 */
package com.velrator.cg.components.wdt.ip1;

public class IP1Constants {

    /**
     * Throws instead of returning, so even reflective construction fails; every member is a static
     * constant.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String WDT_STRING = "WDT";
    public static final String WDT_STRINGID = "com.velrator.cg.components.rl78.wdt.ip1";

    public static final String OPTION_WATCHDOG_TIMER_OPERATION_SETTING = "watchdogTimerOperationSetting";
    public static final String BUTTON_UNUSED = "unused";
    public static final String BUTTON_USED = "used";

    public static final String OPTION_OPERATION_IN_MODE_SETTING = "operationInModeSetting";
    public static final String BUTTON_ENABLED = "enabled";
    public static final String BUTTON_STOPPED = "stopped";

    public static final String COMBO_OVERFLOW_TIME_SETTING = "overflowTime";

    public static final String COMBO_WINDOW_OPEN_PERIOD_SETTING = "windowOpenPeriod";

    public static final String CHECK_ENABLE_INTERVAL_INTERRUPT_SETTING = "enableIntervalInterrupt";
    public static final String CHECK_CHECKED = "check";

    public static final String COMBO_PRIORITY_COMBO = "priority";

    public static final String SOCKET_FCLK = "fCLK";
    public static final String SOCKET_FIL = "fIL";

    /**
     * Item id that the deserializer selects on its option whenever the operation-in-mode option
     * has its stopped item selected.
     */
    public static final String ITEM_HUNDRED = "windowhundred";

}
