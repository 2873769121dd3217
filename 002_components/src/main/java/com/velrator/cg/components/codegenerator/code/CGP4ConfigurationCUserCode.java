/*
 * Sets up a configuration user-code generator that writes ".c" files and takes its macro-driver
 * and user-define file names from AP4ConfigurationFileCalculator objects built for the
 * configuration's project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class CGP4ConfigurationCUserCode extends ConfigurationCUserCode {
	public CGP4ConfigurationCUserCode(Configuration configuration) {
		super(configuration);
		setFileExtend("c");
		setMacroDriverFileName(new AP4ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_macrodriver","Common/r_cg_macrodriver_h"));
		setUserDefineFileName(new AP4ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_userdefine","Common/r_cg_userdefine_h"));
	}
}
