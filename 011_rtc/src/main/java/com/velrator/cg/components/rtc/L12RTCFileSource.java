/*
 * Sets up the RTC header, body and user C outputs for the L12 target, using the P3 code and
 * file-calculator classes and the RL78L12 templates. The head code is added first, then the body,
 * then the user code. A single header calculator names the header and also serves as the header
 * reference for both source files, so the three stay consistent.
 */
package com.velrator.cg.components.rtc;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L12RTCFileSource extends AbstractConfigurationFileSource {

	protected void initializeFile() {
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc.h");
		code.setFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L12/rtc.h"));
		addCode(code);
		
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L12/rtc.c"));
		addCode(code);
		
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc_user", "RTC/r_cg_rtc_user.c"));
		// The user source refers to the same header calculator as the body, not a new one, so both
		// sources name one header.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L12/rtc_user.c"));
		addCode(code);
	}
}
