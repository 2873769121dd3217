/*
 * Holds the localised UI texts for the system settings pages. When the class is first loaded,
 * Eclipse NLS fills each public static String field from the messages properties bundle, matching
 * each field name to a property key.
 */
package com.velrator.cg.components.cgc.system.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {

    /**
     * Base name of the properties bundle; NLS derives locale-specific variants from this name.
     */
    private static final String BUNDLE_NAME = "com.velrator.cg.components.cgc.system.ip1.messages"; //$NON-NLS-1$

    /**
     * Field names are the property keys, so renaming a field without renaming its key leaves it
     * unbound; NLS then fills it with a placeholder text instead of the bundle value.
     */
    public static String lengthUnit;

    // Pin Assignment tab
    public static String pinAssignmentTabItem;

    public static String grpPinAssignment;

    // option tab
    public static String operationModeSettingGrp;

    public static String mainSysClockSettingGrp;

    /**
     * The names pior01 to pior06 have the same lower-case, two-digit form that
     * G14SystemComposite.getPIORKey produces, for example "PIOR1" to "pior01".
     */
    public static String pior01;

    public static String pior02;

    public static String pior03;

    public static String pior04;

    public static String pior05;

    public static String pior06;

    public static String operInfo;

    public static String grpResetPinSetting;

    /**
     * There is one label per operation mode, paired by number with the operModeBtn40Opt to
     * operModeBtn16Opt option ids in IP1Constants.
     */
    public static String operMode40;

    public static String operMode36;

    public static String operMode27;

    public static String operMode24;

    public static String operMode18;

    public static String operMode16;

    /**
     * The eddBtn labels cover five values, 40, 27, 24, 18 and 16, like the evddBtn options; there
     * is no 36 variant.
     */
    public static String eddBtn40;

    public static String eddBtn27;

    public static String eddBtn24;

    public static String eddBtn18;

    public static String eddBtn16;

    // CPU Clock Tab
    public static String highSpeedSysClockGrp;

    public static String option;

    public static String frequency;

    public static String clockSetting;

    public static String unused;

    public static String used;

    public static String used125;

    public static String fixSettings;

    public static String tableColumnFunction;

    public static String tableColumnPin;

    public static String highSpeedOcoCmbSuffix;

    public static String rtcGroupText;

    public static String rtcLbl;

    public static String lblsubHaltcomments;

    // Block Diagrame tab item
    public static String blockTabItemText;

    // On-chip debug tab
    public static String onChipDebugSettingTabItem;

    public static String onChipDebugOperationSettingGrp;

    public static String emulatorSettingGrp;

    /**
     * Labels for the emulator choices, paired with the e1e20, e2 and e2lite items.
     */
    public static String btnE1E20;

    public static String btnE2;

    public static String btnE2Lite;

    public static String prdFuncSettingGrp;

    public static String startStopFuncSettingGrp;

    public static String monitorPointFuncSettingGrp;

    public static String securityIdSettingGrp;

    public static String useSecurityIdOpt;

    public static String securityId;

    public static String securityIdText;

    public static String traceFuncSettingGrp;

    public static String securityIdAuthFailSettingGrp;

    /**
     * Two texts for the security ID failure choice, paired with the rdoFlashNot and rdoFlash
     * items.
     */
    public static String notEraseMemoryOpt;

    public static String eraseMemoryOpt;

    // Reset Source Tab Item
    public static String confirmingResetSourceTabItem;

    public static String grpfunction;

    public static String chkfunction;

    // Data Flash Tab Item
    public static String dataFlashTabItem;

    // Safety function tab item
    public static String safetyFunctionTabItem;


    public static String illegalMemoryAccessDetechtionFuncSetting;

    public static String grpRAM;

    public static String lblRAM;

    public static String grpPort;

    public static String grpInterrupt;

    public static String grpChip;

    // Data Flash tab item
    // ultra group
    public static String ultraGroupDataFlash;

    public static String ultraGroupDataFlashLibrary;

    public static String ultraGroupDataFlashLibraryLbl1;

    public static String ultraGroupDataFlashLibraryLbl2;

    // ultra group radio button

    public static String rdoDFdisable;

    public static String rdoDFenable;

    public static String evddSetting;

    public static String rdoHighInternal;

    public static String rdoHighSystem;

    public static String grpHighInternal;

    public static String grpSub;

    public static String grpLowInternal;

    public static String grpRTCClk;

    public static String grpCPUPeripheral;

    public static String rdoSystemX1;

    public static String rdoSystemExternal;

    public static String lblSubInHalt;

    public static String lblRTCclock;

    /** The trace function used error. */
    public static String traceFunctionUsedErr;

    /** The port conflict error. */
    public static String portConflictErr;

    /** The clock generator label, used in the P125 conflict message. */
    public static String clockGenerator;

    /** The port label. */
    public static String port;

    /** The pull-up label. */
    public static String pullUp;

    static {
        // Runs once when the class is loaded, so every field is set before any code reads it; bind
        // calls such as the one in SystemP125ConflictProblem depend on this.
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Private, so the class only serves as a holder of static fields.
     */
    private MessagesIP1() {
    }
}
