package com.velrator.cg.components.cgc.system.ip1;

/**
 * The Class IP1Constants.
 */
@SuppressWarnings("javadoc")
public final class IP1Constants {

    /**
     * The values here are option, item and setting ids. They must match the ids defined in the
     * settings model and in saved projects, so changing one breaks lookups by that id.
     */
    public static final String SYSTEM_SETTING = "com.velrator.cg.components.rl78.system.ip1"; //$NON-NLS-1$

    /**
     * TYPE and SYSTEM share the same text. AbstractSystem returns TYPE from both getId and
     * getType.
     */
    public static final String TYPE = "System"; //$NON-NLS-1$

    public static final String SYSTEM = "System"; //$NON-NLS-1$

    public static final String MAPPING_KEY = "CGC"; //$NON-NLS-1$

    /**
     * These ids are also the input to getPIORKey. The five-character ids gain a "0" before their
     * digit when mapped to message keys.
     */
    public static final String OPTION_PIOR0 = "PIOR0"; //$NON-NLS-1$

    public static final String OPTION_PIOR1 = "PIOR1"; //$NON-NLS-1$

    public static final String OPTION_PIOR2 = "PIOR2"; //$NON-NLS-1$

    public static final String OPTION_PIOR3 = "PIOR3"; //$NON-NLS-1$

    public static final String OPTION_PIOR4 = "PIOR4"; //$NON-NLS-1$

    public static final String OPTION_PIOR5 = "PIOR5"; //$NON-NLS-1$

    public static final String OPTION_PIOR6 = "PIOR6"; //$NON-NLS-1$

    public static final String OPTION_PIOR10 = "PIOR10"; //$NON-NLS-1$

    public static final String OPTION_PIOR11 = "PIOR11"; //$NON-NLS-1$

    public static final String OPTION_PIOR12 = "PIOR12"; //$NON-NLS-1$

    public static final String OPTION_PIOR13 = "PIOR13"; //$NON-NLS-1$

    public static final String OPTION_PIOR_SETTING = "PIORSetting"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE = "operModeSetting"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_40 = "operModeBtn40Opt"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_36 = "operModeBtn36Opt"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_27 = "operModeBtn27Opt"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_24 = "operModeBtn24Opt"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_18 = "operModeBtn18Opt"; //$NON-NLS-1$

    public static final String OPTION_OPER_MODE_BTN_16 = "operModeBtn16Opt"; //$NON-NLS-1$

    public static final String OPTION_EVDD_SETTING = "evddSetting"; //$NON-NLS-1$

    public static final String OPTION_EVDD_BTN_40 = "evddBtn40Opt"; //$NON-NLS-1$

    public static final String OPTION_EVDD_BTN_27 = "evddBtn27Opt"; //$NON-NLS-1$

    public static final String OPTION_EVDD_BTN_24 = "evddBtn24Opt"; //$NON-NLS-1$

    public static final String OPTION_EVDD_BTN_18 = "evddBtn18Opt"; //$NON-NLS-1$

    public static final String OPTION_EVDD_BTN_16 = "evddBtn16Opt"; //$NON-NLS-1$

    public static final String OPTION_HIGH_SPEED_OCO_BTN = "highSpeedOcoBtnOpt"; //$NON-NLS-1$

    /**
     * Same id as the literal used in AbstractClockTabUIProcessor.setHoCmbOptDefault.
     */
    public static final String OPTION_HIGH_SPEED_OCO_COMB = "highSpeedOcCombOpt"; //$NON-NLS-1$

    public static final String OPTION_HIGH_SPEED_SYS_CLOCK = "highSpeedSysClockOpt"; //$NON-NLS-1$

    public static final String OPTION_HIGH_SPEED_SYS_CLOCK_COMB = "highSpeedSysClockComboOpt"; // $NON-NLS-1$

    public static final String OPTION_RTC_COMB = "rtcCmbOpt"; // $NON-NLS-1$

    public static final String OPTION_CPU_PERIPHERAL = "cpuPeripheralOpt"; // $NON-NLS-1$

    public static final String OPTION_HSC_FREQ = "hscFreq"; // $NON-NLS-1$

    public static final String OPTION_HSC_FREQ_TXT = "hscFreqTxt"; // $NON-NLS-1$

    public static final String OPTION_FIL_FREQ = "fiLFreq"; // $NON-NLS-1$

    public static final String OPTION_FIL_FREQ_TXT = "fiLFreqTxt"; // $NON-NLS-1$

    public static final String OPTION_SUB_SYS_CLOCK = "subSysClockOpt"; // $NON-NLS-1$

    public static final String OPTION_SUB_SYS_CLOCK_RTO = "subSysClockRtoOpt"; // $NON-NLS-1$

    public static final String OPTION_SUB_SYS_CLOCK_RTO_FXT = "fXT"; // $NON-NLS-1$

    public static final String OPTION_SUB_SYS_CLOCK_RTO_FEX = "fEXS"; // $NON-NLS-1$

    public static final String OPTION_MAIN_SYS_CLOCK_SETTING = "mainSysClockSetting"; // $NON-NLS-1$

    public static final String MAIN_SYS_CLOCK_SETTING_FIH = "fih"; // $NON-NLS-1$

    public static final String MAIN_SYS_CLOCK_SETTING_FMX = "fmx"; // $NON-NLS-1$

    /**
     * Suffix for G14-specific option ids.
     */
    public static final String OPTION_ID_SUFFIX_G14 = "_g14";

    public static final String OPTION_HSSC_SETTING_RTO = "hsscSettingRdoOpt";// $NON-NLS-1$

    public static final String OPTION_X0_SCILLATION_FX = "xOscillationfxbtnOpt";

    public static final String OPTION_EXTERNAL_CLOCK_INPUT = "externalClockInputBtnOpt";

    public static final String OPTION_XT1_MODE_COMB = "xt1ModeComboOpt";

    public static final String OPTION_SUB_SYS_CLOCK_CMB = "sybsystemClockCmb";

    public static final String OPTION_RESET_PIN_SETTING = "resetPinSetting"; // $NON-NLS-1$

    public static final String OPTION_SUB_SYS_FREQ = "subSysFreq";

    public static final String OPTION_SUB_SYS_FREQ_TXT = "subSysFreqTxt";

    /** The reset pin unused item. */
    public static final String OPTION_RESET_PIN_UNUSED = "unused"; // $NON-NLS-1$

    /** The reset pin used item. */
    public static final String OPTION_RESET_PIN_USED = "used"; // $NON-NLS-1$

    /** The stop supply option. */
    public static final String OPTION_STOP_SUPPLY = "stopsSupply";

    public static final String ITEM_ENABLE = "enable"; //$NON-NLS-1$

    public static final String ITEM_DISABLE = "disable"; // $NON-NLS-1$

    public static final String ITEM_NON_FIX = "nonfix"; // $NON-NLS-1$

    /**
     * When this item is active in PIORSetting, the reseter keeps the PIOR options.
     */
    public static final String ITEM_FIX = "fix"; //$NON-NLS-1$

    public static final String CPU_DYNAMIC_ITEM = "cpuPeripheralOptDynamic"; //$NON-NLS-1$

    public static final String CPU_32768_ITEM = "cpuPeripheralOpt32768"; //$NON-NLS-1$

    public static final String RTC_32768_ITEM = "rtcCmbOpt32768"; //$NON-NLS-1$

    public static final String ITEM_STOP = "stop";

    /**
     * The RTC item selected when the stop item is hidden.
     */
    public static final String ITEM_RTC_CMB_OPT_15FIL = "rtcCmbOpt1"; //$NON-NLS-1$

    /**
     * PIOR button states are stored as the strings "1" and "0".
     */
    public static final String PIOR_BTN_ENABLE = "1"; // $NON-NLS-1$

    public static final String PIOR_BTN_DISABLE = "0"; // $NON-NLS-1$

    /** The min value of HSC freq txt. */
    public static final Long HSC_FREQ_TXT_MIN = 1L;


    /** The max value of HSC freq txt. */
    public static final Long HSC_FREQ_TXT_MAX = 20L;

    /** The on chip debug setting option. */
    public static final String OPTION_ON_CHIP = "onChipDebug"; //$NON-NLS-1$

    /** The item for unused. */
    public static final String ITEM_UNUSED = "unused"; //$NON-NLS-1$

    /** The item for used. */
    public static final String ITEM_USED = "used"; //$NON-NLS-1$

    /** The emulator setting option. */
    public static final String OPTION_EMULATOR_SETTING_OPT = "emulatorSetting"; //$NON-NLS-1$

    /** The item for E1 or E20. */
    public static final String ITEM_E1E20 = "e1e20"; //$NON-NLS-1$

    /** The item for E2. */
    public static final String ITEM_E2 = "e2"; //$NON-NLS-1$

    /** The item for E2 Lite. */
    public static final String ITEM_E2LITE = "e2lite"; //$NON-NLS-1$

    /** The RDO fo RRM option. */
    public static final String OPTION_PRM_OPT = "rdoRRMuse"; //$NON-NLS-1$

    /** The RDO fo Start/Stop Function option. */
    public static final String OPTION_START_STOP_OPT = "rdoStart_StopUse"; //$NON-NLS-1$

    /** The RDO fo Monitor option. */
    public static final String OPTION_MONITOR_OPT = "rdoMonitorUse"; //$NON-NLS-1$

    /** The RDO fo Security ID option. */
    public static final String OPTION_CHK_SECURITY_ID_OPT = "chkSecurityID"; //$NON-NLS-1$

    /** The CMB figures security ID option. */
    public static final String OPTION_SECURITY_ID_OPT = "securityID"; //$NON-NLS-1$

    /** The TXT number figures security ID to be used option. */
    public static final String OPTION_SECURITY_ID_TXT = "txtSecurityID"; //$NON-NLS-1$

    /** The Setting for tracing option. */
    public static final String OPTION_TRACE_SETTING_OPT = "traceSetting"; //$NON-NLS-1$

    /** The security failure option. */
    public static final String OPTION_SECURITY_FAILURE_OPT = "securityFailure"; //$NON-NLS-1$

    /** The item for not erase memory. */
    public static final String ITEM_RDO_FLASH_NOT = "rdoFlashNot"; //$NON-NLS-1$

    /** The item for erase memory. */
    public static final String ITEM_RDO_FLASH = "rdoFlash"; //$NON-NLS-1$

    /** The RDO Output Setting for Function option. */
    public static final String OPTION_FUNC_OUTPUT_SETTING_OPT = "funcOutputSettingOpt"; //$NON-NLS-1$

    /** The RDO for access used function. */
    public static final String OPTION_ACCESS_USED_OPT = "rdoAccessUsed"; //$NON-NLS-1$

    /** The RDO of RAM Used. */
    public static final String OPTION_RDO_RAM_USED = "rdoRAMUsed"; //$NON-NLS-1$

    /** The combo of RAM. */
    public static final String OPTION_CMB_RAM = "cmbRAM"; //$NON-NLS-1$

    /** The RDO of Port Used. */
    public static final String OPTION_RDO_PORT_USED = "rdoPortUsed"; //$NON-NLS-1$

    /** The RDO of Interrupt Used. */
    public static final String OPTION_RDO_INTERRUPT_USED = "rdoInterruptUsed"; //$NON-NLS-1$

    /** The RDO of Chip Used. */
    public static final String OPTION_RDO_CHIP_OPT = "rdoChipOpt"; //$NON-NLS-1$

    /** The DataFlash Control Setting option. */
    public static final String OPTION_DATAFLASH_CONTROL_SETTING_OPT = "dataFlashControlSettingOpt"; //$NON-NLS-1$

    /** The FLA library option. */
    public static final String OPTION_FLASH_LIB_USE_OPT = "flashLibUseOpt"; //$NON-NLS-1$

    /** The toolchain global namespace. */
    public static final String TOOLCHAIN_GLOBAL_NAMESPACE = "UpdateToolchainSettingNamespace"; //$NON-NLS-1$

    /** The fclk key. */
    public static final String FCLK_KEY = "fCLK"; //$NON-NLS-1$



    /** The ram 128 id. */
    public static final String RAM_128_ID = "128bytes"; //$NON-NLS-1$

    /** The ram 256 id. */
    public static final String RAM_256_ID = "256bytes"; //$NON-NLS-1$

    /** The ram 512 id. */
    public static final String RAM_512_ID = "512bytes"; //$NON-NLS-1$

}
