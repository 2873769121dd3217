/*
 * Derives the AD layout of a device from the platform's pin count. setConfig sorts the count into
 * one of three groups and fills a DeviceInfo with the lower channel count, the upper channel check
 * text, the select bounds and the ANI item ids to hide. getTagInfo maps the same pin count to
 * code-generation tag values. Both methods read the pin count from the project's platform on each
 * call and keep no state between calls.
 */
package com.velrator.cg.components.analog.ad.g14;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class G14ADInfo.
 */
public class G14ADInfo {

    /** The Constant NUM4. */
    private static final int NUM4 = 4;

    /** The Constant NUM6. */
    private static final int NUM6 = 6;

    /** The Constant NUM7. */
    private static final int NUM7 = 7;

    /** The Constant NUM8. */
    private static final int NUM8 = 8;

    /** The Constant NUM12. */
    private static final int NUM12 = 12;

    /** The Constant NUM15. */
    private static final int NUM15 = 15;

    /** The Constant NUM18. */
    private static final int NUM18 = 18;

    /** The Constant NUM20. */
    private static final int NUM20 = 20;

    /** The Constant NUM21. */
    private static final int NUM21 = 21;

    /**
     * Gets the device info.
     *
     * @param allocatable the allocatable
     * @return the device info
     */
    public DeviceInfo getDeviceInfo(Allocatable allocatable) {
        DeviceInfo deviceInfo = new DeviceInfo();
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        int pinCount = plat.getPinCount();
        setConfig(deviceInfo, pinCount);
        // the combo text names the highest lower channel
        int replaceStr = deviceInfo.getAdChannel() - 1;
        // For a 64-pin device adChannel is 8, so XX becomes 7; for a pin count that no branch
        // matches, the default adChannel is used.
        deviceInfo.setAniComboText(Messages.aniAnalogInputSelection.replace("XX", String.valueOf(replaceStr)));
        return deviceInfo;
    }

    /**
     * Sets the config.
     *
     * @param deviceInfo
     *            the device info
     * @param pinCount
     *            the pin count
     */
    private void setConfig(DeviceInfo deviceInfo, int pinCount) {
        List<String> aniMaskList = new ArrayList<>();
        // The three branches test disjoint sets of pin counts, so at most one runs; the lambdas
        // fill the shared deviceInfo and aniMaskList rather than returning values.
        ADBranchUtility.isTrue(G14Constants.PIN_30 == pinCount || G14Constants.PIN_32 == pinCount
                || G14Constants.PIN_52 == pinCount || G14Constants.PIN_64 == pinCount).toDo(() -> {
                    // case 1: upper channels ANI16 to ANI19, max select is 20

                    if (G14Constants.PIN_30 == pinCount || G14Constants.PIN_32 == pinCount) {
                        // Lower channel count: 30 and 32 pins give 4, 52 and 64 pins give 8.
                        deviceInfo.setAdChannel(NUM4);
                    } else {
                        deviceInfo.setAdChannel(NUM8);
                    }

                    // The check text is built in two steps, replacing OO and then XX, which gives
                    // the range 16 to 19 here.
                    deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
                    deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "19"));
                    // This branch sets maxSelect but not minSelect, unlike case 2.
                    deviceInfo.setMaxSelect(NUM20);
                    // mask ANI20 to ANI26

                    aniMaskList.add("ani" + NUM20);
                    aniMaskList.add("ani" + NUM21);
                    aniMaskList.add("ani22");
                    aniMaskList.add("ani23");
                    aniMaskList.add("ani24");
                    aniMaskList.add("ani25");
                    aniMaskList.add("ani26");
                    // Seven ids are stored, so ANI16 to ANI19 stay available.
                    deviceInfo.setAniMaskList(aniMaskList);
                });

        ADBranchUtility
                .isTrue(G14Constants.PIN_36 == pinCount || G14Constants.PIN_40 == pinCount
                        || G14Constants.PIN_44 == pinCount || G14Constants.PIN_48 == pinCount
                        || G14Constants.PIN_49 == pinCount)
                .toDo(() -> {
                    // case 2: upper channels ANI18 to ANI19, max select is 20

                    if (G14Constants.PIN_36 == pinCount) {
                        // Lower channel count: 36 pins give 6, 40 give 7, and 44, 48 and 49 give
                        // 8.
                        deviceInfo.setAdChannel(NUM6);
                    } else if (G14Constants.PIN_40 == pinCount) {
                        deviceInfo.setAdChannel(NUM7);
                    } else {
                        deviceInfo.setAdChannel(NUM8);
                    }

                    deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "18"));
                    deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "19"));
                    // Only this branch raises the minimum select, to 18, which matches ANI16 and
                    // ANI17 being masked below.
                    deviceInfo.setMinSelect(NUM18);
                    deviceInfo.setMaxSelect(NUM20);
                    // mask ANI16, ANI17 and ANI20 to ANI26

                    aniMaskList.add("ani16");
                    aniMaskList.add("ani17");
                    aniMaskList.add("ani" + NUM20);
                    aniMaskList.add("ani" + NUM21);
                    aniMaskList.add("ani22");
                    aniMaskList.add("ani23");
                    aniMaskList.add("ani24");
                    aniMaskList.add("ani25");
                    aniMaskList.add("ani26");
                    // Nine ids are stored, leaving only ANI18 and ANI19 of the upper channels.
                    deviceInfo.setAniMaskList(aniMaskList);
                });

        ADBranchUtility
                .isTrue(G14Constants.PIN_80 == pinCount || G14Constants.PIN_81 == pinCount
                        || G14Constants.PIN_100 == pinCount)
                .toDo(() -> {
                    // case 3: upper channels ANI16 to ANI20, max select is 21

                    if (G14Constants.PIN_80 == pinCount || G14Constants.PIN_81 == pinCount) {
                        // Lower channel count: 80 and 81 pins give 12, 100 pins give 15.
                        deviceInfo.setAdChannel(NUM12);
                    } else {
                        deviceInfo.setAdChannel(NUM15);
                    }

                    deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
                    deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "20"));
                    // A maximum of 21 leaves room for ANI20 as an upper channel in this group.
                    deviceInfo.setMaxSelect(NUM21);
                    // mask ANI21 to ANI26

                    aniMaskList.add("ani" + NUM21);
                    aniMaskList.add("ani22");
                    aniMaskList.add("ani23");
                    aniMaskList.add("ani24");
                    aniMaskList.add("ani25");
                    aniMaskList.add("ani26");
                    // Six ids are stored, so ANI16 to ANI20 stay available.
                    deviceInfo.setAniMaskList(aniMaskList);
                });
    }

    /**
     * Gets the tag information.
     *
     * @param allocatable
     *            the allocatable
     * @return the tag information
     */
    public Map<String, String> getTagInfo(Allocatable allocatable) {
        Map<String, String> tagMap = new HashMap<>();
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        int pinCount = plat.getPinCount();
        // These branches split the pin counts more finely than setConfig but agree with it:
        // ADCHANNELL equals the adChannel set there (40 pins gives 7 in both) and ADCHANNELH names
        // the same upper range as the check text.
        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_30 || pinCount == G14Constants.PIN_32).toDo(() -> {
            tagMap.put("ADCHANNELL", "4");
            tagMap.put("ADCHANNELH", "16_19");
            // ADCHANNELALL differs per group, rising from 2 for 30 and 32 pins to 8 for 100 pins.
            tagMap.put("ADCHANNELALL", "2");
        });

        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_36).toDo(() -> {
            tagMap.put("ADCHANNELL", "6");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "3");
        });
        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_40).toDo(() -> {
            tagMap.put("ADCHANNELL", "7");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "4");
        });
        ADBranchUtility
                .isTrue(pinCount == G14Constants.PIN_44 || pinCount == G14Constants.PIN_48
                        || pinCount == G14Constants.PIN_49)
                .toDo(() -> {
                    tagMap.put("ADCHANNELL", "8");
                    tagMap.put("ADCHANNELH", "18_19");
                    tagMap.put("ADCHANNELALL", "5");
                });
        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_52 || pinCount == G14Constants.PIN_64).toDo(() -> {
            tagMap.put("ADCHANNELL", "8");
            tagMap.put("ADCHANNELH", "16_19");
            tagMap.put("ADCHANNELALL", "6");
        });
        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_80 || pinCount == G14Constants.PIN_81).toDo(() -> {
            tagMap.put("ADCHANNELL", "12");
            tagMap.put("ADCHANNELH", "16_20");
            tagMap.put("ADCHANNELALL", "7");
        });
        ADBranchUtility.isTrue(pinCount == G14Constants.PIN_100).toDo(() -> {
            tagMap.put("ADCHANNELL", "15");
            tagMap.put("ADCHANNELH", "16_20");
            tagMap.put("ADCHANNELALL", "8");
        });
        // A pin count that none of the branches covers returns an empty map.
        return tagMap;
    }
}
