/*
 * Builds toolchain settings as Global entries in one shared namespace, turning the component's
 * options and the platform's ROM end address into text values such as flags, hex bytes and address
 * ranges. Each public add method appends to the caller's collection and none removes entries. Two
 * methods share state: addOrUpdateOcdbgValue stores the debug code in ocdbgValue, which
 * addDebugMonitorUse reads, so it must run first. getOCDStartAddress sets romend as a side effect
 * before addDebugMonitorUse formats it. Byte-sized values are summed in byte variables and printed
 * through longToHexString, which keeps only the low hex digits.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class ToolChainUtility {
    private Allocatable alloc;
    private static final String PART_D_NAMESPACE = "UpdateToolchainSettingNamespace";
    /**
     * Debug code from the last addOrUpdateOcdbgValue call (04, 84 or 85); it is null until that
     * method runs.
     */
    private String ocdbgValue;
    /**
     * ROM end address text from the platform. getOCDStartAddress sets it, and addDebugMonitorUse
     * reuses it as the end of the range.
     */
    private String romend;
    private static final String FALSE = "false";
    private static final String TRUE = "true";
    /**
     * Entries have the form fIH_<selection>_<hex>. getFocoVal matches the selection text and
     * parses the last part as hex, e.g. fIH_24_00 gives 0.
     */
    private static final List<String> CMB_FOCO_ITEMS = Arrays.asList(
            "fIH_48_10", "fIH_24_00", "fIH_16_09", "fIH_12_01",
            "fIH_8_0A", "fIH_6_02", "fIH_4_0B", "fIH_3_03",
            "fIH_2_0C", "fIH_1_0D");
    /**
     * Values added to the IAWCTL byte for the 128, 256 and 512 byte RAM choices, in that order.
     */
    private static final int[] RAM_AREA_TAGS = {0x10, 0x20, 0x30};

    public ToolChainUtility(Allocatable allocatable) {
        this.alloc = allocatable;

    }

    public void addOcdbgUse(Collection<Global> globals) {
        String key = "OcdbgUse";
        globals.add(new Global(PART_D_NAMESPACE, key, TRUE));
    }

    /**
     * When chkSecurityID is on disable, adds SecurityId as an empty value. Otherwise it takes the
     * txtSecurityID input without its first two characters, such as a 0x prefix. If the item's
     * checker reports an ERROR issue, no entry is added at all. A missing chkSecurityID option
     * falls through to the input path.
     */
    public void addOrUpdateSecurityId(Collection<Global> globals) {
        String key = "SecurityId";
        String defaultVal = "";
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption chkOpt = optionSource.getOption("chkSecurityID");
        if (chkOpt != null && chkOpt.isActive("disable")) {
            // Default uninitialized security ID
            globals.add(new Global(PART_D_NAMESPACE, key, defaultVal));
            return;
        }
        IItem item = optionSource.getOption("securityID").getItem("txtSecurityID");
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        IIssue issue = issueChecker.getIssue();
        if (issue != null && issue.getType() == SeverityType.ERROR) {
            return;
        }
        globals.add(new Global(PART_D_NAMESPACE, key, item.getInput().substring(2)));
    }

    /**
     * Writes DebugMonitorUse true with a start-end range only for debug codes 84 and 85, and false
     * otherwise. ocdbgValue must already be set, because List.of(...).contains throws
     * NullPointerException for a null argument.
     */
    public void addDebugMonitorUse(Collection<Global> globals) {
        String key = "DebugMonitorUse";
        String key3 = "DebugMonitorValue";
        // Runs even when the result is false, so ROMEndAddress is read and romend is set on every
        // call. Leading zeros are stripped here, e.g. 0000FE00 becomes FE00.
        String goStart = removeZeroInHead(getOCDStartAddress().getOcdStart());
        if (List.of("84", "85").contains(ocdbgValue)) {
            globals.add(new Global(PART_D_NAMESPACE, key, TRUE));
            // The end keeps at least four digits. E.g. with a ROM end of 0000FFFF and 512 reserved
            // bytes, the value is FE00-FFFF.
            globals.add(new Global(PART_D_NAMESPACE, key3, goStart + "-" + removeZeroInHead(romend, 4)));
        } else {
            globals.add(new Global(PART_D_NAMESPACE, key, FALSE));
        }
    }

    /*
     * remove all leading zeros from input.
     */
    private String removeZeroInHead(String address) {
        String returnvalue = address;
        if (returnvalue.startsWith("0")) {
            returnvalue = removeZeroInHead(returnvalue.substring(1));
        }
        return returnvalue;
    }

    /*
     * remove leading zeros from input, keeping a minimum length
     */
    private static String removeZeroInHead(String address, int minLen) {
        String returnvalue = address;
        if (returnvalue.startsWith("0") && returnvalue.length() > minLen) {
            returnvalue = removeZeroInHead(returnvalue.substring(1), minLen);
        }
        return returnvalue;
    }

    /**
     * Computes the first address of the reserved top ROM block. The block is 512 bytes when
     * rdoRRMuse is on used and 256 otherwise, so start = ROM end - size + 1, written as eight
     * uppercase hex digits. ROMEndAddress must be hex that Integer.parseInt accepts (up to
     * 7FFFFFFF).
     */
    private OcdStartData getOCDStartAddress() {
        String ocdstart = null;
        int romsize = 512;
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption prmUsedOpt = optionSource.getOption("rdoRRMuse");
        if (prmUsedOpt.isActive("used")) {
            romsize = 512;
        } else {
            romsize = 256;
        }
        romend = PlatformUtility.getPlatform(alloc.getProject()).getProperty("ROMEndAddress");
        int value = Integer.parseInt(romend, 16) - romsize + 1;
        ocdstart = longToHexString(value, 8);
        return new OcdStartData(ocdstart, String.valueOf(romsize));
    }


    /**
     * Pairs the start address text with the reserved size as a decimal string; this class reads
     * only the start.
     */
    public static class OcdStartData {
        public OcdStartData(String ocdStart, String romsize) {
            this.ocdStart = ocdStart;
            this.romsize = romsize;
        }

        public String getOcdStart() {
            return ocdStart;
        }

        public void setOcdStart(String ocdStart) {
            this.ocdStart = ocdStart;
        }

        public String getRomsize() {
            return romsize;
        }

        public void setRomsize(String romsize) {
            this.romsize = romsize;
        }


        private String ocdStart;
        private String romsize;
    }

    /**
     * Sets OcdbgValue to 04 unless onChipDebug is on used. In that case it is 84 when
     * securityFailure is on rdoFlash, and 85 otherwise, including when securityFailure is missing.
     * The value is also kept in ocdbgValue for addDebugMonitorUse.
     */
    public void addOrUpdateOcdbgValue(Collection<Global> globals) {
        String key = "OcdbgValue";
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption onChipOpt = optionSource.getOption("onChipDebug");
        IOption onFlashOpt = optionSource.getOption("securityFailure");
        String goVal = "04";
        if (onChipOpt != null && onChipOpt.isActive("used")) {
            if (onFlashOpt != null && onFlashOpt.isActive("rdoFlash")) {
                goVal = "84";
            } else {
                goVal = "85";
            }
        }
        ocdbgValue = goVal;
        globals.add(new Global(PART_D_NAMESPACE, key, goVal));
    }

    /**
     * Pads with zeros to at least length digits, uppercases, then keeps the last length
     * characters, so wider values lose their high digits. Negative input from a byte is
     * sign-extended: e.g. (byte) 0xE0 is -32, which formats as FFFFFFFFFFFFFFE0 and returns E0.
     */
    private static final String longToHexString(long intValue, int length) {
        String result = String.format("%0" + length + "x", intValue).toUpperCase();
        return result.substring(result.length() - length, result.length());

    }

    /**
     * UserOptByteUse is always true; the value is the hex byte from getOptionByteC2.
     */
    public void addUserOptByteUse(Collection<Global> globals) {
        String key = "UserOptByteUse";
        String key1 = "UserOptByteValue_CGC";
        globals.add(new Global(PART_D_NAMESPACE, key, TRUE));
        globals.add(new Global(PART_D_NAMESPACE, key1, getOptionByteC2()));
    }


    /**
     * The trailing underscore in the prefix keeps 4 from matching fIH_48_10, so 4 finds fIH_4_0B
     * and returns 0x0B = 11. Text that matches no entry returns 0.
     */
    private static int getFocoVal(String fihVal) {
        Optional<String> result = CMB_FOCO_ITEMS.stream()
                .filter(item -> item.startsWith("fIH_" + fihVal + "_"))
                .findFirst();

        if (result.isPresent()) {
            return Integer.parseInt(result.get().split("_")[2], 16);
        }
        return 0;
    }

    /**
     * Builds the option byte by adding parts. The base is 0x20, plus 0x80 for mode 18, nothing for
     * mode 16 and 0xC0 for any other mode, plus getFocoVal of the high-speed combo selection. E.g.
     * another mode with selection 48 gives 0x20 + 0xC0 + 0x10 = 0xF0, which wraps to a negative
     * byte but prints as F0.
     */
    private String getOptionByteC2() {
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption operModeOpt = optionSource.getOption("operModeSetting");
        boolean isOperMode18 = operModeOpt.isActive("operModeBtn18Opt");
        boolean isOpermode16 = operModeOpt.isActive("operModeBtn16Opt");
        byte optC2 = 0x20;
        if (isOperMode18 || isOpermode16) {
            if (isOperMode18) {
                optC2 += 0x80;
            } else {
                optC2 += 0x00;
            }
        } else {
            optC2 += 0xC0;
        }
        IOption cmbHighInternalCmbOpt = optionSource.getOption("highSpeedOcCombOpt");
        String temp = String.valueOf(cmbHighInternalCmbOpt.getSelection().getValue());
        optC2 += getFocoVal(temp);
        return longToHexString(optC2, 2);
    }

    public void addOccupiedRAM(Collection<Global> globals) {
        String key = "OccupiedRAM";
        globals.add(new Global(PART_D_NAMESPACE, key, "none"));
    }

    /**
     * A missing dataFlashControlSettingOpt option gives false, as does any state other than
     * enable.
     */
    public void addDataFlashAccess(Collection<Global> globals) {
        String key = "DataFlashAccess";
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption flashUsed = optionSource.getOption("dataFlashControlSettingOpt");
        if (flashUsed != null && flashUsed.isActive("enable")) {
            globals.add(new Global(PART_D_NAMESPACE, key, TRUE));
        } else {
            globals.add(new Global(PART_D_NAMESPACE, key, FALSE));
        }
    }

    /**
     * Assembles the IAWCTL byte from independent parts: 0x80 for rdoAccessUsed, and the
     * RAM_AREA_TAGS value for the cmbRAM size when rdoRAMUsed is on. Port adds 4, interrupt adds 2
     * and rdoChipOpt adds 1, while missing options add nothing. E.g. all on with 512 bytes gives
     * 0x80 + 0x30 + 4 + 2 + 1 = 0xB7.
     */
    public void addCgIawctlValue(Collection<Global> globals) {
        byte iawctlReg = 0;
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption accessUsedOpt = optionSource.getOption("rdoAccessUsed");
        if (accessUsedOpt != null && accessUsedOpt.isActive("used")) {
            iawctlReg += 0x80;
        }
        IOption ramUsedOpt = optionSource.getOption("rdoRAMUsed");
        IOption cmbRamOpt = optionSource.getOption("cmbRAM");
        if (ramUsedOpt != null && ramUsedOpt.isActive("used")) {
            // cmbRAM is read only when rdoRAMUsed is on used; a selection other than these three
            // sizes adds nothing.
            if (cmbRamOpt.isActive("128bytes")) {
                iawctlReg += RAM_AREA_TAGS[0];
            }
            if (cmbRamOpt.isActive("256bytes")) {
                iawctlReg += RAM_AREA_TAGS[1];
            }
            if (cmbRamOpt.isActive("512bytes")) {
                iawctlReg += RAM_AREA_TAGS[2];
            }

        }
        IOption portUsedOpt = optionSource.getOption("rdoPortUsed");
        if (portUsedOpt != null && portUsedOpt.isActive("used")) {
            iawctlReg += 4;
        }
        IOption intUsedOpt = optionSource.getOption("rdoInterruptUsed");
        if (intUsedOpt != null && intUsedOpt.isActive("used")) {
            iawctlReg += 2;
        }
        IOption chipOpt = optionSource.getOption("rdoChipOpt");
        if (chipOpt != null && chipOpt.isActive("used")) {
            iawctlReg += 1;
        }
        globals.add(new Global(PART_D_NAMESPACE, "CG_IAWCTL_VALUE", longToHexString(iawctlReg, 2)));
    }

    /**
     * Computes df_waittime from the fCLK socket value with a mode-specific slope: 5 for modes 27,
     * 24, 40 and 36, 0.72 for 18 and 10 for 16. E.g. fCLK 32 in mode 27 gives (5*32 - 8) / 12 +
     * 0.5 = 13.17, rounded to 13.
     */
    public void addDfWaitTime(Collection<Global> globals) {
        int time = 0;
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IOutputSocket fclk = optionSource.getOutputSocket("fCLK");
        double fclkVal = (double) fclk.getValue();
        IOption operMode = optionSource.getOption("operModeSetting");
        if (operMode.isActive("operModeBtn27Opt") || operMode.isActive("operModeBtn24Opt") || operMode.isActive("operModeBtn40Opt") || operMode.isActive("operModeBtn36Opt")) {
            time = (int) Math.round((5 * fclkVal - 8 ) / 12 + 0.5);
        } else if (operMode.isActive("operModeBtn18Opt")) {
            time = (int) Math.round((0.72 * fclkVal - 8 ) / 12 + 0.5);
        } else if (operMode.isActive("operModeBtn16Opt")) {
            time = (int) Math.round((10 * fclkVal - 8 ) / 12 + 0.5);
        }
        // No matching mode, or an fCLK small enough to drive the formula to zero or below, still
        // yields 1.
        if (time <= 0) {
            time = 1;
        }
        globals.add(new Global(PART_D_NAMESPACE, "df_waittime", String.valueOf(time)));
    }
}
