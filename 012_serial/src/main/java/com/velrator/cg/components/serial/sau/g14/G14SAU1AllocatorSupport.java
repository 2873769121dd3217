/*
 * Decides whether the allocator may offer SAU1 on a G14 project, based on the platform pin count
 * and the PIOR setting.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.component.IAllocatorSupport;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Map;

public class G14SAU1AllocatorSupport implements IAllocatorSupport {

	@Override
	public boolean isSupport(Allocator allocator) {
		IPlatform plat = PlatformUtility.getPlatform(allocator.getProject());
		int pinCount = plat.getPinCount();
		// Devices with 36 or more pins always qualify; smaller ones qualify only when pior01 reads
		// "0". For example, 32 pins with pior01 "1" gives false.
		if (pinCount >= 36) {
			return true;
		}
		String pior1Val = SAUUtility.getPIOR("pior01", allocator.getProject());
		return "0".equals(pior1Val);
	}

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		return false;
	}

}
