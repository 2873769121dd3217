/*
 * Sets up a project-wide generator of ".c" files whose macro-driver and user-define file names
 * come from AP4ConfigurationFileCalculator objects for the project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.ICGProject;

public class CGP4GeneralCBodyCode extends GeneralCode {
	public CGP4GeneralCBodyCode(ICGProject project) {
		super(project);
		setFileExtend("c");
		setMacroDriverFileName(new AP4ConfigurationFileCalculator(getProject(),
				"r_cg_macrodriver", "Common/r_cg_macrodriver_h"));
		setUserDefineFileName(new AP4ConfigurationFileCalculator(getProject(),
				"r_cg_userdefine", "Common/r_cg_userdefine_h"));
	}
}
