/*
 * Holds the localized TMRD texts: labels, groups, buttons, clock choices and the peripheral
 * conflict pattern. The static block calls Eclipse NLS, which fills each public static String
 * field from the properties bundle named by BUNDLE_NAME, matching property keys to field names.
 * Loading runs once, when the class is first initialized, so reading any field makes all of them
 * available. Renaming a field means renaming its key in the properties too; NLS gives a field with
 * no matching key a placeholder "missing message" text instead of leaving it null.
 * TmrdFunConflictProblem passes tmrdPeripheralConflict to bind with four arguments, so that text
 * may use placeholders {0} through {3}.
 */
package com.velrator.cg.components.timer.tmrd.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * TMRD IP1 messages.
 */
public class MessagesIP1 extends NLS {

    /** properties name. */
    private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tmrd.ip1.messages";

    /** lengthUnit. */
    public static String lengthUnit;

    /** textgrpPres. */
    public static String textgrpPres;

    /** grpinternalclock. */
    public static String grpinternalclock;

    /** textgrpMasterSelect. */
    public static String textgrpMasterSelect;

    /** textgrpInterrupt. */
    public static String textgrpInterrupt;

    /** textlblActualvalue. */
    public static String textlblActualvalue;

    /** textlblActualvalueslave. */
    public static String textlblActualvalueslave;

    /** TRDPWMModeComposite_lblcv_text. */
    public static String TRDPWMModeComposite_lblcv_text;

    /** TRDPWMModeComposite_grpRe_text. */
    public static String TRDPWMModeComposite_grpRe_text;

    /** TRDPWMModeComposite_lblTrdgrc_text. */
    public static String TRDPWMModeComposite_lblTrdgrc_text;

    /** TRDPWMModeComposite_lblTrdgrc_1_text. */
    public static String TRDPWMModeComposite_lblTrdgrc_1_text;

    /** TRDPWMModeComposite_grpPwmOutputSetting_text. */
    public static String TRDPWMModeComposite_grpPwmOutputSetting_text;

    /** TRDPWMModeComposite_text_text. */
    public static String TRDPWMModeComposite_text_text;

    /** TRDPWMModeComposite_lblClockSource_1_text. */
    public static String TRDPWMModeComposite_lblClockSource_1_text;

    /** TRDPWMModeComposite_btnTrdgrb_text. */
    public static String TRDPWMModeComposite_btnTrdgrb_text;

    /** TRDPWMModeComposite_lblDuty_text. */
    public static String TRDPWMModeComposite_lblDuty_text;

    /** TRDPWMModeComposite_label_text. */
    public static String TRDPWMModeComposite_label_text;

    /** TRDPWMModeComposite_btnTrdgrb_1_text. */
    public static String TRDPWMModeComposite_btnTrdgrb_1_text;

    /** TRDPWMModeComposite_btnTrdgrb_2_text. */
    public static String TRDPWMModeComposite_btnTrdgrb_2_text;

    /** TRDPWMModeComposite_grpOutputSetting_text. */
    public static String TRDPWMModeComposite_grpOutputSetting_text;

    /** TRDPWMModeComposite_lblTrdiobPin_text. */
    public static String TRDPWMModeComposite_lblTrdiobPin_text;

    /** TRDPWMModeComposite_lblIntialOutput_text. */
    public static String TRDPWMModeComposite_lblIntialOutput_text;

    /** TRDPWMModeComposite_lblTrdiocPin_text. */
    public static String TRDPWMModeComposite_lblTrdiocPin_text;

    /** TRDPWMModeComposite_lblTrdiodPin_text. */
    public static String TRDPWMModeComposite_lblTrdiodPin_text;

    /** TRDPWMModeComposite_lblOutputLevel_text. */
    public static String TRDPWMModeComposite_lblOutputLevel_text;

    /** TRDPWMModeComposite_grpP_text. */
    public static String TRDPWMModeComposite_grpP_text;

    /** TRDPWMModeComposite_btnEnableForcedCutoff_text. */
    public static String TRDPWMModeComposite_btnEnableForcedCutoff_text;

    /** TRDPWMModeComposite_btnEnableForcedCutoff_1_text. */
    public static String TRDPWMModeComposite_btnEnableForcedCutoff_1_text;

    /** TRDPWMModeComposite_lblTrdiodPin_2_text. */
    public static String TRDPWMModeComposite_lblTrdiodPin_2_text;

    /** TRDPWMModeComposite_lblTrdiodPin_3_text. */
    public static String TRDPWMModeComposite_lblTrdiodPin_3_text;

    /** TRDPWMModeComposite_lblTrdiodPin_7_text. */
    public static String TRDPWMModeComposite_lblTrdiodPin_7_text;

    /** TRDPWMModeComposite_chkint_text. */
    public static String TRDPWMModeComposite_chkint_text;

    /** TRDPWMModeComposite_btnEnableTrdgrbCompare_text. */
    public static String TRDPWMModeComposite_btnEnableTrdgrbCompare_text;

    /** TRDPWMModeComposite_btnEnableTrdgrcCompare_text. */
    public static String TRDPWMModeComposite_btnEnableTrdgrcCompare_text;

    /** TRDPWMModeComposite_btnEnableTrdgrdCompare_text. */
    public static String TRDPWMModeComposite_btnEnableTrdgrdCompare_text;

    /** TRDPWMModeComposite_btnEnableTrdOverflow_text. */
    public static String TRDPWMModeComposite_btnEnableTrdOverflow_text;

    /** TRDPWMModeComposite_lblpriority_text. */
    public static String TRDPWMModeComposite_lblpriority_text;

    /** Internalclock. */
    public static String Internalclock;

    /** TRDCLKinput. */
    public static String TRDCLKinput;

    /** Auto. */
    public static String Auto;

    /** fCLK. */
    public static String fCLK;

    /** fCLK2. */
    public static String fCLK2;

    /** fCLK4. */
    public static String fCLK4;

    /** fCLK8. */
    public static String fCLK8;

    /** fCLK32. */
    public static String fCLK32;

    /** fHOCO. */
    public static String fHOCO;

    /** clockEdgeSetting. */
    public static String clockEdgeSetting;

    /** RisingEdge. */
    public static String RisingEdge;

    /** FallingEdge. */
    public static String FallingEdge;

    /** BothEdges. */
    public static String BothEdges;

    /** TMRDComposite_textTrdgrb0_text. */
    public static String TMRDComposite_textTrdgrb0_text;

    /** TMRDComposite_textTrdgrc0_text. */
    public static String TMRDComposite_textTrdgrc0_text;

    /** TMRDComposite_textTrdgrd0_text. */
    public static String TMRDComposite_textTrdgrd0_text;

    /** functionsTabItem. */
    public static String functionsTabItem;

    /** SettingTabItem. */
    public static String SettingTabItem;

    /** TMRD_BUTTON_UNUSED. */
    public static String TMRD_BUTTON_UNUSED;

    /** TMRD_BUTTON_INPUTCAPTURE. */
    public static String TMRD_BUTTON_INPUTCAPTURE;

    /** TMRD_BUTTON_OUTPUTCAPTURE. */
    public static String TMRD_BUTTON_OUTPUTCAPTURE;

    /** TMRD_BUTTON_3PWMOUTPUTS. */
    public static String TMRD_BUTTON_3PWMOUTPUTS;

    /** TMRD_BUTTON_6PWMOUTPUTS. */
    public static String TMRD_BUTTON_6PWMOUTPUTS;

    /** TMRD_BUTTON_RESET. */
    public static String TMRD_BUTTON_RESET;

    /** TMRD_BUTTON_COMPLEMENTARY. */
    public static String TMRD_BUTTON_COMPLEMENTARY;

    /** TMRD_BUTTON_PWM3MODE. */
    public static String TMRD_BUTTON_PWM3MODE;

    /** cutoffELC. */
    public static String cutoffELC;

    /** cutoffINTP0. */
    public static String cutoffINTP0;

    /** pleasecyclevalue. */
    public static String pleasecyclevalue;

    /** pleasedeadvalue. */
    public static String pleasedeadvalue;

    /** pleasetrdiobvalue. */
    public static String pleasetrdiobvalue;

    /** InputSetting. */
    public static String InputSetting;

    /** TrdioaPin. */
    public static String TrdioaPin;

    /** TrdiobPin. */
    public static String TrdiobPin;

    /** TrdiocPin. */
    public static String TrdiocPin;

    /** TrdiodPin. */
    public static String TrdiodPin;

    /** elcInput. */
    public static String elcInput;

    /** DigitalFilter. */
    public static String DigitalFilter;

    /** chkTrdioaDigital. */
    public static String chkTrdioaDigital;

    /** chkTrdiobDigital. */
    public static String chkTrdiobDigital;

    /** chkTrdiocDigital. */
    public static String chkTrdiocDigital;

    /** chkTrdiodDigital. */
    public static String chkTrdiodDigital;

    /** lblSamplingClock. */
    public static String lblSamplingClock;

    /** lblkHz. */
    public static String lblkHz;

    /** interrupt. */
    public static String TRDGRA_inputCapture_interrupt;

    /** interrupt. */
    public static String TRDGRB_inputCapture_interrupt;

    /** interrupt. */
    public static String TRDGRC_inputCapture_interrupt;

    /** interrupt. */
    public static String TRDGRD_inputCapture_interrupt;

    /** interrupt. */
    public static String TRD_overflow_interrupt;

    /** INTTRD_priority. */
    public static String INTTRD_priority;

    /** lblcounterClear. */
    public static String lblcounterClear;

    /** lblTrdgrcMessage. */
    public static String lblTrdgrcMessage;

    /** lblTrdgrdMessage. */
    public static String lblTrdgrdMessage;

    /** CompareValueSetting. */
    public static String CompareValueSetting;

    /** chkTrdgra. */
    public static String chkTrdgra;

    /** chkTrdgrb. */
    public static String chkTrdgrb;

    /** chkTrdgrc. */
    public static String chkTrdgrc;

    /** chkTrdgrd. */
    public static String chkTrdgrd;

    /** grpOutputSetting. */
    public static String grpOutputSetting;

    /** lblTrdioaPin. */
    public static String lblTrdioaPin;

    /** lblIntialOutputa. */
    public static String lblIntialOutputa;

    /** lblCompareMatcha. */
    public static String lblCompareMatcha;

    /** lblTrdiobPin. */
    public static String lblTrdiobPin;

    /** lblIntialOutputb. */
    public static String lblIntialOutputb;

    /** lblCompareMatchb. */
    public static String lblCompareMatchb;

    /** lblTrdiocPin. */
    public static String lblTrdiocPin;

    /** lblIntialOutputc. */
    public static String lblIntialOutputc;

    /** lblCompareMatchc. */
    public static String lblCompareMatchc;

    /** lblTrdiodPin. */
    public static String lblTrdiodPin;

    /** lblIntialOutputd. */
    public static String lblIntialOutputd;

    /** lblCompareMatchd. */
    public static String lblCompareMatchd;

    /** lblTrdiocMessage. */
    public static String lblTrdiocMessage;

    /** lblTrdiodMessage. */
    public static String lblTrdiodMessage;

    /** lblTrdgrc0. */
    public static String lblTrdgrc0;

    /** lblTrdgrd0. */
    public static String lblTrdgrd0;

    /** lblTrdgrc1. */
    public static String lblTrdgrc1;

    /** lblTrdgrd1. */
    public static String lblTrdgrd1;

    /** grpcoutersettingText. */
    public static String grpcoutersettingText;

    /** chkTrdgrb0. */
    public static String chkTrdgrb0;

    /** chkTrdgrc0. */
    public static String chkTrdgrc0;

    /** chkTrdgrd0. */
    public static String chkTrdgrd0;

    /** chkTrdgrb1. */
    public static String chkTrdgrb1;

    /** chkTrdgrc1. */
    public static String chkTrdgrc1;

    /** chkTrdgrd1. */
    public static String chkTrdgrd1;

    /** lblTrdiob0Pin. */
    public static String lblTrdiob0Pin;

    /** lblTrdioc0Pin. */
    public static String lblTrdioc0Pin;

    /** lblTrdiod0Pin. */
    public static String lblTrdiod0Pin;

    /** lblTrdiob1Pin. */
    public static String lblTrdiob1Pin;

    /** lblTrdioc1Pin. */
    public static String lblTrdioc1Pin;

    /** lblTrdiod1Pin. */
    public static String lblTrdiod1Pin;

    /** lblTrdiob0Pino. */
    public static String lblTrdiob0Pino;

    /** lblTrdioc0Pino. */
    public static String lblTrdioc0Pino;

    /** lblTrdiod0Pino. */
    public static String lblTrdiod0Pino;

    /** lblTrdiob1Pino. */
    public static String lblTrdiob1Pino;

    /** lblTrdioc1Pino. */
    public static String lblTrdioc1Pino;

    /** lblTrdiod1Pino. */
    public static String lblTrdiod1Pino;

    /** chkinta0. */
    public static String chkinta0;

    /** chkintb0. */
    public static String chkintb0;

    /** chkintc0. */
    public static String chkintc0;

    /** chkintd0. */
    public static String chkintd0;

    /** chkTrdOverflow0. */
    public static String chkTrdOverflow0;

    /** chkinta1. */
    public static String chkinta1;

    /** chkintb1. */
    public static String chkintb1;

    /** chkintc1. */
    public static String chkintc1;

    /** chkintd1. */
    public static String chkintd1;

    /** chkTrdOverflow1. */
    public static String chkTrdOverflow1;

    /** lbltrd0priority. */
    public static String lbltrd0priority;

    /** lbltrd1priority. */
    public static String lbltrd1priority;

    /** lblActiveLevelPWM1. */
    public static String lblActiveLevelPWM1;

    /** lblActiveLevelPWM2. */
    public static String lblActiveLevelPWM2;

    /** lblActiveLevelPWM3. */
    public static String lblActiveLevelPWM3;

    /** grpOutputLevelSetting. */
    public static String grpOutputLevelSetting;

    /** chkInitialLevel. */
    public static String chkInitialLevel;

    /** lblNormalOutLevel. */
    public static String lblNormalOutLevel;

    /** lblCounterOutLevel. */
    public static String lblCounterOutLevel;

    /** lblPwmPeriodOut. */
    public static String lblPwmPeriodOut;

    /** lblPwm1Normal. */
    public static String lblPwm1Normal;

    /** lblPwm2Normal. */
    public static String lblPwm2Normal;

    /** lblPwm3Normal. */
    public static String lblPwm3Normal;

    /** lblPwm1Counter. */
    public static String lblPwm1Counter;

    /** lblPwm2Counter. */
    public static String lblPwm2Counter;

    /** lblPwm3Counter. */
    public static String lblPwm3Counter;

    /** grpTRDcoutersettingText. */
    public static String grpTRDcoutersettingText;

    /** lblcounter0. */
    public static String lblcounter0;

    /** lblcounter1. */
    public static String lblcounter1;

    /** underflowTRD1. */
    public static String underflowTRD1;

    /** compareMatchTrd0Trdgra0. */
    public static String compareMatchTrd0Trdgra0;

    /** lblDeadTime. */
    public static String lblDeadTime;

    /** textDeadTime. */
    public static String textDeadTime;

    /** chkHalfInitialLevel. */
    public static String chkHalfInitialLevel;

    /** chkinta0Trd0. */
    public static String chkinta0Trd0;

    /** chkintb0Trd0. */
    public static String chkintb0Trd0;

    /** chkinta1Trd1. */
    public static String chkinta1Trd1;

    /** chkintb1Trd1. */
    public static String chkintb1Trd1;

    /** chkTrd1Underflowflow. */
    public static String chkTrd1Underflowflow;

    /** lblActiveLevelTrdioa0. */
    public static String lblActiveLevelTrdioa0;

    /** lblActiveLevelTrdiob0. */
    public static String lblActiveLevelTrdiob0;

    /** lblWaitTimeTrdiob0. */
    public static String lblWaitTimeTrdiob0;

    /** textWaitTimeTrdiob0. */
    public static String textWaitTimeTrdiob0;

    /** lblTrdioa0pin. */
    public static String lblTrdioa0pin;

    /** lblTrdB0pin. */
    public static String lblTrdB0pin;

    /** lblTrdioa0pinOutput. */
    public static String lblTrdioa0pinOutput;

    /** lblTrdiob0pinOutput. */
    public static String lblTrdiob0pinOutput;

    /** samplingCount. */
    public static String samplingCount;

    /** TmrdProblem. */
    public static String tmrdPeripheralConflict;


    static {

        // NLS resolves the bundle for the current locale and assigns the fields by reflection,
        // which is why they are public, static and not final.
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * constructor.
     */
    private MessagesIP1() {
    }

}
