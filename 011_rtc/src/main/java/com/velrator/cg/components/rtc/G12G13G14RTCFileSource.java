/*
 * Registers the three generated C outputs for the G12/G13/G14 RTC: a header, a body and a user
 * source. Each output is filled from its own template in this plug-in's bundle, and they are added
 * through addCode in the order head, body, user. One header calculator is created and shared. As a
 * result, the header's own file name and the header name given to the body and user sources always
 * come from the same object.
 */
package com.velrator.cg.components.rtc;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G12G13G14RTCFileSource extends AbstractConfigurationFileSource {

	protected void initializeFile() {
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc.h");
		code.setFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78G12G13G14/rtc.h"));
		addCode(code);
		
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc.c"));
		// The body gets the same calculator instance as the header, so its include target follows
		// any change to the header's name.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78G12G13G14/rtc.c"));
		addCode(code);
		
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc_user", "RTC/r_cg_rtc_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78G12G13G14/rtc_user.c"));
		addCode(code);
	}
}
