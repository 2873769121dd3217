/*
 * Sets up a project-wide ".h" generator whose interrupt-handler file name comes from an
 * AP4ConfigurationFileCalculator for the project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.ICGProject;

public class CGP4GeneralCHeadCode extends GeneralCode {
	public CGP4GeneralCHeadCode(ICGProject project) {
		super(project);
		setFileExtend("h");
		setInterruptHandlesFileName(new AP4ConfigurationFileCalculator(project, "r_cg_interrupt_handlers", "Common/r_cg_interrupt_handlers_h"));
	}

}
