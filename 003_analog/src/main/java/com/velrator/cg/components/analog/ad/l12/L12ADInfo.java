/*
 * Supplies pin-count-dependent A/D data for the L12 device, reading the pin count from the
 * project's platform on each call. getDeviceInfo fills a DeviceInfo with the ANI check text,
 * channel count, selectable range and ANI mask list, then derives the ANI selection label from the
 * channel count. getTagInfo builds ADCHANNEL tags for the same pin counts. Pin counts 52 and 64
 * share one configuration.
 */
package com.velrator.cg.components.analog.ad.l12;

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

public class L12ADInfo {

    public DeviceInfo getDeviceInfo(Allocatable allocatable) {
        DeviceInfo deviceInfo = new DeviceInfo();
        IPlatform iPlatform = PlatformUtility.getPlatform(allocatable.getProject());
        int pinCount = iPlatform.getPinCount();
        setConfig(deviceInfo, pinCount);
        // Every block sets the channel count to 2, so "XX" in the label becomes "1".
        int replaceStr = deviceInfo.getAdChannel() - 1;
        // 设置描述
        deviceInfo.setAniComboText(Messages.aniAnalogInputSelection.replace("XX", String.valueOf(replaceStr)));
        return deviceInfo;
    }

    private void setConfig(DeviceInfo deviceInfo, int pinCount) {
        // One list is shared by the blocks; the pin-count constants are distinct, so at most one
        // guard below holds.
        List<String> aniMaskList = new ArrayList<>();
        ADBranchUtility.isTrue(L12Constants.PIN_32 == pinCount).toDo(() -> {
            // "OO" and then "XX" are filled, here with 18 and 19, matching min 18 and max 20 minus
            // one.
            deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "18"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "19"));
            deviceInfo.setAdChannel(2);
            deviceInfo.setMinSelect(18);
            deviceInfo.setMaxSelect(20);
            // These are the ANI names outside 18-19: 16-17 and 20-26.
            aniMaskList.add("ani16");
            aniMaskList.add("ani17");
            aniMaskList.add("ani20");
            aniMaskList.add("ani21");
            aniMaskList.add("ani22");
            aniMaskList.add("ani23");
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
        ADBranchUtility.isTrue(L12Constants.PIN_44 == pinCount).toDo(() -> {
            deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "17"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "21"));
            deviceInfo.setAdChannel(2);
            deviceInfo.setMinSelect(17);
            deviceInfo.setMaxSelect(22);
            aniMaskList.add("ani16");
            aniMaskList.add("ani22");
            aniMaskList.add("ani23");
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
        // No minimum is set here or for 52/64 pins, so minSelect keeps whatever value DeviceInfo
        // starts with.
        ADBranchUtility.isTrue(L12Constants.PIN_48 == pinCount).toDo(() -> {
            deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "22"));
            deviceInfo.setAdChannel(2);
            deviceInfo.setMaxSelect(23);
            aniMaskList.add("ani23");
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
        ADBranchUtility.isTrue(L12Constants.PIN_52 == pinCount || L12Constants.PIN_64 == pinCount).toDo(() -> {
            deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "23"));
            deviceInfo.setAdChannel(2);
            deviceInfo.setMaxSelect(24);
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
    }

    /**
     * Each pin count puts the same three keys; ADCHANNELH repeats the check-text range as
     * "low_high", for example "17_21" for 44 pins, and ADCHANNELALL runs from 1 to 4 across the
     * package groups.
     */
    public Map<String, String> getTagInfo(Allocatable allocatable) {
        Map<String, String> tagMap = new HashMap<>();
        IPlatform iPlatform = PlatformUtility.getPlatform(allocatable.getProject());

        int pinCount = iPlatform.getPinCount();

        ADBranchUtility.isTrue(pinCount == L12Constants.PIN_32).toDo(() -> {
            tagMap.put("ADCHANNELL", "2");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "1");
        });
        ADBranchUtility.isTrue(pinCount == L12Constants.PIN_44).toDo(() -> {
            tagMap.put("ADCHANNELL", "2");
            tagMap.put("ADCHANNELH", "17_21");
            tagMap.put("ADCHANNELALL", "2");
        });
        ADBranchUtility.isTrue(pinCount == L12Constants.PIN_48).toDo(() -> {
            tagMap.put("ADCHANNELL", "2");
            tagMap.put("ADCHANNELH", "16_22");
            tagMap.put("ADCHANNELALL", "3");
        });
        ADBranchUtility.isTrue(pinCount == L12Constants.PIN_52 || pinCount == L12Constants.PIN_64).toDo(() -> {
            tagMap.put("ADCHANNELL", "2");
            tagMap.put("ADCHANNELH", "16_23");
            tagMap.put("ADCHANNELALL", "4");

        });
        return tagMap;
    }

}
