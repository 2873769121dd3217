/*
 * Decides whether a port pin counts as DI from its PMC flag text, with an exception for some
 * RL78G14 devices.
 */
package com.velrator.cg.components.port.g12g13g14.condition;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Arrays;
import java.util.List;

public class ConditionUtility {
	
	/**
	 * Throws, so this holder of static helpers can't be created, even through reflection.
	 */
	private ConditionUtility() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Returns true only when isPmc is "true", except on RL78G14 with ROM size below 0x18000, where
	 * ports P12, P13, P16 and P17 give false.
	 */
	public static boolean isDI(ICGProject project, String port, String isPmc) {
		
		IPlatform     platform = PlatformUtility.getPlatform(project);    

		if( platform.getGroup().equals("RL78G14") ) {
			List<String> names = Arrays.asList(new String[]{"P12", "P13", "P16", "P17"});
			if( names.contains(port) && isPmc.equals("true") ) {
				if( platform.getRomSize() < 0x18000 ) {
					return false;
				}
			}
		}

		return isPmc.equals("true");   
	}

}
