/*
 * Derives device-specific A/D data from the project's pin count. setConfig fills a DeviceInfo with
 * the check-box caption, the channel count and the inputs to mask, and getDeviceInfo then builds
 * the combo caption from that channel count. getTagInfo supplies three tag values. Only 64 and 80
 * pins are handled: other counts leave those DeviceInfo fields at their defaults and give an empty
 * tag map.
 */
package com.velrator.cg.components.analog.ad.l13;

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

public class L13ADInfo {

  public DeviceInfo getDeviceInfo(Allocatable allocatable) {
    DeviceInfo deviceInfo = new DeviceInfo();

    IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
    int pinCount = plat.getPinCount();

    setConfig(deviceInfo, pinCount);

    // 修改aniAnalogInputSelection的名字
    int replaceStr = deviceInfo.getAdChannel() - 1;
    deviceInfo.setAniComboText(Messages.aniAnalogInputSelection.replace("XX", String.valueOf(replaceStr)));
    return deviceInfo;
  }

  // 配置多引脚
  private void setConfig(DeviceInfo deviceInfo, int pinCount) {
    // Both branches share one list, but the pin count matches at most one of them, so the list
    // holds only that branch's names.
    List<String> aniMaskList = new ArrayList<>();
    // 64pin情况
    ADBranchUtility.isTrue(64 == pinCount).toDo(() -> {
      // The caption is built in two replacements: OO is filled first, then XX is replaced in the
      // result.
      deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16, ANI20"));
      deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "25"));
      deviceInfo.setAdChannel(2);
      // 标记17到19和26不存在
      aniMaskList.add("ani17");
      aniMaskList.add("ani18");
      aniMaskList.add("ani19");
      aniMaskList.add("ani26");
      deviceInfo.setAniMaskList(aniMaskList);
    });

    // 80pin情况
    ADBranchUtility.isTrue(80 == pinCount).toDo(() -> {
      deviceInfo.setAniCheckText(Messages.aninAnalogInputSelection.replace("OO", "16"));
      deviceInfo.setAniCheckText(deviceInfo.getAniCheckText().replace("XX", "25"));
      deviceInfo.setAdChannel(2);
      // 标记26不存在
      aniMaskList.add("ani26");
      deviceInfo.setAniMaskList(aniMaskList);
    });
  }

  public Map<String, String> getTagInfo(Allocatable allocatable) {
    Map<String, String> tagMap = new HashMap<>();

    IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
    int pinCount = plat.getPinCount();
    // Values are fixed strings per pin count. The 64 and 80 pin cases share ADCHANNELL but differ
    // in the other two tags.
    ADBranchUtility.isTrue(pinCount == 64).toDo(() -> {
      tagMap.put("ADCHANNELL", "2");
      tagMap.put("ADCHANNELH", "18_19");
      tagMap.put("ADCHANNELALL", "1");
    });
    ADBranchUtility.isTrue(pinCount == 80).toDo(() -> {
      tagMap.put("ADCHANNELL", "2");
      tagMap.put("ADCHANNELH", "17_21");
      tagMap.put("ADCHANNELALL", "2");
    });
    return tagMap;
  }

}
