/*
 * String keys shared by the RL78 property classes: the property names they store, and the element
 * types and attribute names used to find values in the XML defaults files.
 */
package com.velrator.cg.devices.rl78.platform;

public class RL78Constants {
	
	private RL78Constants(){}
	
	/**
	 * Package keys, set by the per-package constructors.
	 */
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
    /**
     * Keys for chip values; the init methods of both base classes fill all of them except GTrace.
     */
    public static final String PROPERTY_GIVALUE = "GIValue";
    public static final String PROPERTY_GO = "GO";
    public static final String PROPERTY_GOVALUE = "GOValue";
    public static final String PROPERTY_ROMENDADDRESS = "ROMEndAddress";
    public static final String PROPERTY_GOSTART = "GOStart";
    public static final String PROPERTY_GB = "GB";
    public static final String PROPERTY_GBVALUE = "GBValue";
    public static final String PROPERTY_GTRACE = "GTrace";
    public static final String PROPERTY_RAMSTARTADDRESS = "RAMStartAddress";
    
    /**
     * Element types and attribute names searched in the defaults file; each value is read from the
     * Text attribute of the chosen child.
     */
    public static final String MEMENTO_TYPE_SECURITY_ID = "SecurityId";
    public static final String MEMENTO_ATT_NAME = "Name";
    public static final String MEMENTO_ATT_TEXT = "Text";
    
	public static final String MEMENTO_TYPE_OPTION_BYTES = "OnChipDebugOptionBytes";
	public static final String MEMENTO_TYPE_OPTION_BYTES_VALUE = "OnChipDebugOptionBytesValue";
	
	public static final String MEMENTO_TYPE_ROM_END_ADDRESS = "ROMEndAddress";
	/**
	 * This attribute is compared with the platform id for chip-dependent values.
	 */
	public static final String MEMENTO_ATT_CHIP = "Chip";
	
	public static final String MEMENTO_TYPE_FIXED = "Fixed";
    public static final String MEMENTO_TYPE_OPTION_BYTES_START_ADDRESS = "StartAddressOfOnChipDebugOptionBytes";
    
	public static final String MEMENTO_TYPE_USER_OPTION_BYTES = "UserOptionBytes";	
	public static final String MEMENTO_TYPE_USER_TOPTION_BYTES_VALUE = "UserOptionBytesValue";
	
	public static final String MEMENTO_TYPE_RAM_START_ADDRESS = "RAMStartAddress";
	public static final String MEMENTO_TYPE_DEBUG_TRACE = "OnChipDebugTrace";
}
