/*
 * Describes one conflict entry to be shown as a marker: its text, marker type ID, severity and
 * resource.
 */
package com.velrator.cg.core.ui.conflictview;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;

public interface IDisplayInfo {
	/**
	 * Marker type IDs that the view passes to createMarker; DecodeInfo picks one for each problem
	 * category.
	 */
	String MARKER_MODULE_TYPE = "com.velrator.cg.core.ui.conflicts.moduleType";
	String MARKER_PIN_TYPE = "com.velrator.cg.core.ui.conflicts.pinType";
	String MARKER_INTERRUPT_TYPE = "com.velrator.cg.core.ui.conflicts.interruptType";
	String MARKER_SETTING_TYPE = "com.velrator.cg.core.ui.conflicts.settingType";
	String MARKER_REQUIREMENT_TYPE = "com.velrator.cg.core.ui.conflicts.requirementType";
	
	/**
	 * Aliases of the IMarker severity constants, so INFO < WARNING < ERROR holds for range checks.
	 */
	int INFO = IMarker.SEVERITY_INFO;
	int WARNING = IMarker.SEVERITY_WARNING;
	int ERROR = IMarker.SEVERITY_ERROR;
	
	String getDescription();
	
	String getType();
	
	int getSeverity();
	
	IResource getResource();
}
