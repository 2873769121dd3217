/*
 * Sets up a project-wide ".h" generator whose interrupt-handler file name comes from an
 * AP3ConfigurationFileCalculator for the project.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.ICGProject;

public class CGP3GeneralCHeadCode extends GeneralCode {
	public CGP3GeneralCHeadCode(ICGProject project) {
		super(project);
		setFileExtend("h");
		setInterruptHandlesFileName(new AP3ConfigurationFileCalculator(getProject(), "r_cg_interrupt_handlers", "Common/r_cg_interrupt_handlers.h"));
	}
}
