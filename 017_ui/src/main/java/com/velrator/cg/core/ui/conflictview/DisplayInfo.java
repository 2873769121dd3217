/*
 * Immutable value that holds one conflict's text, marker type, severity and resource for the
 * conflicts view.
 */
package com.velrator.cg.core.ui.conflictview;

import org.eclipse.core.resources.IResource;

public class DisplayInfo implements IDisplayInfo {
	private String description;
	private String type;
	/**
	 * Always one of the IMarker severity levels, because the constructor maps out-of-range values
	 * to ERROR; for example, both 5 and -1 become ERROR.
	 */
	private int severity;
	private IResource resource;
	
	public DisplayInfo(String description , String type , int severity , IResource resource){
		this.description = description;
		this.type = type;
		// Out-of-range severities are treated as errors
		if(severity < INFO || severity > ERROR){
			severity = ERROR;
		}
		this.severity = severity;
		this.resource = resource;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public int getSeverity() {
		return this.severity;
	}

	@Override
	public IResource getResource() {
		return this.resource;
	}

}
