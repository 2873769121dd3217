/*
 * Static lookup tables of eight integers each, read by index 0 to 7; an index outside that range
 * throws IndexOutOfBoundsException. The three time tables repeat the divisors of the 1216, 1088
 * and 960 groups of ConversionTimeLevel, in the same order.
 */
package com.velrator.cg.components.analog.ad.ip1.entity;

import java.util.Arrays;
import java.util.List;

public class ConvertTime {

    /**
     * Throws even when reached by reflection, so the class is used only through its static
     * methods.
     */
    private ConvertTime() {
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

    private static final List<Integer> TIME10BIT1 = Arrays.asList(new Integer[] {1216, 608, 304, 152, 114, 95, 76, 38});
    private static final List<Integer> TIME10OR8BIT = Arrays.asList(new Integer[] {1088, 544, 272, 136, 102, 85, 68, 34});
    private static final List<Integer> TIME108BIT = Arrays.asList(new Integer[] {960, 480, 240, 120, 90, 75, 60, 30});
    private static final List<Integer> STANDARDWAIT = Arrays.asList(new Integer[] {512, 256, 128, 64, 48, 40, 32, 16});
    private static final List<Integer> LOWVOLTAGEWAIT = Arrays.asList(new Integer[] {128, 64, 32, 16, 12, 10, 8, 4});


    public static int getTime10Bit1(int index) {
        return TIME10BIT1.get(index);
    }

    /**
     * Reads the same table as getTime8Bit1.
     */
    public static int getTime10Bit2(int index) {
        return TIME10OR8BIT.get(index);
    }

    public static int getTime8Bit1(int index) {
        return TIME10OR8BIT.get(index);
    }

    public static int getTime8Bit2(int index) {
        return TIME108BIT.get(index);
    }

    public static int getStandardWait(int index) {
        return STANDARDWAIT.get(index);
    }

    public static int getLowVoltageWait(int index) {
        return LOWVOLTAGEWAIT.get(index);
    }
}
