/*
 * Decides whether this allocator support applies to a project. isSupport is true only for a 30-pin
 * platform whose pior1 setting is 0 and whose platform id is not contained in the listed device
 * ids. isMatch always returns false.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.component.IAllocatorSupport;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Map;

public class G12SAU1AllocatorSupport implements IAllocatorSupport {

	@Override
	public boolean isSupport(final Allocator allocator) {
		final IPlatform plat = PlatformUtility.getPlatform(allocator.getProject());
		final  int pincount  = plat.getPinCount();
		final String pior1Val=SAUUtility.getPIOR("pior1", allocator.getProject());
		if(pincount==30&&"0".equals(pior1Val)&&
				!"R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366".contains(plat.getId())) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public boolean isMatch(final Allocator allocator, final Map<String, String> filterSetting) {
		return false;
	}
}
