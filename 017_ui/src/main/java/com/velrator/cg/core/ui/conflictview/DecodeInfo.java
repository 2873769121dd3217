/*
 * Maps a problem type's severity and category onto the marker severities and marker type IDs that
 * the conflicts view uses; isShowProblem accepts every code.
 */
package com.velrator.cg.core.ui.conflictview;

import com.velrator.cg.core.service.problem.IProblemType;

public class DecodeInfo {

	private DecodeInfo() {

	}

	public static boolean isShowProblem(String code) {
		return true;
	}

	public static int getSeverity(IProblemType problemType) {
		switch (problemType.getSeverity()) {
		case ERROR:
			return IDisplayInfo.ERROR;
		case INFO:
			return IDisplayInfo.INFO;
		case WARNING:
			return IDisplayInfo.WARNING;
		default:
			break;
		}
		// Any severity not listed above falls back to INFO.
		return IDisplayInfo.INFO;
	}

	public static String getType(IProblemType problemType) {
		switch (problemType.getType()) {
		case DEPENDENCY:
			return IDisplayInfo.MARKER_REQUIREMENT_TYPE;
		case INTERRUPT:
			return IDisplayInfo.MARKER_INTERRUPT_TYPE;
		case PERIPHERAL:
			return IDisplayInfo.MARKER_MODULE_TYPE;
		case PIN:
			return IDisplayInfo.MARKER_PIN_TYPE;
		case SETTING:
			return IDisplayInfo.MARKER_SETTING_TYPE;
		default:
			break;
		}
		// An unmapped category gives null, and the view then creates no marker for that problem.
		return null;
	}

}
