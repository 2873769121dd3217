package com.velrator.cg.components.codegenerator.internal.parser.action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the pinset properties used when generating pinset code.
 *
 */
public class PinSetProperty {

    /**
     * Order mode of Pin init output extension(PinConfig.c). Default mode,
     * pin-function name, port, port.bit.
     */
    public enum SequentMode {
        /** pin function loop */
        DEFAULT,
        /** combine pin function of each pin. */
        COMBINE
    }

    /** Pin names in use. */
    private LinkedHashMap<String, String> pinNames;

    /** Register that user care about. Register=value */
    private LinkedHashMap<String, String> careRegs;

    /** Register bits set by user. key:regs,value:(bitname=value) */
    private LinkedHashMap<String, LinkedHashMap<String, String>> regsBitsValue;

    /** Order mode in use. */
    private String orderby = "Default";

    /** alignment mode in use. */
    private String alignment = "4";

    /** Add a empty line after each pin function. */
    private boolean emptyLineAuto = true;

    /** Pin input/output. default ,I,O *. */
    private String iOSelection = "default";

    /**
     * pinset property repository.
     *
     */
    public PinSetProperty() {
        // LinkedHashMap keeps insertion order, so pins and registers come back in the order the
        // template named them.
        pinNames = new LinkedHashMap<String, String>();
        careRegs = new LinkedHashMap<String, String>();
        regsBitsValue = new LinkedHashMap<String, LinkedHashMap<String, String>>();
    }

    /**
     * clear pin names and care registers.
     *
     */
    public void clearProperty() {
        // Only pin names and care registers are cleared; register bits and the mode settings
        // persist across pinset and addRangeName calls.
        pinNames.clear();
        careRegs.clear();

    }

    /**
     * get allTargetPinNames .
     *
     * @return All target pin names,such as PC3,P41.
     */
    public List<String> getPinNames() {

        // Returns a new list each call; changing it does not change the stored pin names.
        List<String> tmpPinNamea = new ArrayList<String>();
        Iterator iter = pinNames.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            tmpPinNamea.add((String) pair.getKey());

        }
        return tmpPinNamea;
    }

    /**
     * add a pin name which is calculated or user add.
     *
     * @param pinName
     *            A pin name, called id in designer's model.such as P10
     * @param portName
     *            such as P1,P10
     */
    public void setPinName(String pinName, String portName) {

        // The first port name recorded for a pin wins; later calls for the same pin are ignored.
        if (!pinNames.containsKey(pinName)) {
            pinNames.put(pinName, portName);
        }

    }

    /**
     * get portName of specific pin.
     *
     * @param pinName
     *            Pin name
     * @return Retrun portName,such as P1 for PA0.
     */
    public String getPortName(String pinName) {
        return pinNames.get(pinName);

    }

    /**
     * get careRegs.
     *
     * @return All register names.
     */
    public List<String> getCareRegisters() {

        List<String> tmpReg = new ArrayList<String>();
        Iterator iter = careRegs.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            tmpReg.add((String) pair.getKey());
        }
        return tmpReg;
    }

    /**
     * get the value of specified Register.
     *
     * @param careReg
     *            Register name to fetch.
     * @return Return the current value of Register.
     */
    public String getCareRegValue(String careReg) {
        // Returns null for a register that was never set.
        return careRegs.get(careReg);

    }

    /**
     * Get the register value, return the value specified by register bit
     * name.
     *
     * @param regName
     *            Register name.
     * @return A map of Register bit names and values. Bit name is the key of
     *         map.
     */
    public Map<String, String> getRegBitsValue(String regName) {
        // Returns null when no bit was set for this register; the returned map is the stored map
        // itself.
        return regsBitsValue.get(regName);
    }

    /**
     * Set internal register information, register and value mapping.
     *
     * @param register
     *            Register's name.
     * @param value
     *            Register's value.
     */
    public void setCareRegister(String register, String value) {
        // The first value for a register wins; duplicates are ignored.
        if (!careRegs.containsKey(register)) {
            careRegs.put(register, value);
        }
    }

    /**
     * Set the extra bit information of the register.for: EXAS.EAE=1.
     *
     * @param registerBitInfo
     *            Register information union bit information. include name of
     *            register and bit.
     * @param value
     *            Bit value , 1 or 0.
     */
    public void setCareRegisterBit(String registerBitInfo, String value) {

        // Input without a dot is ignored silently.
        if (!registerBitInfo.contains(".")) {
            return;
        }
        // extract bit information from "." character.
        int splitCharIndex = registerBitInfo.indexOf(".");
        // The split is at the first dot only, so "EXAS.EAE.X" gives register "EXAS" and bit
        // "EAE.X".
        String regName = registerBitInfo.substring(0, splitCharIndex);
        String regBitName = registerBitInfo.substring(splitCharIndex + 1,
                registerBitInfo.length());

        LinkedHashMap<String, String> regInfoMap = regsBitsValue.get(regName);
        if (regInfoMap == null) {
            regInfoMap = new LinkedHashMap<String, String>();
            regsBitsValue.put(regName, regInfoMap);
        }

        // The first value for a register bit wins, as with setCareRegister.
        if (!regInfoMap.containsKey(regBitName)) {
            regInfoMap.put(regBitName, value);
        }

    }

    /**
     * Set Order mode of Pin init output extension(PinConfig.c).
     * pin-function name, port, port.bit.
     *
     * @param order
     *            order by "default":normal order. order by
     *            "combine":combine PMC/PIPC. order by
     *            "Group Modules":group function.
     *
     */
    public void setOrder(String order) {
        orderby = order;
    }

    /**
     * Get order mode.
     *
     * @return return order pin-setting mode.
     */
    public String getOrder() {
        return orderby;
    }

    /**
     * Specify the alignment of the pin name and port name of the output code.
     *
     * @param alignment
     *            The length of the alignment. such as 4, aligned to 4
     *            characters
     */
    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Get the alignment length.
     *
     * @return return alignment lengths.
     */
    public String getAlignment() {
        return alignment;
    }

    /**
     * Set if add a empty line after each pin extras function.
     *
     * @param added
     *            true or false.
     */
    public void setEmptyLineAuto(boolean added) {
        emptyLineAuto = added;
    }

    /**
     * Get if add empty line after each pin function.
     *
     * @return The value of emptyLineAuto, true and false.
     */
    public boolean getEmptyLineAuto() {
        return emptyLineAuto;
    }

    /**
     * Specify input and output of current formula. Default, I, O.
     *
     * @param iOSelection
     *            Default, I, O. Default.
     */
    public void setIOSelection(String iOSelection) {
        this.iOSelection = iOSelection;
    }

    /**
     * Get IOSelection.
     *
     * @return Return attribute iOSelection
     */
    public String getIOSelection() {
        return iOSelection;
    }

}
