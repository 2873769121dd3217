/*
 * Builds the L13 RTC outputs with the P4 family of code and calculator classes and the RL78L13
 * templates, adding the head code, then the body, then the user code. As in the other file
 * sources, the header calculator is created once. It is used for the header's own name and passed
 * as the header name of both C sources, so all three outputs agree on it.
 */
package com.velrator.cg.components.rtc;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13RTCFileSource extends AbstractConfigurationFileSource {

	protected void initializeFile() {
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc_h");
		code.setFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L13/rtc.h"));
		addCode(code);

		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc", "RTC/r_cg_rtc_c"));
		// Sharing the header calculator here keeps the body's header reference tied to the header
		// output added above.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L13/rtc.c"));
		addCode(code);

		code = new CGP4ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_rtc_user", "RTC/r_cg_rtc_user_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(RTCUtility.getEntry("resource/template/RL78L13/rtc_user.c"));
		addCode(code);
	}
}
