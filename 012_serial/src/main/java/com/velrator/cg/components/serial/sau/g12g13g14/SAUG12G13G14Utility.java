package com.velrator.cg.components.serial.sau.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The Class SAUG12G13G14Utility.
 */
public class SAUG12G13G14Utility {

    /** The Constant G14ROM96. */
    private static final String G14ROM96 = "R5F104AF,R5F104BF,R5F104CF,R5F104EF,R5F104FF,R5F104GF,R5F104HF,R5F104JF,R5F104LF,R5F104MF,R5F104NF,R5F104PF,R5F104AG,R5F104BG,R5F104CG,R5F104EG,R5F104FG,R5F104GG,R5F104HG,R5F104JG,R5F104LG,R5F104MG,R5F104NG,R5F104PG,R5F104EH,R5F104FH,R5F104GH,R5F104HH,R5F104JH,R5F104LH,R5F104MH,R5F104NH,R5F104PH,R5F104FJ,R5F104GJ,R5F104HJ,R5F104JJ,R5F104LJ,R5F104MJ,R5F104NJ,R5F104PJ,R5F104GK,R5F104GL,R5F104JK,R5F104JL,R5F104LK,R5F104LL,R5F104MK,R5F104ML,R5F104PK,R5F104PL";

    /** The Constant RL78G13. */
    private static final String RL78G13 = "RL78G13";

    /** The Constant NUM_0. */
    private static final String NUM_0 = "0";

    /** The Constant NUM_1. */
    private static final String NUM_1 = "1";

    /** The Constant NUM_2. */
    private static final String NUM_2 = "2";

    /**
     * Static helpers only; not instantiable.
     */
    private SAUG12G13G14Utility() {
    }

    /**
     * Checks if the selected device is support 9 data length or not.
     *
     * @param uart the uart
     * @return the boolean
     */
    public static final boolean isSupportDataLength9Bit(AbstractUART uart) {
        // Unit is the top channel level and channel is the level below it.
        String unit = uart.getChannel(ChannelLevel.LEVEL0);
        String channel = uart.getChannel(ChannelLevel.LEVEL1);

        String group = SAUUtility.getGroup(uart);
        boolean isG13 = group.equals(RL78G13);
        int pinCount = SAUUtility.getPincount(uart);

        String devId = SAUUtility.getDeviceId(uart);

        // By Java precedence && binds tighter than ||, so unit 0 channel 0 returns true on any
        // device, while unit 1 channel 2 also needs a G13 with 80, 100 or 128 pins or an id listed
        // in G14ROM96.
        if (unit.equals(NUM_0) && channel.equals(NUM_0)
                || (unit.equals(NUM_1) && channel.equals(NUM_2))
                        && ((isG13 && List.of(80, 100, 128).contains(pinCount)) || G14ROM96.contains(devId))) {
            return true;
        }

        return false;
    }

    /**
     * Double to string.
     *
     * @param doubleValue the double value
     * @param mode the mode
     * @param fractionDigits the fraction digits
     * @return the string
     */
    public static String doubleToString(double doubleValue, RoundingMode mode, int fractionDigits) {
        // English locale keeps "." as the decimal separator regardless of the host locale.
        NumberFormat formattor = NumberFormat.getInstance(Locale.ENGLISH);
        formattor.setRoundingMode(mode);
        // Only a maximum is set, so trailing zeros are dropped: 2.50 with 2 digits gives "2.5".
        formattor.setMaximumFractionDigits(fractionDigits);
        // Grouping is off, so 153600 formats as "153600", not "153,600".
        formattor.setGroupingUsed(false);
        return formattor.format(doubleValue);
    }

    /**
     * Log.
     *
     * @param n the n
     * @param base the base
     * @return the double
     */
    public static double log(double n, double base) {
        // Change of base: log(8, 2) gives 3.0; base 1 divides by zero and returns infinity or NaN.
        return Math.log(n) / Math.log(base);
    }
}
