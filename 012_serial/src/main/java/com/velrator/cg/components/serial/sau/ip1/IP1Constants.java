package com.velrator.cg.components.serial.sau.ip1;

/**
 * Class of IP constants definition.
 */
public class IP1Constants {

    /**
     * The setting ID of SAU module.
     */
    public static final String SAU_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1";

    /*
     * static string of option & channel.
     */
    /**
     * Constant for OPT channel 0.
     */
    public static final String OPT_CHANNEL0 = "channel0";

    /**
     * Constant for OPT channel 1.
     */
    public static final String OPT_CHANNEL1 = "channel1";

    /**
     * Constant for OPT channel 2.
     */
    public static final String OPT_CHANNEL2 = "channel2";

    /**
     * Constant for OPT channel 3.
     */
    public static final String OPT_CHANNEL3 = "channel3";

    /*
     * static string for channel cmb box.
     */
    /**
     * Item in channel combo box. (UART)
     */
    public static final String ITEM_UART = "uart";

    /**
     * Item in channel combo box. (CSI)
     */
    public static final String ITEM_CSI = "csi";

    /**
     * Item in channel combo box. (IIC)
     */
    public static final String ITEM_IIC = "iic";

    /**
     * Item in channel combo box. (Unused)
     */
    public static final String ITEM_UNUSED = "unused";

    /**
     * Item in channel combo box. (Enable)
     */
    public static final String ITEM_ENABLE = "enable";

    /**
     * Item in channel combo box. (Disable)
     */
    public static final String ITEM_DISABLE = "disable";

    /*
     * static string for UART reception.
     */
    /**
     * Option in reception. data length.
     */
    public static final String OPTION_DATA_LENGTH_R_OPT = "dataLength_R";

    /**
     * Item in reception. data length. (7 bits)
     */
    public static final String ITEM_RDO_DATA_7_R = "rdoData_7_R";

    /**
     * Item in reception. data length. (8 bits)
     */
    public static final String ITEM_RDO_DATA_8_R = "rdoData_8_R";

    /**
     * Item in reception. data length. (9 bits)
     */
    public static final String ITEM_RDO_DATA_9_R = "rdoData_9_R";

    /**
     * Option in reception. direction.
     */
    public static final String OPTION_DIRECTION_R_OPT = "direction_R";

    /**
     * Item in reception. direction. (LSB)
     */
    public static final String ITEM_RDO_LSB_R = "rdoLSB_R";

    /**
     * Item in reception. direction. (MSB)
     */
    public static final String ITEM_RDO_MSB_R = "rdoMSB_R";

    /**
     * Option in reception. parity.
     */
    public static final String OPTION_PARITY_R_OPT = "parity_R";

    /**
     * Item in reception. parity. (None)
     */
    public static final String ITEM_RDO_PARITY_NONE_R = "rdoParityNone_R";

    /**
     * Item in reception. parity. (Zero)
     */
    public static final String ITEM_RDO_PARITY_ZERO_R = "rdoParityZero_R";

    /**
     * Item in reception. parity. (ODD)
     */
    public static final String ITEM_RDO_PARITY_ODD_R = "parityOdd_R";

    /**
     * Item in reception. parity. (EVEN)
     */
    public static final String ITEM_RDOPARITY_EVEN_R = "parityEven_R";

    /**
     * Option in reception. data level.
     */
    public static final String OPTION_DATALEVEL_R_OPT = "dataLevel_R";

    /**
     * Item in reception. data level. (Normal)
     */
    public static final String ITEM_RDO_NORMAL_R = "rdoNormal_R";

    /**
     * Item in reception. data level. (Reverse)
     */
    public static final String ITEM_RDO_REVERSE_R = "rdoReverse_R";

    /**
     * Option in reception. baudrate.
     */
    public static final String OPTION_BAUDRATE_R_OPT = "cmbBaudrate_R";

    /**
     * Option in reception. reception combo box.
     */
    public static final String OPTION_CMB_RECEPTION_R_OPT = "cmbReception_R";

    /**
     * Option in reception. check reception error interrupt.
     */
    public static final String OPTION_CHK_RECEPTION_ERR_R_OPT = "chkReceptionErr_R";

    /**
     * Option in reception. select the interrupt level detail in reception.
     */
    public static final String OPTION_CMB_RECEPTION_ERR_R_OPT = "cmbReceptionErr_R";

    /**
     * Option in reception. Check reception end intterupt.
     */
    public static final String OPTION_CHK_REV_END_R_OPT  = "chkRevEnd_R";

    /**
     * Option in reception. check reception error.
     */
    public static final String OPTION_CHK_REV_ERROR_R_OPT = "chkRevError_R";

    /*
     * static string for UART transmission.
     */
    /**
     * Option in transfer.
     */
    public static final String OPTION_TRANSFER_T_OPT = "transfer_T";


    /**
     * Item in transfer. Single
     */
    public static final String ITEM_RDO_SINGLE_T_OPT = "rdoSingle_T";


    /**
     * Item in transfer. Automatic
     */
    public static final String ITEM_RDO_AUTOMATIC_T_OPT = "rdoAutomatic_T";

    /**
     * Option in transfer. data length.
     */
    public static final String OPTION_DATA_LENGTH_T_OPT = "dataLength_T";

    /**
     * Item in transfer. data length. (7 bits)
     */
    public static final String ITEM_RDO_DATA_7_T_OPT = "rdoData_7_T";

    /**
     * Item in transfer. data length. (8 bits)
     */
    public static final String ITEM_RDO_DATA_8_T_OPT = "rdoData_8_T";

    /**
     * Item in transfer. data length. (9 bits)
     */
    public static final String ITEM_RDO_DATA9_T_OPT = "rdoData_9_T";

    /**
     * Option in transfer. direction.
     */
    public static final String OPTION_DIRECTION_T = "direction_T";

    /**
     * Item in transfer. direction. (LSB)
     */
    public static final String ITEM_RDO_LSB_T_OPT = "rdoLSB_T";

    /**
     * Item in transfer. direction. (MSB)
     */
    public static final String ITEM_RDO_MSB_T_OPT = "rdoMSB_T";

    /**
     * Option in transfer. parity.
     */
    public static final String OPTION_PARITY_T = "parity_T";

    /**
     * Item in transfer. parity. (None)
     */
    public static final String ITEM_RDO_PARITY_NONE_T_OPT = "rdoParityNone_T";

    /**
     * Item in transfer. parity. (Zero)
     */
    public static final String ITEM_RDO_PARITY_ZERO_T_OPT = "rdoParityZero_T";

    /**
     * Item in transfer. parity. (Odd)
     */
    public static final String ITEM_RDO_PARITY_ODD_T_OPT = "rdoParityOdd_T";

    /**
     * Item in transfer. parity. (Even)
     */
    public static final String ITEM_RDO_PARITY_EVEN_T_OPT = "rdoParityEven_T";

    /**
     * Option in transfer. stop length.
     */
    public static final String OPTION_STOP_LENGTH_T = "stopLength_T";

    /**
     * Item in transfer. stop length. (1 bit)
     */
    public static final String ITEM_RDO_STOP_LENGTH1_T_OPT = "rdoStopLength_1_T";

    /**
     * Item in transfer. stop length. (2 bits)
     */
    public static final String ITEM_RDO_STOP_LENGTH2_T_OPT = "rdoStopLength_2_T";

    /**
     * Option in transfer. data level.
     */
    public static final String OPTION_DATA_LEVEL_T = "dataLevel_T";

    /**
     * Item in transfer. data level. (Normal)
     */
    public static final String ITEM_RDO_NORMAL_T_OPT = "rdoNormal_T";

    /**
     * Item in transfer. data level. (Reverse)
     */
    public static final String ITEM_RDO_REVERSE_T_OPT = "rdoReverse_T";

    /**
     * Option in transfer. baudrate.
     */
    public static final String OPTION_CMB_BAUDRATE_T = "cmbBaudrate_T";

    /**
     * Option in transfer. transmit combo box.
     */
    public static final String OPTION_CMB_TRANSMIT_T = "cmbTransmit_T";

    /**
     * Option in transfer. check transmission end or transfer end interrupt.
     */
    public static final String OPTION_CHK_TRAN_END_T = "chkTranEnd_T";


    /*
     * static string for CSI transfer.
     */
    public static final String OPTION_TRANSFER = "transfer";
    /**
     * CSI transfer items. Unlike the UART ones, these ids carry no _T suffix.
     */
    public static final String ITEM_RDO_SINGLE_OPT = "rdoSingle";
    public static final String ITEM_RDO_AUTOMATIC_OPT = "rdoAutomatic";
    /**
     * CSI data length has only 7 and 8 bit items, with no 9 bit item as in UART.
     */
    public static final String OPTION_DATA_LENGTH = "dataLength";
    public static final String ITEM_RDO_DATA7_OPT = "rdoData_7";
    public static final String ITEM_RDO_DATA8_OPT = "rdoData_8";
    /**
     * CSI direction option with LSB and MSB items.
     */
    public static final String OPTION_DIRECTION = "direction";
    public static final String ITEM_RDO_LSB_OPT = "rdoLSB";
    public static final String ITEM_RDO_MSB_OPT = "rdoMSB";

    /*
     * static string for SSI00 pin.
     */
    public static final String OPTION_SSI00PIN = "SSI00pin";
    /**
     * The two items of OPTION_SSI00PIN. The ids differ only in Used and Unused.
     */
    public static final String ITEM_RDO_SSI00_USED_OPT ="rdoSSI00Used";
    public static final String ITEM_RDO_SSI00_UNUSED_OPT="rdoSSI00Unused";


    /*
     * static string for CSI emission & reception timing.
     */
    public static final String OPTION_TIMING = "timing";
    /**
     * The four items of OPTION_TIMING, numbered 1 to 4.
     */
    public static final String ITEM_RDO_TIMING1_OPT= "rdoTiming1";
    public static final String ITEM_RDO_TIMING2_OPT= "rdoTiming2";
    public static final String ITEM_RDO_TIMING3_OPT= "rdoTiming3";
    public static final String ITEM_RDO_TIMING4_OPT= "rdoTiming4";

    /*
     * static string for CSI clock setting.
     */
    public static final String OPTION_CMB_CLOCK = "cmbClock";
    /**
     * Item id for the master selection in OPTION_CMB_CLOCK.
     */
    public static final String ITEM_CSI_CMB_MASTER = "master";


    /*
     * static string for CSI Baudrate.
     */
    public static final String OPTION_CMB_BAUDRATE = "cmbBaudrate";

    /*
     * static string for transfer combo box.
     */
    public static final String OPTION_CMB_TRANSFER_PR  = "cmbTransferPR";

    /*
     * static string for CSI transfer end interrupt.
     */
    public static final String OPTION_CHK_TRAN_END = "chkTranEnd";

    /*
     * static string for CSI reception end interrupt.
     */
    public static final String OPTION_CHK_REV_END = "chkRevEnd";

    /*
     * static string for CSI reception error.
     */
    public static final String OPTION_CHK_REV_ERROR = "chkRevError";


    /*
     * static string for iic transfer setting.
     */
    public static final String OPTION_TRANSFETRATE = "transferRate";

    /*
     * static string for real value free input.
     */
    public static final String ITEM_VALUE  = "freeValue";


    /*
     * static string for interrupt setting
     */
    public static final String OPTION_TRANSFEEND = "transferEnd";
    /**
     * Interrupt option ids that belong with OPTION_TRANSFEEND. ITEM_CHECKED is the item id
     * declared with them.
     */
    public static final String OPTION_TRANSMISSION = "transmission";
    public static final String ITEM_CHECKED = "checked";
    public static final String OPTION_RECEPTION = "reception";
    public static final String OPTION_MASTERERROR = "mastererror";

    /*
     * static string for channel cmb detail.
     */
    public static final String CHANNEL_CMB_DETAIL = "cmbDetail";
    /**
     * This holds the same text as ITEM_FREE_VALUE, "FreeValue". ITEM_VALUE is "freeValue" with a
     * lowercase f, and string comparison is case-sensitive, so these do not match ITEM_VALUE.
     */
    public static final String  CMB_INPUT_ITEM = "FreeValue";
    /**
     * Detail items for reception only, transmission only, or both.
     */
    public static final String CHANNEL_CMB_DETAIL_RCV = "revFun";
    public static final String CHANNEL_CMB_DETAIL_TRAN = "tranFun";
    public static final String CHANNEL_CMB_DETAIL_BOTH = "bothFun";

    /**
     * A per-channel detail option id is the channel id followed by "cmbDetail", for example
     * "channel0cmbDetail". SAUAllocatableCGP3Deserializer builds the same id from the literal
     * "cmbDetail" and skips any option whose id contains it, so the suffix must stay the same in
     * both places.
     */
    public static final String CHANNEL0_CMB_DETAIL_ID = OPT_CHANNEL0 + CHANNEL_CMB_DETAIL;
    public static final String CHANNEL1_CMB_DETAIL_ID = OPT_CHANNEL1 + CHANNEL_CMB_DETAIL;
    public static final String CHANNEL2_CMB_DETAIL_ID = OPT_CHANNEL2 + CHANNEL_CMB_DETAIL;
    public static final String CHANNEL3_CMB_DETAIL_ID = OPT_CHANNEL3 + CHANNEL_CMB_DETAIL;

    /*
     * static string for input socket.
     */
    public static final String SOCKET_FCLK  = "fCLK";
    /**
     * Same value as SOCKET_FCLK, so both constants name one socket.
     */
    public static final String INPUTSOCKET_CLOCK  =  "fCLK";
    /**
     * Input socket names for the minimum VDD and the VDD value.
     */
    public static final String SOCKET_VDD_MIN  =  "VDD_MIN";
    public static final String SOCKET_VDD_VALUE  =  "VDDValue";


    /*
     * static string for free value.
     */
    public static final String ITEM_FREE_VALUE = "FreeValue";

    /*
     * static string for Sign.
     */
    public static final String PERCENT_SIGN = "%";

    /**
     * Priority levels as option values. level0 is the highest and level3 the lowest.
     */
    public static final String PRIORITY_HIGH = "level0";

    public static final String PRIORITY_LEVEL1 = "level1";

    public static final String PRIORITY_LEVEL2 = "level2";

    public static final String PRIORITY_LOW = "level3";




    public static final String CHANNEL_SELECTED_KEY = "channelSelected";

    public static final String POTENTIAL_CHANNELS_KEY = "potentialChannels";

}
