/*
 * Resolves a chip id to its RAM start address and derives from it the address ranges the DTC may
 * use. The constructor fills startAddressMap from the paired chip and address strings, then
 * computes ramRange, infoRange and the chip-specific probit ranges. getAddressRange later combines
 * these into a list for a given RAM and flash choice. Any exception during construction is printed
 * and swallowed, such as the one an unlisted chip id causes when its map lookup is null, and the
 * ranges not yet computed keep their initial values.
 */
package com.velrator.cg.components.dtc.g14.entity;

import com.velrator.cg.components.dtc.ip1.entity.Range;
import com.velrator.cg.components.dtc.utils.DTCBranchUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAddress {
    /**
     * Each chipN string is a comma-separated list whose members all share addressN as their RAM
     * start; the two are paired by number.
     */
    private String chip1 = "R5F104AA,R5F104BA,R5F104CA,R5F104EA,R5F104FA,R5F104GA,R5F104HA";
    private String address1 = "FF500";
    private String chip2 = "R5F104AC,R5F104BC,R5F104CC,R5F104EC,R5F104FC,R5F104GC,R5F104HC,R5F104JC,R5F104LC";
    private String address2 = "FEF00";
    private String chip3 = "R5F104AD,R5F104BD,R5F104CD,R5F104ED,R5F104FD,R5F104GD,R5F104HD,R5F104JD,R5F104LD,R5F104AE,R5F104BE,R5F104CE,R5F104EE,R5F104FE,R5F104GE,R5F104HE,R5F104JE,R5F104LE";
    private String address3 = "FE900";
    private String chip4 = "R5F104AF,R5F104BF,R5F104CF,R5F104EF,R5F104FF,R5F104GF,R5F104HF,R5F104JF,R5F104LF,R5F104MF,R5F104NF,R5F104PF";
    private String address4 = "FCF00";
    private String chip5 = "R5F104AG,R5F104BG,R5F104CG,R5F104EG,R5F104FG,R5F104GG,R5F104HG,R5F104JG,R5F104LG,R5F104MG,R5F104NG,R5F104PG";
    private String address5 = "FBF00";
    private String chip6 = "R5F104EH,R5F104FH,R5F104GH,R5F104HH,R5F104JH,R5F104LH,R5F104MH,R5F104NH,R5F104PH";
    private String address6 = "FAF00";
    private String chip7 = "R5F104FJ,R5F104GJ,R5F104HJ,R5F104JJ,R5F104LJ,R5F104MJ,R5F104NJ,R5F104PJ";
    private String address7 = "F9F00";
    private String chip8 = "R5F104GK,R5F104JK,R5F104LK,R5F104MK,R5F104PK";
    private String address8 = "F7F00";
    private String chip9 = "R5F104GL,R5F104JL,R5F104LL,R5F104ML,R5F104PL";
    private String address9 = "F3F00";
    /**
     * Top of the RAM span for every chip; the upper bound of infoRange is derived from it.
     */
    private String endAddress = "FFEFF";
    private String chipId;
    private Range infoRange = new Range();
    private Range ramRange = new Range();
    /**
     * These initial values survive for chips whose branch in initBasicAddress does not reset this
     * range.
     */
    private Range probitRange = new Range(0xfa700l, 0xfa2ffl);
    private Range probitDFRange = new Range(0xfe900l, 0xfed09l);
    private Map<String, String> startAddressMap = new HashMap<>();

    public BaseAddress(String chipId) {
        try {
            this.chipId = chipId;
            // initStringAddress must run first, since initBasicAddress reads startAddressMap to
            // find this chip's start.
            initStringAddress();
            initBasicAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Range getInfoRange() {
        return infoRange;
    }

    public Range getProbitRange() {
        return probitRange;
    }

    public Range getProbitDFRange() {
        return probitDFRange;
    }

    /**
     * Maps every listed chip id to its RAM start address.
     */
    private void initStringAddress() {
        // Index i of both lists forms a pair, so every chip4 id maps to "FCF00"; a repeated id
        // would keep the later address.
        List<String> chipList = List.of(chip1, chip2, chip3, chip4, chip5, chip6, chip7, chip8, chip9);
        List<String> addressList = List.of(address1, address2, address3, address4, address5, address6, address7, address8, address9);
        for (int i = 0; i < chipList.size(); i++) {
            List<String> chip = Arrays.asList(chipList.get(i).split(","));
            for (String c : chip) {
                startAddressMap.put(c, addressList.get(i));
            }
        }
    }

    private void initBasicAddress() {

        ramRange.setMax(Long.parseLong(endAddress, 16));
        ramRange.setMin(Long.parseLong(startAddressMap.get(chipId), 16));

        // Worked through: 0xFFEFF - 0x11F = 0xFFDE0, and 0xFFDE0 % 256 = 0xE0, so the branch below
        // lowers the bound to 0xFFD00, a 256-byte boundary.
        long tmp = (ramRange.getMax() - 0x11f) % 256;

        if (tmp != 0) {
            infoRange.setMax(ramRange.getMax() - 0x11f - tmp);
            // The lower bound is the chip's RAM start, e.g. 0xFE900 for R5F104AD.
            infoRange.setMin(ramRange.getMin());
        } else {
            infoRange.setMax(ramRange.getMax() - 0x11f);
            infoRange.setMin(ramRange.getMin());
        }

        // chip-specific probe and data flash ranges
        if (chipId.equals("R5F104FJ") || chipId.equals("R5F104GJ") || chipId.equals("R5F104JJ") || chipId.equals("R5F104LJ")) {
            // Only the FJ, GJ, JJ and LJ ids take this branch; other J-suffix ids such as R5F104HJ
            // fall to the final else.
            this.probitRange.setMin(0xfa300l);
            this.probitRange.setMax(0xfa700l);
            this.probitDFRange.setMin(0xf9effl);
            this.probitDFRange.setMax(0xfa30al);
        } else if (chipId.equals("R5F104GL") || chipId.equals("R5F104JL") || chipId.equals("R5F104LL") || chipId.equals("R5F104ML") || chipId.equals("R5F104PL")) {
            this.probitRange.setMin(0xf4300l);
            this.probitRange.setMax(0xf4700l);
            this.probitDFRange.setMin(0xf3effl);
            this.probitDFRange.setMax(0xf430al);
        } else if (chipId.equals("R5F104AD") || chipId.equals("R5F104BD") || chipId.equals("R5F104CD") || chipId.equals("R5F104ED") || chipId.equals("R5F104FD")
                || chipId.equals("R5F104GD") || chipId.equals("R5F104JD") || chipId.equals("R5F104LD") || chipId.equals("R5F104AE") || chipId.equals("R5F104BE")
                || chipId.equals("R5F104CE") || chipId.equals("R5F104EE") || chipId.equals("R5F104FE") || chipId.equals("R5F104GE") || chipId.equals("R5F104JE")
                || chipId.equals("R5F104LE")) {
            // This group resets only the data flash range, so probitRange keeps the values it was
            // constructed with.
            this.probitDFRange.setMin(0xfe8ffl);
            this.probitDFRange.setMax(0xfed0al);
        } else {
            // Here probitDFRange keeps its initial bounds, so its upper value 0xFED09 is later
            // raised to 0xFEE00.
            this.probitRange.setMin(0xfa300l);
            this.probitRange.setMax(0xfa700l);
        }
        // round the upper bounds up to the next 256-byte boundary
        if (probitDFRange.getMax() % 256 != 0) {
            // E.g. 0xFED0A: adding 0x100 gives 0xFEE0A, and integer division then multiplication
            // by 256 give 0xFEE00; an aligned value such as 0xFA700 is left alone.
            probitDFRange.setMax((probitDFRange.getMax() + 256) / 256 * 256);
        }
        if (probitRange.getMax() % 256 != 0) {
            probitRange.setMax((probitRange.getMax() + 256) / 256 * 256);
        }
    }

    /**
     * ramValue and flashValue are compared only against 1 and 2. For the J and L group chips four
     * cases are told apart, and chips outside the listed groups get the info range alone.
     */
    public List<Range> getAddressRange(int ramValue, int flashValue) {

        List<Range> ranges = new ArrayList<>();

        if (chipId.equals("R5F104FJ") || chipId.equals("R5F104GJ") || chipId.equals("R5F104JJ") || chipId.equals("R5F104LJ") || chipId.equals("R5F104GL")
                || chipId.equals("R5F104JL") || chipId.equals("R5F104LL") || chipId.equals("R5F104ML") || chipId.equals("R5F104PL")) {

            if (ramValue == 1 && flashValue == 2) {

                // RAM 1 with flash 2 gives two ranges; the first starts 256 below the probit
                // minimum, e.g. 0xFA300 - 0x100 = 0xFA200 for R5F104FJ.
                ranges.add(new Range(probitRange.getMin() - 256, infoRange.getMin()));
                ranges.add(new Range(infoRange.getMax(), probitRange.getMax()));
            } else if (flashValue == 1 && ramValue == 2) {
                ranges.add(new Range(infoRange.getMax(), probitDFRange.getMax()));
            } else if (flashValue == 1 && ramValue == 1) {
                ranges.add(new Range(infoRange.getMax(), probitRange.getMax()));
            } else {
                // Any other selector pair for these chips yields just the info range.
                ranges.add(new Range(infoRange.getMax(), infoRange.getMin()));
            }

        } else if (chipId.equals("R5F104AD") || chipId.equals("R5F104BD") || chipId.equals("R5F104CD") || chipId.equals("R5F104ED") || chipId.equals("R5F104FD")
                || chipId.equals("R5F104GD") || chipId.equals("R5F104JD") || chipId.equals("R5F104LD") || chipId.equals("R5F104AE") || chipId.equals("R5F104BE")
                || chipId.equals("R5F104CE") || chipId.equals("R5F104EE") || chipId.equals("R5F104FE") || chipId.equals("R5F104GE") || chipId.equals("R5F104JE")
                || chipId.equals("R5F104LE")) {

            // For the D and E group the choice turns on flashValue == 1 alone; ramValue is not
            // consulted.
            DTCBranchUtility.trueOrFalse(flashValue == 1).toDo(() -> ranges.add(new Range(infoRange.getMax(), probitDFRange.getMax())),
                    () -> ranges.add(new Range(infoRange.getMax(), infoRange.getMin())));
        }

        else {
            ranges.add(new Range(infoRange.getMax(), infoRange.getMin()));
        }

        return ranges;
    }

}
