/*
 * Holds the binding id strings for the TMRD timer and its seven sub-functions. G14TMRD reads its
 * id from here, but each function class returns a matching literal instead, so the constant and
 * its literal must stay equal.
 */
package com.velrator.cg.components.timer.tmrd.g14;

public class G14Constants
{
	public static final String G14_TMRD_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14";
    public static final String G14_TMRD_PWM3OUTPUTS_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm3outputs";
    public static final String G14_TMRD_INPUTCAPTURE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.inputcapture";
    public static final String G14_TMRD_OUTPUTCOMPARE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.outputcompare";
    public static final String G14_TMRD_PWM6OUTPUTS_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm6outputs";
    public static final String G14_TMRD_RESETSYN_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.resetsyn";
    public static final String G14_TMRD_COMPLEMENTARY_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.complementary";
    public static final String G14_TMRD_PWM3_BINDING_ID = "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm3";

	
    /**
     * Private and throwing, so the class cannot be instantiated; even a reflective call fails with
     * this error.
     */
    private G14Constants() {
        throw new IllegalAccessError("Utility class");
    }
}
