/*
 * Holds the localized UI strings for the UART, CSI and IIC serial settings pages and the IIC
 * problem messages. The static block calls NLS.initializeMessages, which fills each public static
 * String field from the properties bundle named in BUNDLE_NAME by matching keys to field names. A
 * field renamed without its key therefore does not get its bundle text. Callers read the fields
 * directly and format them with NLS.bind, as IICProblemChecker does with iic_nchcheck.
 */
package com.velrator.cg.components.serial.sau.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
    /**
     * Base name of the properties bundle; NLS resolves locale-specific variants of it from this
     * name.
     */
    private static final String BUNDLE_NAME = "com.velrator.cg.components.serial.sau.ip1.messages"; //$NON-NLS-1$
    public static String lengthUnit;
    /* ==============UART COMPONENT ==================*/

    // Tab Item
    public static String uart_receiveTabItem;

    public static String uart_transTabItem;

    public static String sau_channelTabItem;

    //Group
    public static String sau_grpChannel;

    //UART reception
    public static String uart_grpDataLength_R;

    public static String uart_grpDirection_R;

    public static String uart_grpParity_R;

    public static String uart_grpStopLength_R;

    public static String uart_lblLength;

    public static String uart_grpDataLevel_R;

    public static String uart_grpClock_R;

    public static String uart_lblBaudErr_R;

    public static String uart_grpInterrupt_R;

    public static String uart_grpCallback_R;

    //UART transmission
    public static String uart_grpTransfer_T;

    public static String uart_grpDataLength_T;

    public static String uart_grpDirection_T;

    public static String uart_grpParity_T;

    public static String uart_grpStopLength_T;

    public static String uart_grpDataLevel_T;

    public static String uart_grpClock_T;

    public static String uart_grpInterrupt_T;

    public static String uart_grpCallback_T;

    public static String uart_lblBaudrate_T;

    public static String uart_lblBaudErr_T;

    /* ==============CSI COMPONENT ==================*/

    //group
    public static String csi_grpTransfer;

    public static String csi_grpDataLength;

    public static String csi_grbSSI00pin;

    public static String csi_grpTiming;

    public static String csi_grpClock;

    public static String csi_grpInterrupt;

    public static String csi_grpCallback;

    //Radio button
    public static String csi_rdoSingle;

    //label execpt radio button
    public static String csi_label14;

    public static String csi_lblBaudErr;

    public static String uart_errRange;

    public static String csi_sipInputTiming;

    public static String iic_transferRateSetting;

    public static String iic_transferRate;

    public static String iic_bps;

    public static String iic_actualValue;

    public static String iic_interruptSetting;

    public static String iic_callbackFunctionSetting;

    public static String iic_masterTransmissionEnd;

    public static String iic_masterReceptionEnd;

    public static String iic_masterEerror;

    /**
     * Formatted with five arguments in IICProblemChecker, in order: function id, iic_serial,
     * "N-ch", port name and iic_port.
     */
    public static String iic_nchcheck;

    public static String iic_serial;

    public static String iic_port;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Private, so the class is never instantiated and only serves as a holder of its static
     * fields.
     */
    private MessagesIP1() {
    }

}
