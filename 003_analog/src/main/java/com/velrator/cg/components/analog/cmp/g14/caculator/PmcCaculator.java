/*
 * Decides whether a code-generation tag gets an empty string or null from the project's platform.
 * The platform is looked up through the project of the tag's allocatable, and its pin count and
 * device ID are then checked against fixed values.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;

public class PmcCaculator extends AbstractTagValueCalculator  {
	//define chipid
	private static final String[] sourceCHIPID = new String[]{"R5F104AF",
		"R5F104BF",
		"R5F104CF",
		"R5F104EF",
		"R5F104FF",
		"R5F104GF",
		"R5F104JF",
		"R5F104LF",
		"R5F104AG",
		"R5F104BG",
		"R5F104CG",
		"R5F104EG",
		"R5F104FG",
		"R5F104GG",
		"R5F104JG",
		"R5F104LG",
		"R5F104EH",
		"R5F104FH",
		"R5F104GH",
		"R5F104JH",
		"R5F104LH",
		"R5F104FJ",
		"R5F104GJ",
		"R5F104JJ",
		"R5F104LJ",
		"R5F104GK",
		"R5F104GL",
		"R5F104JK",
		"R5F104JL",
		"R5F104LK",
		"R5F104LL",
		"R5F104MK",
		"R5F104ML",
		"R5F104PK",
		"R5F104PL"};
	
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IPlatform platform = PlatformUtility.getPlatform(allocatable.getProject());
		// The result stays null unless one of the two checks below matches, and both matching
		// branches give the same empty string.
		String final_result = null;
		// The pin count is compared as a string, so a platform with 80 or 100 pins gets an empty
		// string without the ID list being searched. Otherwise the platform ID must exactly match
		// an entry of sourceCHIPID.
		if ("80".equals(String.valueOf(platform.getPinCount())) || "100".equals(String.valueOf(platform.getPinCount())))
		{
			final_result = "";
		}
		else if (Arrays.asList(sourceCHIPID).contains(String.valueOf(platform.getId())))
		{
			final_result = "";
		}

		return final_result;
	}
}
