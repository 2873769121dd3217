/*
 * Binding id strings for the timer allocatables. The mode and PFC ids add a suffix to the base id,
 * so changing the base changes all four.
 */
package com.velrator.cg.components.timer.tmkb.l13;

public class L13Constants
{
    final public static String L13_TMKB_BINDING = "com.velrator.cg.components.rl78.timer.tmkb.l13";

    final public static String L13_MODE1_BINDING = L13_TMKB_BINDING + ".mode1";

    final public static String L13_MODE2_BINDING = L13_TMKB_BINDING + ".mode2";

    final public static String L13_PFC_BINDING = L13_TMKB_BINDING + ".pfc";

    private L13Constants()
    {
        throw new IllegalAccessError( "Constants class can't be instantiated." );
    }
}
