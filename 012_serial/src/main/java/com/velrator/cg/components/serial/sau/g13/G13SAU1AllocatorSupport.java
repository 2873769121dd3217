/*
 * Reports whether the allocator is supported, based on the project's pin count and PIOR1 setting;
 * isMatch always returns false.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.component.IAllocatorSupport;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Map;

/**
 *
 *
 *This class is used to check support for all conditions
 */
public class G13SAU1AllocatorSupport implements IAllocatorSupport {

	@Override
	public boolean isSupport(Allocator allocator) {
		IPlatform plat = PlatformUtility.getPlatform(allocator.getProject());
		int pinCount= plat.getPinCount();
		// Parts with 36 or more pins are supported outright. Parts with 30 or 32 pins are
		// supported only when PIOR1 is "0", and every other count is not; the Boolean constants
		// are auto-unboxed.
		if(pinCount >= 36){
			return Boolean.TRUE;
		}
		String pior1Val = SAUUtility.getPIOR("pior1", allocator.getProject());
		if("0".equals(pior1Val) && (pinCount == 30 || pinCount == 32)){
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		return false;
	}

}
