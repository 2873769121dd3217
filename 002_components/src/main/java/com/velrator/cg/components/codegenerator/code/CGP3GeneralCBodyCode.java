/*
 * Sets up a project-wide generator of ".c" files whose macro-driver and user-define file names
 * come from AP3ConfigurationFileCalculator objects for the project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.ICGProject;

public class CGP3GeneralCBodyCode extends GeneralCode {
	public CGP3GeneralCBodyCode(ICGProject project) {
		super(project);
		setFileExtend("c");
		setMacroDriverFileName(new AP3ConfigurationFileCalculator(getProject(),
				"r_cg_macrodriver", "Common/r_cg_macrodriver.h"));
		setUserDefineFileName(new AP3ConfigurationFileCalculator(getProject(),
				"r_cg_userdefine", "Common/r_cg_userdefine.h"));
	}
}
