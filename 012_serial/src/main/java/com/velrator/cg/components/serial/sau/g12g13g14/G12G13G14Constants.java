package com.velrator.cg.components.serial.sau.g12g13g14;

import java.util.List;

/**
 * The Class G12G13G14Constants.
 */
public class G12G13G14Constants {

    /**
     * STR_NONE_DATA_FLASH_CHIPS
     */
    public static final String STR_NONE_DATA_FLASH_CHIPS = "R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366";

    /** The list of baud rates. */
    public static final List<Integer> BAUD_LIST_PER_LIST = List.of(9600, 19200, 31250, 38400, 76800, 153600, 312500);
}
