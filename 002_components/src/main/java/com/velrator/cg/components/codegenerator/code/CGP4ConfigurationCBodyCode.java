/*
 * Configures a C body generator, which keeps the ".c" extension set by ConfigurationCBodyCode,
 * with macro-driver and user-define names from AP4ConfigurationFileCalculator objects for the
 * project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class CGP4ConfigurationCBodyCode extends ConfigurationCBodyCode {

	public CGP4ConfigurationCBodyCode(Configuration configuration) {
		super(configuration);
		setMacroDriverFileName(new AP4ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_macrodriver","Common/r_cg_macrodriver_h"));
		setUserDefineFileName(new AP4ConfigurationFileCalculator(
				configuration.getProject(), "r_cg_userdefine","Common/r_cg_userdefine_h"));
	}
}
