/*
 * A C body code whose macro driver and user define file names come from the project settings,
 * defaulting to r_cg_macrodriver and r_cg_userdefine when the matching Common header entries are
 * not in use.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class CGP3ConfigurationCBodyCode extends ConfigurationCBodyCode {

	public CGP3ConfigurationCBodyCode(Configuration configuration) {
		super(configuration);
		setMacroDriverFileName(new AP3ConfigurationFileCalculator(configuration.getProject(),
				"r_cg_macrodriver", "Common/r_cg_macrodriver.h"));
		setUserDefineFileName(new AP3ConfigurationFileCalculator(configuration.getProject(),
				"r_cg_userdefine", "Common/r_cg_userdefine.h"));
	}
}
