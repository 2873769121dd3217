// Stand-in for org.eclipse.swt.ole.win32.OLE of the Windows SWT fragment: its constants and errors.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.SWTException;

public class OLE {
	public static final int ERROR_CANNOT_CREATE_OBJECT = 1001;
	public static final int ERROR_INVALID_CLASSID = 1004;
	public static final int ERROR_CANNOT_CHANGE_VARIANT_TYPE = 1010;

	public static final int OLEIVERB_SHOW = -1;

	public static void error(int code) {
		error(code, 0);
	}

	public static void error(int code, int hresult) {
		String message;
		switch (code) {
		case ERROR_CANNOT_CREATE_OBJECT:
			message = "Failed to create object.";
			break;
		case ERROR_INVALID_CLASSID:
			message = "Class ID not found in registry";
			break;
		case ERROR_CANNOT_CHANGE_VARIANT_TYPE:
			message = "Failed to change Variant type";
			break;
		default:
			// Here codes not listed throw an SWTException with this generic message, whereas SWT's
			// OLE hands unknown codes to SWT.error.
			message = "OLE error " + code;
		}
		if (hresult != 0) {
			message += " result = " + hresult;
		}
		throw new SWTException(code, message);
	}
}
