package com.velrator.cg.components.dtc.l13;

/**
 * Constants for package: com.velrator.cg.components.dtc.l13
 * 
 */
public class L13Constants {

	/**
	 * Throwing here keeps reflection from creating an instance, since the private constructor
	 * alone would only block ordinary callers.
	 */
	private L13Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

    /** DMA Component Setting ***********************/
    /** IP2L13 component setting ID */
    public static final String DMA_IP2L13SETTING = "com.velrator.cg.components.rl78.dtc.ip2.L13";

    /** IP2L13 complete component setting ID */
    public static final String DMA_IP2L13BINDING = "com.velrator.cg.components.rl78.dtc.L13";

    /***********************************************/

    /** RL78-L13 group */
    public static final String DEVICE_GROUP_L13   = "RL78L13";

    /** IP instance name. Old-New address option. */
    public static final String OPTION_SYMBOLADDRESS  = "symbolAddress";

    /** IP register item name.Symbol item **/
    public static final String ITEM_SYMBOL           = "Symbol";

    /** IP register item name.Address item */
    public static final String ITEM_ADDRESS          = "Address";

    /** Descriptor name **/
    public static final String DMA                   = "DMA";

    /** RAM start address(New). */
    public static final String OPTION_RAM_ADDRESSNEW = "ramAddressNew";

    /** IP register item name.RAM Start address(New). */
    public static final String ITEM_RAM_ADDRESSNEW   = "ramAddressNew";
}
