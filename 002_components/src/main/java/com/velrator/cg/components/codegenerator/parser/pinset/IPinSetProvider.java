/*
 * Supplies per-pin register/value pairs for a project. The analyzer calls the IO variant when its
 * I/O selection is "I" or "O", and the plain variant otherwise.
 */
package com.velrator.cg.components.codegenerator.parser.pinset;

import com.velrator.cg.core.service.project.ICGProject;

import java.util.List;

public interface IPinSetProvider {
	List<IPinSetValue> getPinSetValues(String pinName, String portName, ICGProject project);
	List<IPinSetValue> getIOPinSetValues(String pinName, String portName, ICGProject project,String filterIOString);
	boolean isSupport(ICGProject project);
}
