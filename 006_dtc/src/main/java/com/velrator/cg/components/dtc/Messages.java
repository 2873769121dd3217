/*
 * Holds the localized UI texts of this component as public static String fields that Eclipse NLS
 * fills in. When the class is first loaded, its static initializer binds each field to the key
 * with the same name in the messages properties bundle. A field's name is therefore its lookup
 * key, and renaming one side without the other breaks that text. The fields cover the control data
 * entries, the activation source choices, the transfer mode, data size, repeat area and address
 * settings, and the address error texts.
 */
package com.velrator.cg.components.dtc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS treats this as a base name on the classpath, so messages.properties sits in this package
	 * and locale variants of that file are picked by suffix.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.dtc.messages";

	/**
	 * No instances are made; the only access is to the static fields, which NLS assigns by
	 * reflection.
	 */
	private Messages() {
	}

	public static String lengthUnit;

    public static String dtcSetting;

    public static String tabName;

    public static String dtcBaseAddress;

    /**
     * controlData0 through controlData23 make 24 keys, the same 24 names that the G14 in-use
     * calculator registers with "Disable".
     */
    public static String controlData0;

    public static String chainTransfer;

    public static String activationSource;

    public static String controlData1;

    public static String controlData2;

    public static String controlData3;

    public static String controlData4;

    public static String controlData5;

    public static String controlData6;

    public static String controlData7;

    public static String controlData8;

    public static String controlData9;

    public static String controlData10;

    public static String controlData11;

    public static String controlData12;

    public static String controlData13;

    public static String controlData14;

    public static String controlData15;

    public static String controlData16;

    public static String controlData17;

    public static String controlData18;

    public static String controlData19;

    public static String controlData20;

    public static String controlData21;

    public static String controlData22;

    public static String controlData23;

    public static String transferModeSetting;

    public static String normalMode;

    public static String repeatMode;

    public static String transferDataSizeSetting;

    public static String eightBit;

    public static String sixteenBit;

    public static String repeatModeInterruptSetting;

    public static String disable;

    public static String enable;

    public static String repeatAreaSetting;

    public static String transferDestination;

    public static String transferSource;

    public static String transferAddressAndCountSetting;

    public static String sourceAddress;
    
    public static String sourceAddressCombo;

    public static String destinationAddress;
    
    public static String destinationAddressCombo;

    public static String count;

    public static String blockSize;

    /**
     * sourceList0 through sourceList38 are 39 activation source labels, and sourceList10A,
     * sourceList13A and sourceList14A are added further down as extra variants.
     */
    public static String sourceList0;

    public static String sourceList1;

    public static String sourceList2;

    public static String sourceList3;

    public static String sourceList4;

    public static String sourceList5;

    public static String sourceList6;

    public static String sourceList7;

    public static String sourceList8;

    public static String sourceList9;

    public static String sourceList10;

    public static String sourceList11;

    public static String sourceList12;

    public static String sourceList13;

    public static String sourceList14;

    public static String sourceList15;

    public static String sourceList16;

    public static String sourceList17;

    public static String sourceList18;

    public static String sourceList19;

    public static String sourceList20;

    public static String sourceList21;

    public static String sourceList22;

    public static String sourceList23;

    public static String sourceList24;

    public static String sourceList25;

    public static String sourceList26;

    public static String sourceList27;

	public static String sourceList28;

	public static String sourceList29;

	public static String sourceList30;

	public static String sourceList31;

	public static String sourceList32;

	public static String sourceList33;

	public static String sourceList34;

	public static String sourceList35;

	public static String sourceList36;

	public static String sourceList37;

    public static String sourceList38;

	public static String messageAddress;

	public static String sourceList10A;

	public static String sourceList13A;

	public static String sourceList14A;

	/**
	 * Error texts for address checks, next to the source, destination and start errors below.
	 */
	public static String errorAddress;

	public static String errorAddressEnd;

	public static String sourceError;

	public static String destinationError;

	public static String startError;

	
    static {
        // The initializer runs before any field of the class can be read, so callers always see
        // values already bound.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
