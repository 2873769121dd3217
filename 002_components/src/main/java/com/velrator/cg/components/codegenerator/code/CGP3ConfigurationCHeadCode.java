/*
 * Sets up a configuration header generator that writes ".h" files and takes its macro-driver and
 * user-define file names from AP3ConfigurationFileCalculator objects built for the configuration's
 * project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class CGP3ConfigurationCHeadCode extends ConfigurationCHeadCode {
	public CGP3ConfigurationCHeadCode(Configuration configuration) {
		super(configuration);
		setFileExtend("h");
		setMacroDriverFileName(new AP3ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_macrodriver",
				"Common/r_cg_macrodriver.h"));
		setUserDefineFileName(new AP3ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_userdefine",
				"Common/r_cg_userdefine.h"));
	}
}
