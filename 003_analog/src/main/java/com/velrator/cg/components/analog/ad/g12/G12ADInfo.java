/*
 * Turns the project's pin count into RL78G12 A/D device data: the channel count, the highest
 * selectable channel, the masked ANI inputs and label texts. It also builds the tag map used for
 * templates. The only pin counts handled are 20, 24 and 30. Any other count adds no channel data.
 */
package com.velrator.cg.components.analog.ad.g12;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class G12ADInfo {
	private static final int NUM4 = 4;
	
	private static final int NUM23 = 23;
	

	private static final int NUM20 = 20;
	public DeviceInfo getDeviceInfo(Allocatable allocatable) {
		DeviceInfo deviceInfo = new DeviceInfo();
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		int pinCount = plat.getPinCount();
		setConfig(deviceInfo, pinCount);
		// The label shows the highest low channel index. Example: 4 channels gives replaceStr 3,
		// so "XX" becomes "3".
		int replaceStr = deviceInfo.getAdChannel() - 1;
		deviceInfo.setAniComboText(
				Messages.aniAnalogInputSelection.replace("XX", String.valueOf(replaceStr)));
		return deviceInfo;
	}

	private void setConfig(DeviceInfo deviceInfo, int pinCount) {
		List<String> aniMaskList = new ArrayList<>();
		
		// For 20 and 24 pins, the label shows ANI16–ANI22, the maximum selection is 23 and
		// ani23–ani26 are masked.
		if (G12Constants.PIN_20 == pinCount || G12Constants.PIN_24 == pinCount) {
			deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
			deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "22"));
			
			deviceInfo.setAdChannel(NUM4);
			deviceInfo.setMaxSelect(NUM23);
			aniMaskList.add("ani23");
			aniMaskList.add("ani24");
			aniMaskList.add("ani25");
			aniMaskList.add("ani26");
			deviceInfo.setAniMaskList(aniMaskList);
		}
		// For 30 pins, the label shows ANI16–ANI19, the maximum selection is 20 and ani20–ani26
		// are masked.
		if (G12Constants.PIN_30 == pinCount) {
			deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
			deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "19"));
			deviceInfo.setAdChannel(NUM4);
			deviceInfo.setMaxSelect(NUM20);
			aniMaskList.add("ani20");
			aniMaskList.add("ani21");
			aniMaskList.add("ani22");
			aniMaskList.add("ani23");
			aniMaskList.add("ani24");
			aniMaskList.add("ani25");
			aniMaskList.add("ani26");
			deviceInfo.setAniMaskList(aniMaskList);
		}
	}

	
	/**
	 * NO_INTRTC and NO_ELC are set to "0" for every pin count. The ADCHANNEL tags follow the same
	 * pin-count branches as setConfig.
	 */
	public Map<String, String> getTagInfo(Allocatable allocatable){
		Map<String, String> tagMap = new HashMap<>();
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		int pinCount = plat.getPinCount();
		tagMap.put("NO_INTRTC","0");
		tagMap.put("NO_ELC","0");
		if (G12Constants.PIN_20 == pinCount || G12Constants.PIN_24 == pinCount) {
			tagMap.put("ADCHANNELL","4");
			tagMap.put("ADCHANNELH","16_22");
			tagMap.put("ADCHANNELALL","10");
		}
		if (G12Constants.PIN_30 == pinCount) {
			tagMap.put("ADCHANNELL","4");
			tagMap.put("ADCHANNELH","16_19");
			tagMap.put("ADCHANNELALL","2");
		}
		return tagMap;
	}

}
