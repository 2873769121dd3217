/*
 * Static lookups on a device id string. Data flash is judged by prefix alone, while the RAM guard,
 * SFR guard and RAM trace checks test exact membership in two fixed lists built by splitting
 * comma-joined strings.
 */
package com.velrator.cg.components.cgc.system.g12g13g14;

import java.util.Arrays;
import java.util.List;

public class G12G13G14SystemUtility {
    /**
     * 没有data flash的R5F103芯片
     */
    private static final List<String> noneDataFlashChips =
            Arrays.asList(
                    ("R5F103AA,R5F1036A,R5F1037A," + "R5F103A9,"
                            + "R5F10369,R5F10379," + "R5F103A8,"
                            + "R5F10368,R5F10378,"
                            + "R5F103A7,R5F10367,R5F10377,R5F10366").split(","));

    private static final List<String> hasRAMTracedChips =
            Arrays.asList(
                    ("R5F104FJ,R5F104GJ,R5F104JJ,R5F104LJ,R5F104MJ,R5F104PJ,"
                            + "R5F104GL,R5F104JL,R5F104LL,R5F104ML,R5F104PL").split(","));

    public static boolean hasDataFlash(String deviceId) {
        // Any id starting with R5F103 or R5F101 gives false, even one that is not in
        // noneDataFlashChips.
        return !deviceId.startsWith("R5F103") && !deviceId.startsWith("R5F101");
    }

    public static boolean hasRamGuard(String deviceId) {
        // Unlisted ids, including unknown ones, give true; hasSFRGuard reads the same list, so
        // both methods always agree.
        return !noneDataFlashChips.contains(deviceId);
    }

    public static boolean hasSFRGuard(String deviceId) {
        return !noneDataFlashChips.contains(deviceId);
    }

    public static boolean hasRAMTracedChips(String deviceId) {
        return hasRAMTracedChips.contains(deviceId);
    }
}
