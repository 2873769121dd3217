/*
 * Turns the allocatable's option settings, device id, group and platform properties into toolchain
 * setting entries. Each public add method appends one or more Global values in
 * UpdateToolchainSettingNamespace to the caller's collection. Two fields carry state between
 * calls: addOrUpdateOcdbgValue caches ocdbgValue, which addDebugMonitorUse needs set first because
 * List.of(...).contains throws NullPointerException on null, and getOCDStartAddress stores romend
 * each time it runs. Numeric results are built in byte or int arithmetic and turned into
 * fixed-width upper-case hex by longToHexString.
 */
package com.velrator.cg.components.cgc.system.g12g13g14;

import com.velrator.cg.components.cgc.CGCUtility;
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

import java.util.Collection;
import java.util.List;

/**
 * ToolChain相关的设置，主要是计算各类参数
 */
public class ToolChainUtility {
    /**
     * Group names compared against CGCUtility.getGroup in getOptionByteC1 and addDataRAddress;
     * addOccupiedRAM compares with the G14 literal directly.
     */
    static final String G12_GROUP = "RL78G12";
    static final String G13_GROUP = "RL78G13";
    static final String G14_GROUP = "RL78G14";

    /**
     * Two hex digits written by addOrUpdateOcdbgValue and read by addDebugMonitorUse; it stays
     * null until the former runs.
     */
    private String ocdbgValue;

    /**
     * ROMEndAddress platform property as read by the most recent getOCDStartAddress call.
     */
    private String romend;

    /**
     * alloc
     */
    private Allocatable alloc;

    /**
     * TRUE 字符串的真值
     */
    private static final String TRUE = "true";

    /**
     * FALSE 字符串的假值
     */
    private static final String FALSE = "false";

    /**
     * RAM 范围
     */
    private static final int[] RAM_AREA_TAGS = {0x10, 0x20, 0x30};

    /**
     * Traced devices that take the FA300 trace RAM value; the other ids accepted by
     * hasRAMTracedChips take F4300.
     */
    private static final List<String> STR_HAS_RAM_TRACED_CHIPS_J = List.of("R5F104FJ", "R5F104GJ", "R5F104JJ", "R5F104LJ", "R5F104MJ", "R5F104PJ");
    private static final String HAS_TRACE_RAM = "HasTraceRam";
    /**
     * 构造器
     *
     * @param allocatable allocatable
     */
    public ToolChainUtility(Allocatable allocatable) {
        // Only stores the allocatable; every method reads options, group, device id and platform
        // properties through it when called, not here.
        this.alloc = allocatable;
    }

    /**
     * <p>
     * <b>定义</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addOcdbgUse(Collection<Global> globals) {

        final String key = "OcdbgUse";
        // Added unconditionally with value true; no option is read.
        globals.add(new Global(
                // namespace
                "UpdateToolchainSettingNamespace",
                // id（非用户输入，不用翻译）
                key,
                // value（默认值）
                TRUE));
    }

    /**
     * <p>
     * <b>定义</b><br>
     * Add Or Update security id
     * </p>
     * <p>
     * 1)	The security ID value is the input of the security ID item without its first two characters.
     *  It is not set when the item has an error. <br>
     * 2)	When the security ID window is disable, set the security ID value as empty. 
     * </p>
     * @param globals 全局variable
     */
    public void addOrUpdateSecurityId(Collection<Global> globals) {

        final String key = "SecurityId";
        String defaultVal = "";
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption chkOpt = optionSource
                .getOption("chkSecurityID");
        // A disabled security ID check gives an empty value without reading the item; when
        // chkSecurityID is absent, the item path below is taken.
        if (chkOpt != null && chkOpt.isActive("disable")) {
            globals.add(
                    new Global("UpdateToolchainSettingNamespace", key, defaultVal));
            return;
        }
        IItem item = optionSource
                .getOption("securityID")
                .getItem("txtSecurityID");
        IItemIssueChecker issueChecker = item
                .getAdapter(IItemIssueChecker.class);
        IIssue issue = issueChecker.getIssue();
        // An error-level issue returns without adding any SecurityId entry, while a warning or no
        // issue lets the value through.
        if (issue != null && issue.getType() == SeverityType.ERROR) {
            return;
        }
        // Drops the first two characters, e.g. AB1234 becomes 1234; an input shorter than two
        // characters throws StringIndexOutOfBoundsException.
        defaultVal = item.getInput().substring(2);
        globals.add(new Global("UpdateToolchainSettingNamespace", key, defaultVal));
    }

    /**
     * <p>
     * <b>定义</b><br>
     * Add Or Update debug monitor use<br>
     * 1.  If the OCDBG value is "84", "85" or "87",
     *  set DebugMonitorUse as true and set DebugMonitorValue as start_monitor address-end address  <br>
     * 2.  Otherwise，
     * Set DebugMonitorUse  as false and Do not set DebugMonitorValue
     * </p>
     * @param globals 全局variable
     */
    public void addDebugMonitorUse(Collection<Global> globals) {

        final String key = "DebugMonitorUse";
        final String key3 = "DebugMonitorValue";
        //设置DebugMonitorValue，值为start_monitor address-end address
        String goStart = removeZeroInHead(getOCDStartAddress().getOcdStart());
        // ocdbgValue is matched as text against these three values, so 04 and 05 fall to the else
        // branch.
        if (List.of("84", "85", "87").contains(ocdbgValue)) {
            globals.add(new Global(
                    // namespace
                    "UpdateToolchainSettingNamespace",
                    // id（非用户输入，不用翻译）
                    key,
                    // value（默认值）
                    TRUE));
            // The range is start-end with the end trimmed to no fewer than four digits, e.g.
            // romend FFFF with a 0x200 size gives FE00-FFFF.
            globals.add(new Global(
                    // namespace
                    "UpdateToolchainSettingNamespace",
                    // id（非用户输入，不用翻译）
                    key3,
                    // value（默认值）
                    goStart + "-" + removeZeroInHead(romend, 4)));
        } else {
            globals.add(new Global(
                    // namespace
                    "UpdateToolchainSettingNamespace",
                    // id（非用户输入，不用翻译）
                    key,
                    // value（默认值）
                    FALSE));
        }
    }

    /**
     * Recursively strips every leading zero, so 000F0 becomes F0 and an all-zero string becomes
     * empty.
     */
    private String removeZeroInHead(String address) {
        String returnvalue = address;
        if (returnvalue.startsWith("0")) {
            returnvalue = removeZeroInHead(returnvalue.substring(1));
        }
        return returnvalue;
    }

    /**
     * Strips leading zeros only while the string is longer than minLen, e.g. 00012 with minLen 4
     * gives 0012, and 000 is left as is.
     */
    private static String removeZeroInHead(String address, int minLen) {
        String returnvalue = address;
        if (returnvalue.startsWith("0") && returnvalue.length() > minLen) {
            returnvalue = removeZeroInHead(returnvalue.substring(1), minLen);
        }
        return returnvalue;
    }

    /**
     * <p>
     * 获取 ocd start address 
     * </p>
     * @return ocd start address
     */
    private OcdStartData getOCDStartAddress() {
        String ocdstart = null;
        int romsize = 0x200;
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption prmUsedOpt = optionSource.getOption("rdoRRMuse");
        // The default size depends only on rdoRRMuse being used, ignoring whether it is enabled:
        // 0x200 if so, else 0x100. This overwrites the initial 0x200.
        if (prmUsedOpt.isActive("used")) {
            romsize = 0x200;
        } else {
            romsize = 0x100;
        }
        IOption emulatorOption = optionSource.getOption("emulatorSetting");
        // For e2 and e2lite emulators the size is recomputed from three options, each counted only
        // when it is both enabled and used.
        if (emulatorOption.isActive("e2") || emulatorOption.isActive("e2lite")) {
            IOption prmOpt = optionSource.getOption("rdoRRMuse");
            IOption startStopUseOpt = optionSource.getOption("rdoStart_StopUse");
            IOption monitorOpt = optionSource.getOption("rdoMonitorUse");
            boolean isPrmUsed = prmOpt.getEnabled() && prmOpt.isActive("used");
            boolean isStartStopUsed = startStopUseOpt.getEnabled()
                    && startStopUseOpt.isActive("used");
            boolean isMonitorUsed = monitorOpt.getEnabled()
                    && monitorOpt.isActive("used");

            // get ROM_size
            if (!isPrmUsed && !isStartStopUsed && !isMonitorUsed) {
                romsize = 0x100;
            } else if (isPrmUsed && !isStartStopUsed && !isMonitorUsed
                    || !isPrmUsed && isStartStopUsed && !isMonitorUsed
                    || !isPrmUsed && !isStartStopUsed && isMonitorUsed) {
                romsize = 0x200;
            } else if (isPrmUsed && isStartStopUsed && !isMonitorUsed) {
                romsize = 0x300;
            }
        }
        // Side effect: the romend field is replaced on each call.
        romend = PlatformUtility.getPlatform(alloc.getProject())
                .getProperty("ROMEndAddress");
        // Parsed as hex, start = end - size + 1, e.g. end FFFF and size 0x100 give 0xFF00,
        // formatted as 0000FF00. A null or non-hex property throws NumberFormatException.
        int value = Integer.parseInt(romend, 16) - romsize + 1;
        ocdstart = longToHexString(value, 8);
        // The size is passed as decimal text, e.g. 0x200 becomes 512, while the start stays hex.
        return new OcdStartData(ocdstart, String.valueOf(romsize));
    }

    /**
     * 
     * <p>
     * <b>OCDBG Value 的生成</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addOrUpdateOcdbgValue(Collection<Global> globals) {

        final String key = "OcdbgValue";

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        // Either option may be absent; a missing one leaves its adjustment out, giving 05 when
        // neither is present.
        IOption onChipOpt = optionSource
                .getOption("onChipDebug");
        IOption onFlashOpt = optionSource
                .getOption("securityFailure");
        // Starts at 0x05; on-chip debug used adds 0x80 and the rdoFlash choice subtracts 1, so the
        // result is 04, 05, 84 or 85.
        byte value = 0x05;

        if (onChipOpt != null && onChipOpt.isActive("used")) {
            // 0x85 does not fit a signed byte and wraps to -123. longToHexString keeps only the
            // last two digits of its sign-extended hex, so 85 still comes out.
            value += 0x80;
        }
        if (onFlashOpt != null && onFlashOpt.isActive("rdoFlash")) {
            value -= 1;
        }
        String valStr = longToHexString(value, 2);
        ocdbgValue = valStr;
        globals.add(new Global("UpdateToolchainSettingNamespace", key, valStr));
    }

    /**
     *
     * <p>
     * <b>longToHexString</b><br>
     * </p>
     * @param intValue intValue
     * @param length length
     * @return hexString
     */
    private static final String longToHexString(long intValue, int length) {
        // Pads with zeros to length and keeps only the last length digits. A negative value,
        // printed as 16 sign-extended digits, and a value wider than length are both cut, e.g.
        // -123 with length 2 gives 85 and 0x1FF gives FF.
        String result = String.format("%0" + length + "x", intValue).toUpperCase();
        return result.substring(result.length() - length, result.length());
    }

    /**
     * <p>
     * <b>OffChipDebug 的 ByteUse的设置</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addUserOptByteUse(Collection<Global> globals) {

        final String key = "UserOptByteUse";
        final String key1 = "UserOptByteValue_CGC";
        final String key2 = "UserOptByteValue_PORTSELB";

        // add UserOptByteUse
        globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));

        // add UserOptByteValue
        globals.add(new Global("UpdateToolchainSettingNamespace", key1, getOptionByteC2()));

        // Option byte 1 is the string false when it does not apply, and then no PORTSELB entry is
        // added; the CGC entry is always added.
        String c1 = getOptionByteC1();
        if (!FALSE.equals(c1)) {
            globals.add(new Global("UpdateToolchainSettingNamespace", key2, c1));
        }

    }

    /**
     * <p>
     * 根据group, pinCount, on-chip debug和Reset Pin 的值设置，得到 进行重新计算 选项字节1.
     * </p>
     * @return 选项字节1, 不适用时为 "false"
     */
    private String getOptionByteC1() {

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption onChip = optionSource
                .getOption("onChipDebug");
        IOption resetPin = optionSource
                .getOption("resetPinSetting");
        String group = CGCUtility.getGroup(alloc);
        int pinCount = CGCUtility.getPincount(alloc);
        boolean rlt = false;
        // Only G12 devices with 20 or 24 pins get option byte 1: 10 when on-chip debug or the
        // reset pin option is used, otherwise 00.
        if (group.equals(G12_GROUP) && (pinCount == 20 || pinCount == 24)) {
            if (onChip.isActive("used")) {
                rlt = true;
            } else if (resetPin.isActive("used")) {
                rlt = true;
            }
            byte value = 0x10;
            value = (byte) (rlt ? value : 0x00);
            return longToHexString(value, 2);
        }
        return FALSE;
    }


    /**
     * <p>
     * 重新计算 选项字节2.
     * </p>
     * @return 选项字节2.
     */
    private String getOptionByteC2() {

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        
        IOption operModeOpt = optionSource
                .getOption("operModeSetting");
        // optin_byte_c2初始值
        byte optC2 = (byte) 0x20;
        boolean isOperMode18 = operModeOpt.isActive("operModeBtn18Opt");
        boolean isOpermode16 = operModeOpt.isActive("operModeBtn16Opt");
        // Mode 18 adds 0x80, mode 16 adds nothing, and any other mode adds 0xC0, giving 0xE0
        // before the clock bits.
        if (isOperMode18 || isOpermode16) {
            if (isOperMode18) {
                optC2 += 0x80;
            } else if (isOpermode16) {
                optC2 += 0x00;
            }
        } else {
            optC2 += (byte) 0xC0;
        }

        // optionByteC2 进行重新计算 选项字节2
        IOption cmbHighInternalCmbOpt = optionSource
                .getOption("highSpeedOcCombOpt");
        // The selection value is matched by its text, so any value whose string is not listed
        // below adds nothing.
        String selected = String.valueOf(cmbHighInternalCmbOpt.getSelection().getValue());
        switch (selected) {
        case "1":
            optC2 += 0x0D;
            break;
        case "2":
            optC2 += 0x0C;
            break;
        case "3":
            optC2 += 0x03;
            break;
        case "4":
            optC2 += 0x0B;
            break;
        case "6":
            optC2 += 0x02;
            break;
        case "8":
            optC2 += 0x0A;
            break;
        case "12":
            optC2 += 0x01;
            break;
        case "16":
            optC2 += 0x09;
            break;
        case "24":
            optC2 += 0x00;
            break;
        case "32":
            optC2 += 0x08;
            break;
        case "48":
            optC2 += 0x10;
            break;
        case "64":
            optC2 += 0x18;
            break;
        default:
            break;
        }
        // E.g. mode 18 with selection 32 gives 0x20 + 0x80 + 0x08 = A8. The byte wraps negative
        // above 0x7F, but only its two low hex digits are printed.
        return longToHexString(optC2, 2);

    }
    

    /**
     * <p>
     * occupied RAM
     * </p>
     * @param globals 全局variable
     */
    public void addOccupiedRAM(Collection<Global> globals) {

        final String key = "OccupiedRAM";

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption onchip = optionSource
                .getOption("onChipDebug");
        IOption traceOpt = optionSource
                .getOption("traceSetting");
        String group = CGCUtility.getGroup(alloc);
        // For the G14 group, ocdtr is chosen when on-chip debug and trace are both used, or when
        // the traceSetting option is absent. Every other case, including any other group, gives
        // none.
        if ("RL78G14".equals(group) && onchip != null && onchip.isActive("used")
                && traceOpt != null && traceOpt.isActive("used")) {
            globals.add(new Global("UpdateToolchainSettingNamespace", key, "ocdtr"));
        } else if ("RL78G14".equals(group) && traceOpt == null) {
            // default use ocdtr
            globals.add(new Global("UpdateToolchainSettingNamespace", key, "ocdtr"));
        } else {
            globals.add(new Global("UpdateToolchainSettingNamespace", key, "none"));
        }
    }

    /**
     * <p>
     * <b>DataFlashAccess</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addDataFlashAccess(Collection<Global> globals) {
        final String key = "DataFlashAccess";

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption flashUsed = optionSource
                .getOption("dataFlashControlSettingOpt");
        // 在enable的时候，设置为true，DisAble时，设置为false
        if (flashUsed != null && flashUsed.isActive("enable")) {
            globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));
        } else {
            // A missing dataFlashControlSettingOpt option also gives false.
            globals.add(new Global("UpdateToolchainSettingNamespace", key, FALSE));
        }
    }

    /**
     * <p>
     * <b>DataFlashUse</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addDataFlashUse(Collection<Global> globals) {

        final String key = "DataFlashUse";

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);

        IOption flashUsed = optionSource
                .getOption("flashLibUseOpt");

        // 在used的时候，设置为true，unused时，设置为false
        if (flashUsed != null && flashUsed.isActive("used")) {
            globals.add(new Global("UpdateToolchainSettingNamespace", key, TRUE));
        } else {
            // A missing flashLibUseOpt option also gives false.
            globals.add(new Global("UpdateToolchainSettingNamespace", key, FALSE));
        }

    }

    /**
     * <p>
     * <b>DataRAddress</b><br>
     * <p>
     * R5F100系列 <br>
     *   R5F100FJ,R5F100GJ,R5F100JJ,R5F100LJ,R5F100MJ,R5F100PJ  ==>  0x0faf88 <br>
     *   R5F100FL,R5F100GL,R5F100JL,R5F100LL,R5F100ML,R5F100PL,R5F100SL ==>0x0f7f88 <br>
     *   R5F1006E,R5F1007E,R5F1008E,R5F100AE,R5F100BE,R5F100CE,R5F100EE,R5F100FE,R5F100GE,R5F100JE,R5F100LE=>0x0feF88<br>
     */
    public void addDataRAddress(Collection<Global> globals) {

        final String key = "DataRAddress";

        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        String group = CGCUtility.getGroup(alloc);
        String devId = PlatformUtility.getDeviceId(alloc.getProject());

        String ramStartAddress = PlatformUtility.getPlatform(alloc.getProject())
                .getProperty("RAMStartAddress");
        // The default value is the RAM start address with all leading zeros removed. It is kept
        // when the flash library is unused or when no rule below matches the device.
        String flashDataAddr = removeZeroInHead(ramStartAddress);
        IOption flashUsed = optionSource
                .getOption("flashLibUseOpt");
        // 在used的时候，根据group和devId设置，unused时，设置为ramStartAddress
        if (flashUsed.isActive("used")) {
            // G13 uses three exact id lists and G12 two exact ids; an unlisted G13 or G12 device
            // keeps the default.
            if (group.equals(G13_GROUP)) {
                if (List.of("R5F100FJ", "R5F100GJ", "R5F100JJ", "R5F100LJ", "R5F100MJ", "R5F100PJ").contains(devId)) {
                    flashDataAddr = ("FAF88");
                } else if (List.of("R5F100FL", "R5F100GL", "R5F100JL", "R5F100LL", "R5F100ML", "R5F100PL", "R5F100SL").contains(devId)) {
                    flashDataAddr = ("F7F88");
                } else if (List.of(
                        "R5F1006E", "R5F1007E", "R5F1008E", "R5F100AE", "R5F100BE", "R5F100CE", "R5F100EE", "R5F100FE", "R5F100GE", "R5F100JE", "R5F100LE").contains(devId)) {
                    flashDataAddr = ("FEF88");
                }
            } else if (group.equals(G12_GROUP)) {
                if (devId.equals("R5F1026A") || devId.equals("R5F1027A")) {
                    flashDataAddr = ("FF988");
                }
            } else {
                // Any other group is keyed on the last character of the device id, e.g. an id
                // ending in J gives F9F88. Letters other than D, E, J and L keep the default.
                String lastRecoKey = devId.substring(devId.length() - 1);
                if ("D".equals(lastRecoKey) || "E".equals(lastRecoKey)) {
                    flashDataAddr = ("FE988");
                } else if ("J".equals(lastRecoKey)) {
                    flashDataAddr = ("F9F88");
                } else if ("L".equals(lastRecoKey)) {
                    flashDataAddr = ("F3F88");
                }
            }
        }

        globals.add(new Global("UpdateToolchainSettingNamespace", key, flashDataAddr));
    }

    /**
     * <p>
     * <b>CG_IAWCTL_VALUE</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addCgIawctlValue(Collection<Global> globals) {
        // Flags are summed into one byte: 0x80 for access, a RAM size value, 0x04 for port, 0x02
        // for interrupt and 0x01 for chip. E.g. access, 256bytes and port used give 0x80 + 0x20 +
        // 0x04 = A4.
        byte iawctlReg = 0x00;
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        // rdoAccessUsed选中，iawr_err的INTIAWR，RESIAWR触发的发生条件 = 1
        IOption accessUsedOpt = optionSource
                .getOption("rdoAccessUsed");
        if (accessUsedOpt != null && accessUsedOpt.isActive("used")) {
            iawctlReg += 0x80;
        }
        //处理RAM
        IOption ramUsedOpt = optionSource
                .getOption("rdoRAMUsed");
        IOption cmbRamOpt = optionSource
                .getOption("cmbRAM");
        // 注册RAM区，IAWRAM位 0x10，实现直接内存保护 0x20，直接内存保护 0x30
        if (ramUsedOpt != null && ramUsedOpt.isActive("used")) {
            // The RAM size combo is read only when RAM use is on; each size is tested on its own
            // and its RAM_AREA_TAGS value is added.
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
        // 注册端口，IAWPORT位 0x04
        IOption portUsedOpt = optionSource
                .getOption("rdoPortUsed");
        if (portUsedOpt != null && portUsedOpt.isActive("used")) {
            iawctlReg += 0x04;
        }
        // 注册标记，IAWITPL位 0x02
        IOption intUsedOpt = optionSource
                .getOption("rdoInterruptUsed");
        if (intUsedOpt != null && intUsedOpt.isActive("used")) {
            iawctlReg += 0x02;
        }
        // IAWCHP = 1， IAWCTL寄存器的写操作被禁止，再次写此位 1 会使 IAWCHP 复位为 0
        IOption chipOpt = optionSource
                .getOption("rdoChipOpt");
        if (chipOpt != null && chipOpt.isActive("used")) {
            iawctlReg += 0x01;
        }

        // The byte goes negative once 0x80 is added, but longToHexString prints just its two low
        // hex digits.
        globals.add(new Global(
                "UpdateToolchainSettingNamespace",
                "CG_IAWCTL_VALUE", // CG_IAWCTL_VALUE
                longToHexString(iawctlReg, 2)));
    }

    /**
     * <p>
     * <b>addDfWaitTime</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addDfWaitTime(Collection<Global> globals) {
        int time = 0;
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);

        // Reads the current fCLK output value, which all three formulas below scale.
        IOutputSocket fclk = optionSource.getOutputSocket("fCLK");
        double fclkVal = (double) fclk.getValue();
        IOption operMode = optionSource.getOption("operModeSetting");
        // 根据operMode和fclk计算等待时间，最小为1
        if (operMode.isActive("operModeBtn27Opt")
                || operMode.isActive("operModeBtn24Opt")
                || operMode.isActive("operModeBtn40Opt")
                || operMode.isActive("operModeBtn36Opt")) {
            // Each mode group uses (k * fCLK - 8) / 12 + 0.5, rounded to nearest, with k set to 5,
            // 0.72 or 10. E.g. fCLK 32 in this group gives 12.67 + 0.5 = 13.17, so 13.
            time = (int) Math.round(((5 * fclkVal - 8.0) / 12) + 0.5);
        } else if (operMode.isActive("operModeBtn18Opt")) {
            time = (int) Math.round(((0.72 * fclkVal - 8.0) / 12) + 0.5);
        } else if (operMode.isActive("operModeBtn16Opt")) {
            time = (int) Math.round(((10 * fclkVal - 8.0) / 12) + 0.5);
        }
        // Any other mode leaves 0, and low clocks give zero or negative values; both become 1.
        // E.g. fCLK 1 in mode 18 gives -0.61 + 0.5 = -0.11, which rounds to 0 and then becomes 1.
        if (time <= 0) {
            time = 1;
        }
        globals.add(new Global(
                "UpdateToolchainSettingNamespace",
                "df_waittime",
                String.valueOf(time)));
    }

    /**
     * <p>
     * <b>set HasTraceRam and GTraceUsd</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addHasTraceRamAndGTraceUsed(Collection<Global> globals) {
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        boolean hasRamTraced = G12G13G14SystemUtility
                .hasRAMTracedChips(deviceId);
        // Only devices accepted by hasRAMTracedChips are checked, and entries appear only when
        // on-chip debug and trace are both used. Otherwise neither HasTraceRam nor GTraceUsed is
        // added.
        if (hasRamTraced) {
            IAllocatableOptionSource optionSource = alloc
                    .getAdapter(IAllocatableOptionSource.class);
            IOption traceOpt = optionSource
                    .getOption("traceSetting");
            IOption onchipUsed = optionSource.getOption("onChipDebug");
            if (onchipUsed != null && onchipUsed.isActive("used")
                    && traceOpt != null && traceOpt.isActive("used")) {
                if (STR_HAS_RAM_TRACED_CHIPS_J.contains(deviceId)) {
                    globals.add(new Global("UpdateToolchainSettingNamespace", HAS_TRACE_RAM, "FA300"));
                } else {
                    globals.add(new Global("UpdateToolchainSettingNamespace", HAS_TRACE_RAM, "F4300"));
                }
                globals.add(new Global("UpdateToolchainSettingNamespace", "GTraceUsed", TRUE));
            }
        }
    }

    /**
     * <p>
     * <b>set OCDROM OCDROM_Address OCDROM_Length</b><br>
     * </p>
     * @param globals 全局variable
     */
    public void addOcdDatas(Collection<Global> globals) {
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption onchipUsed = optionSource.getOption("onChipDebug");
        // OCDROM is set to Used or Unused by the on-chip debug option alone, while the address and
        // length below are always added.
        if (onchipUsed != null && onchipUsed.isActive("used")) {
            globals.add(new Global("UpdateToolchainSettingNamespace", "OCDROM", "Used"));
        } else {
            globals.add(new Global("UpdateToolchainSettingNamespace", "OCDROM", "Unused"));
        }
        // Recomputes the start and size, which also refreshes romend, e.g. address 0000FE00 and
        // length 512.
        OcdStartData ocdData = getOCDStartAddress();
        globals.add(new Global(
                "UpdateToolchainSettingNamespace", 
                "OCDROM_Address", 
                ocdData.getOcdStart()));
        globals.add(new Global(
                "UpdateToolchainSettingNamespace", 
                "OCDROM_Length", 
                ocdData.getRomsize()));
    }

    /**
     * The type Ocd start data.
     */
    public static class OcdStartData {
        /**
         * Eight-digit hex start address and the size as decimal text, both set by
         * getOCDStartAddress.
         */
        private String ocdStart;
        private String romsize;

        /** The constructer.
         *
         * @param ocdstart the OCD start address
         * @param romsize  the rom size
         */

        public OcdStartData(String ocdstart, String romsize) {
            this.ocdStart = ocdstart;
            this.romsize = romsize;
        }

        /**
         * Gets ocd start.
         *
         * @return the ocd start
         */
        public String getOcdStart() {
            return ocdStart;
        }

        /**
         * Sets ocd start.
         *
         * @param ocdStart the OCD start address
         */
        public void setOcdStart(String ocdStart) {
            this.ocdStart = ocdStart;
        }

        /**
         * get Rom Size.
         *
         * @return romSize
         */

        public String getRomsize() {
            return romsize;
        }

        /**
         * set Rom Size.
         *
         * @param romsize rom size
         */

        public void setRomsize(String romsize) {
            this.romsize = romsize;
        }
    }


}
