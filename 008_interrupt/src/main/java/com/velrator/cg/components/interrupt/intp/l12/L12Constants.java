/*
 * Gives the binding and setting ids for this device family and, for each package pin count, the
 * interrupt channel numbers that L12INTP may add. Each larger package lists a superset of the
 * channels of a smaller one.
 */
package com.velrator.cg.components.interrupt.intp.l12;

public final class L12Constants
{
	public final static String BINDINGIDINTP                           = "com.velrator.cg.components.rl78.intp.L12";
	public final static String BINDINGIDINTPN                          = "com.velrator.cg.components.rl78.intpn.L12";
	public final static String IP1INTPNL12 = "com.velrator.cg.components.rl78.intpn.ip1.L12";
	
	protected final static String[] PIN_64_ALL_INTERRUPTCHANNEL = {"0", "1", "2", "3", "4", "5", "6", "7"};
	protected final static String[] PIN_48_52_PIN_INTERRUPTCHANNEL = {"0", "1", "2", "3", "4", "5"};
	protected final static String[] PIN_44_PIN_INTERRUPTCHANNEL = {"0", "1", "2", "3", "4"};
	protected final static String[] PIN_32_PIN_INTERRUPTCHANNEL = {"0", "1", "2"};

	private L12Constants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	
}
