/*
 * Reads a user-typed high-speed system clock frequency from the "hscFreqTxt" item of the "hscFreq"
 * option. It does this only while the main system clock option has "fmx" active, and otherwise
 * returns 0. The text is parsed as either 0x-prefixed hexadecimal or a plain unsigned decimal. If
 * the input does not parse, the item's default input is parsed instead and the error is logged.
 * getOptionsNeedListen and getItemssNeedListen name the option and the text item whose changes can
 * alter getInput's result.
 */
package com.velrator.cg.components.cgc.system.ip1.socket.utils;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.List;

// reads the high-speed system clock frequency input
public class GetHighSystermClockUtil {
    private IOption mainSysClockSetting;
    private IOption hscFreqTxtOpt = null;

    public GetHighSystermClockUtil(IAllocatableOptionSource optionSource) {
        mainSysClockSetting = optionSource.getOption("mainSysClockSetting");
        this.hscFreqTxtOpt = optionSource.getOption("hscFreq");
    }

    public List<IOption> getOptionsNeedListen() {
        return Arrays.asList(mainSysClockSetting);
    }

    public List<IItem> getItemssNeedListen() {
        return Arrays.asList(hscFreqTxtOpt.getItem("hscFreqTxt"));
    }

    /**
     * If the default input also fails to parse, its NumberFormatException is thrown from inside
     * the catch block and leaves getInput.
     */
    public Double getInput() {
        double result = 0;
        if (mainSysClockSetting.isActive("fmx")) {
            IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
            try {
                result = parseDoubleInput(txtItem.getInput());
            } catch (Exception e) {
                result = parseDoubleInput(txtItem.getDefaultInput());
                CGCUtility.logException(getClass(), "input error", e);
            }
            return result;
        }

        return result;
    }

    /**
     * Null input throws, and surrounding whitespace is trimmed first. For example, " 0x1F " gives
     * 31.0 through Long.parseLong in base 16, "12.5" gives 12.5, and "-3" or an empty string
     * throws. A hex value too large for a long also throws NumberFormatException from
     * Long.parseLong.
     */
    protected final double parseDoubleInput(String strInput) throws NumberFormatException {
        if (strInput == null) {
            throw new NumberFormatException();
        } else {
            strInput = strInput.trim();

            double doubleInput;
            if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
                doubleInput = Long.parseLong(strInput.substring(2), 16);
            } else if (strInput.matches("^\\d+(.\\d+)?$")) {
                doubleInput = Double.parseDouble(strInput);
            } else {
                throw new NumberFormatException();
            }

            return doubleInput;
        }
    }
}
