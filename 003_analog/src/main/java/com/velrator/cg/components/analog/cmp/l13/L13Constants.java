/*
 * Holds string constants for the L13 comparator. They are the binding id and the text of C macro
 * names, grouped per channel (COMP0, COMP1) for mode, reference voltage, filter, edge and output
 * settings. The values are kept as names, not numbers.
 */
package com.velrator.cg.components.analog.cmp.l13;

public class L13Constants {
	/**
	 * L13Cmp.getBindingId returns this, so changing it changes the binding the comparator reports.
	 */
	public static final String BINDING_L13 = "com.velrator.cg.components.rl78.cmp.l13";
	
	/**
	 * Each setting has one constant per choice, for example normal versus windows mode for COMP0
	 * here, and the same pattern then repeats for COMP1.
	 */
	public static final String COMP0_MODE_NORMAL = "_00_COMP0_MODE_NORMAL"; 
	public static final String COMP0_MODE_WINDOWS = "_02_COMP0_MODE_WINDOWS"; 
	public static final String COMP0_REF_VOLTAGE_IVREF0 = "_00_COMP0_REF_VOLTAGE_IVREF0"; 
	public static final String COMP0_REF_VOLTAGE_BGRVREF = "_04_COMP0_REF_VOLTAGE_BGRVREF"; 
	public static final String COMP1_MODE_NORMAL = "_00_COMP1_MODE_NORMAL"; 
	public static final String COMP1_MODE_WINDOWS = "_20_COMP1_MODE_WINDOWS"; 
	public static final String COMP1_REF_VOLTAGE_IVREF1 = "_00_COMP1_REF_VOLTAGE_IVREF1"; 
	public static final String COMP1_REF_VOLTAGE_BGRVREF = "_40_COMP1_REF_VOLTAGE_BGRVREF"; 
	/**
	 * COMP0 and COMP1 each get three filter choices, two edge directions, and one-edge versus
	 * both-edges detection.
	 */
	public static final String COMP0_FILTER_FCLK = "_01_COMP0_FILTER_FCLK"; 
	public static final String COMP0_FILTER_FCLK_8 = "_02_COMP0_FILTER_FCLK_8"; 
	public static final String COMP0_FILTER_FCLK_32 = "_03_COMP0_FILTER_FCLK_32"; 
	public static final String COMP0_RISING_INTERRUPT = "_00_COMP0_RISING_INTERRUPT"; 
	public static final String COMP0_FALLING_INTERRUPT = "_04_COMP0_FALLING_INTERRUPT"; 
	public static final String COMP0_EDGE_DETECTED = "_00_COMP1_ONE_EDGE_INTERRUPT"; 
	public static final String COMP0_ONE_EDGE_INTERRUPT = "_00_COMP0_ONE_EDGE_INTERRUPT"; 
	public static final String COMP0_BOTH_EDGES_INTERRUPT = "_08_COMP0_BOTH_EDGES_INTERRUPT"; 
	public static final String COMP1_FILTER_FCLK = "_10_COMP1_FILTER_FCLK"; 
	public static final String COMP1_FILTER_FCLK_8 = "_20_COMP1_FILTER_FCLK_8"; 
	public static final String COMP1_FILTER_FCLK_32 = "_30_COMP1_FILTER_FCLK_32"; 
	public static final String COMP1_RISING_INTERRUPT = "_00_COMP1_RISING_INTERRUPT"; 
	public static final String COMP1_FALLING_INTERRUPT = "_40_COMP1_FALLING_INTERRUPT"; 
	public static final String COMP1_ONE_EDGE_INTERRUPT = "_00_COMP1_ONE_EDGE_INTERRUPT"; 
	public static final String COMP1_BOTH_EDGES_INTERRUPT = "_80_COMP1_BOTH_EDGES_INTERRUPT"; 
	/**
	 * These are the output constants for each channel: interrupt enable, VC0OUT or VC1OUT enable,
	 * and normal versus inverted output.
	 */
	public static final String COMP0_INTERRPUT_ENABLE = "_01_COMP0_INTERRPUT_ENABLE"; 
	public static final String COMP0_VC0OUT_ENABLE = "_02_COMP0_VC0OUT_ENABLE"; 
	public static final String COMP0_VC0OUT_NORMAL = "_00_COMP0_VC0OUT_NORMAL"; 
	public static final String COMP0_VC0OUT_INVERTED  = "_04_COMP0_VC0OUT_INVERTED"; 
	public static final String COMP1_INTERRPUT_ENABLE = "_10_COMP1_INTERRPUT_ENABLE"; 
	public static final String COMP1_VC1OUT_ENABLE = "_20_COMP1_VC1OUT_ENABLE"; 
	public static final String COMP1_VC1OUT_NORMAL = "_00_COMP1_VC1OUT_NORMAL"; 
	public static final String COMP1_VC1OUT_INVERTED = "_40_COMP1_VC1OUT_INVERTED"; 

	/**
	 * The constructor is private and throws, so the class cannot be instantiated even through
	 * reflection; only its static fields are used.
	 */
	private L13Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
