/*
 * One register name and its value for a pin; the analyzer skips null and "-" values.
 */
package com.velrator.cg.components.codegenerator.parser.pinset;

import com.velrator.cg.core.service.project.ICGProject;

public interface IPinSetValue {
	boolean isSupport(ICGProject project);
	String getRegister();
	String getValue();
}
