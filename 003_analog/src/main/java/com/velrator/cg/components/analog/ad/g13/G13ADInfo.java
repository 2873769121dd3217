package com.velrator.cg.components.analog.ad.g13;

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
 * This class gets information for G13
 */
public class G13ADInfo {
    
    /** The Constant NUM3 */
    private static final int NUM3 = 3;
    
    /** The Constant NUM4 */
    private static final int NUM4 = 4;
    
    /** The Constant NUM6 */
    private static final int NUM6 = 6;
    
    /** The Constant NUM7 */
    private static final int NUM7 = 7;
    
    /** The Constant NUM8 */
    private static final int NUM8 = 8;
    
    /** The Constant NUM12 */
    private static final int NUM12 = 12;

    /** The Constant NUM15 */
    private static final int NUM15 = 15;
    
    /** The Constant NUM18 */
    private static final int NUM18 = 18;
    
    /** The Constant NUM19 */
    private static final int NUM19 = 19;
    
    /** The Constant NUM20 */
    private static final int NUM20 = 20;
    
    /** The Constant NUM21 */
    private static final int NUM21 = 21;
    
    /** The Constant NUM27 */
    private static final int NUM27 = 27;
    
    
    /**
     * Constructor
     */
    public G13ADInfo() {

    }
    
    /**
     * Get Device Info
     * 
     * @param allocatable
     *            the allocatable
     * @return deviceInfo
     */
    public DeviceInfo getDeviceInfo(Allocatable allocatable) {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Every value set below is chosen by this pin count alone.
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        int pinCount = plat.getPinCount();
        
        // Must run before the combo text step, which reads the adChannel set here.
        setConfig(deviceInfo, pinCount);
        
        // add G13 setting config
        int replaceStr = deviceInfo.getAdChannel() - 1;
        // The highest channel index is the count minus one. For 36 pins adChannel is 6, so XX
        // becomes "5". For an unmatched pin count this uses whatever adChannel DeviceInfo starts
        // with.
        deviceInfo.setAniComboText(Messages.aniAnalogInputSelection.replace("XX",
                String.valueOf(replaceStr)));
        return deviceInfo;
    }
    
    /**
     * Set Device Info
     * 
     * @param deviceInfo DeviceInfo
     * @param pinCount PinCount
     */
    private void setConfig(DeviceInfo deviceInfo, int pinCount) {
        // One list is shared by all branches, and at most one branch runs. For 128 pins nothing is
        // added and setAniMaskList is never called.
        List<String> aniMaskList = new ArrayList<>();
        
        // PIN 20, 24 , 25
        ADBranchUtility.isTrue(G13Constants.PIN_25 == pinCount || G13Constants.PIN_24 == pinCount
                || G13Constants.PIN_20 == pinCount)
        .toDo(() -> {
            // The OO and XX placeholders are filled in two steps, here with 16 and 18. The second
            // step must read the text the first step stored.
            deviceInfo
                    .setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX",
                    "18"));
            // 3 channels with a maximum selection of 19. No minimum selection is set in this
            // branch.
            deviceInfo.setAdChannel(NUM3);
            deviceInfo.setMaxSelect(NUM19);
            
            // set mask value
            aniMaskList.add("ani19");
            aniMaskList.add("ani20");
            aniMaskList.add("ani21");
            aniMaskList.add("ani22");
            aniMaskList.add("ani23");
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
        
        // PIN 36, 40, 44, 48
        ADBranchUtility
                .isTrue(G13Constants.PIN_40 == pinCount || G13Constants.PIN_48 == pinCount
                        || G13Constants.PIN_44 == pinCount || G13Constants.PIN_36 == pinCount)
                .toDo(() -> {
                    // 36 pins give 6 channels, 40 pins give 7, and 44 or 48 pins give 8.
                    if (G13Constants.PIN_36 == pinCount) {
                        deviceInfo.setAdChannel(NUM6);
                    } else if (G13Constants.PIN_40 == pinCount) {
                        deviceInfo.setAdChannel(NUM7);
                    } else {
                        deviceInfo.setAdChannel(NUM8);
                    }
                    deviceInfo.setAniCheckText(
                            Messages.aninAnalogInputSelection.replace("OO", "18"));
                    deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX",
                            "19"));
                    // Only this branch sets a minimum selection, 18, paired with a maximum of 20.
                    deviceInfo.setMinSelect(NUM18);
                    deviceInfo.setMaxSelect(NUM20);
                    
                    // set mask value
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
        
        // PIN 30, 32 , 52, 64
        ADBranchUtility
                .isTrue(G13Constants.PIN_30 == pinCount || G13Constants.PIN_32 == pinCount
                        || G13Constants.PIN_52 == pinCount || G13Constants.PIN_64 == pinCount)
                .toDo(() -> {
                    // 30 or 32 pins give 4 channels; 52 or 64 pins give 8.
                    if (G13Constants.PIN_30 == pinCount || G13Constants.PIN_32 == pinCount) {
                        deviceInfo.setAdChannel(NUM4);
                    } else {
                        deviceInfo.setAdChannel(NUM8);
                    }
                    deviceInfo.setAniCheckText(
                            Messages.aninAnalogInputSelection.replace("OO", "16"));
                    deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX",
                            "19"));
                    deviceInfo.setMaxSelect(NUM20);
                    
                    // set mask value
                    aniMaskList.add("ani20");
                    aniMaskList.add("ani21");
                    aniMaskList.add("ani22");
                    aniMaskList.add("ani23");
                    aniMaskList.add("ani24");
                    aniMaskList.add("ani25");
                    aniMaskList.add("ani26");
                    deviceInfo.setAniMaskList(aniMaskList);
                });
        
        // PIN 80, 100
        ADBranchUtility.isTrue(G13Constants.PIN_80 == pinCount || G13Constants.PIN_100 == pinCount).toDo(() -> {
            // 80 pins give 12 channels and 100 pins give 15. Both share a maximum selection of 21
            // and the text range 16 to 20.
            if (G13Constants.PIN_80 == pinCount) {
                deviceInfo.setAdChannel(NUM12);
            } else {
                deviceInfo.setAdChannel(NUM15);
            }
            deviceInfo
                    .setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX",
                    "20"));
            deviceInfo.setMaxSelect(NUM21);
            
            // set mask value
            aniMaskList.add("ani21");
            aniMaskList.add("ani22");
            aniMaskList.add("ani23");
            aniMaskList.add("ani24");
            aniMaskList.add("ani25");
            aniMaskList.add("ani26");
            deviceInfo.setAniMaskList(aniMaskList);
        });
        
        // PIN 128
        ADBranchUtility.isTrue(G13Constants.PIN_128 == pinCount).toDo(() -> {
            // The check text covers 16 to 26 and the maximum selection is 27. No mask list is set,
            // so no ANI input is masked by this class.
            deviceInfo
                    .setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
            deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX",
                    "26"));
            deviceInfo.setAdChannel(NUM15);
            deviceInfo.setMaxSelect(NUM27);
        });
    }
    
    /**
     * Get tag setting
     * 
     * @param allocatable Allocatable
     * @return Map<String, String>
     */
    public Map<String, String> getTagInfo(Allocatable allocatable) {
        // Each call builds a new map. NO_ELC is "0" for every pin count.
        Map<String, String> tagMap = new HashMap<>();
        
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        int pinCount = plat.getPinCount();
        
        tagMap.put("NO_ELC", "0");
        
        // PIN 20, 24, 25
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_20 || pinCount == G13Constants.PIN_24
                || pinCount == G13Constants.PIN_25).toDo(() -> {
            // ADCHANNELH holds the upper input range as "first_last", 16_18 here, the same range
            // as the setConfig check text for these pins.
            tagMap.put("ADCHANNELL", "3");
            tagMap.put("ADCHANNELH", "16_18");
            // ADCHANNELALL runs from 1 to 9, one value per pin-count group in this method.
            tagMap.put("ADCHANNELALL", "1");
        });
        
        // PIN 30, 32
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_30 || pinCount == G13Constants.PIN_32).toDo(() -> {
            tagMap.put("ADCHANNELL", "4");
            tagMap.put("ADCHANNELH", "16_19");
            tagMap.put("ADCHANNELALL", "2");
        });
        
        // Pin 36
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_36).toDo(() -> {
            // 36 and 40 pins use the range 18_19, the same as the minimum selection of 18 in
            // setConfig.
            tagMap.put("ADCHANNELL", "6");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "3");
        });
        
        // Pin 40
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_40).toDo(() -> {
            tagMap.put("ADCHANNELL", "7");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "4");
        });
        
        // PIN 44, 48
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_44 || pinCount == G13Constants.PIN_48).toDo(() -> {
            // These groups differ from setConfig: 44/48 and 52/64 share an ADCHANNELL of 8 but get
            // different ADCHANNELH and ADCHANNELALL values.
            tagMap.put("ADCHANNELL", "8");
            tagMap.put("ADCHANNELH", "18_19");
            tagMap.put("ADCHANNELALL", "5");
        });
        
        // PIN 52, 64
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_52 || pinCount == G13Constants.PIN_64).toDo(() -> {
            tagMap.put("ADCHANNELL", "8");
            tagMap.put("ADCHANNELH", "16_19");
            tagMap.put("ADCHANNELALL", "6");
        });
        
        // PIN 80
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_80).toDo(() -> {
            // 80 and 100 pins share the range 16_20 and differ in ADCHANNELL, 12 versus 15, the
            // same counts as their adChannel.
            tagMap.put("ADCHANNELL", "12");
            tagMap.put("ADCHANNELH", "16_20");
            tagMap.put("ADCHANNELALL", "7");
        });
        
        // PIN 100
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_100).toDo(() -> {
            tagMap.put("ADCHANNELL", "15");
            tagMap.put("ADCHANNELH", "16_20");
            tagMap.put("ADCHANNELALL", "8");
        });
        
        // PIN 128
        ADBranchUtility.isTrue(pinCount == G13Constants.PIN_128).toDo(() -> {
            // Same ADCHANNELL of 15 as 100 pins, but the upper range extends to 26.
            tagMap.put("ADCHANNELL", "15");
            tagMap.put("ADCHANNELH", "16_26");
            tagMap.put("ADCHANNELALL", "9");
        });
        
        // For a pin count that no block matches, the map holds only NO_ELC.
        return tagMap;
    }
}
