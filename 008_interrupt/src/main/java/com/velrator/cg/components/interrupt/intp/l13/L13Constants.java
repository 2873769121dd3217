package com.velrator.cg.components.interrupt.intp.l13;

/**
 * Ids and channel lists for the L13 INTP components; holds only static members.
 */
public final class L13Constants {

    /**
     * Private constructor, to prevent instantiation.
     */
    private L13Constants() {
        // Throwing here also stops reflective instantiation, not just ordinary calls.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }
    
    /** The id prefix. */
    public static final String INTPNL13 = "RL78L13_INTP/"; //$NON-NLS-1$
     
    /** The Constant BINDINGIDINTP. */
    public static final String BINDINGIDINTP = "com.velrator.cg.components.rl78.intp.L13"; //$NON-NLS-1$
    
    /** The Constant BINDINGIDINTPN. */
    public static final String BINDINGIDINTPN = "com.velrator.cg.components.rl78.intpn.L13"; //$NON-NLS-1$
    
    /** The Constant IP1INTPNL13. */
    public static final String IP1INTPNL13 = "com.velrator.cg.components.rl78.intpn.ip1.L13"; //$NON-NLS-1$
    
    /**
     *  The PIN_64_80_INTERRUPTCHANNEL
     *  Interrupt Channel for 64 to 80 pin package
     */
    protected static final String[] PIN_64_80_INTERRUPTCHANNEL =								
		new String[] {"0", "1", "2", "3", "4", "5", "6", "7" };	 //$NON-NLS-1$	 //$NON-NLS-2$	 //$NON-NLS-3$	 //$NON-NLS-4$	 //$NON-NLS-5$	 //$NON-NLS-6$	 //$NON-NLS-7$	 //$NON-NLS-8$
    
}
