// Stand-in for org.eclipse.swt.ole.win32.OleClientSite of the Windows SWT fragment.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.win32.standin.server.ComObjects;
import org.eclipse.swt.widgets.Composite;

public class OleClientSite extends Composite {
	/** The embedded object's IUnknown; set only once an object has been created. */
	protected IUnknown objIUnknown;

	protected OleClientSite(Composite parent, int style) {
		// Any parent works here; SWT throws IllegalArgumentException unless an OleFrame encloses
		// the site.
		super(parent, style);
	}

	/** Same lookup as the real site: a ProgID first, then a "{...}" class ID string. */
	protected GUID getClassID(String clientName) {
		GUID guid = new GUID();
		char[] buffer = null;
		if (clientName != null) {
			int count = clientName.length();
			buffer = new char[count + 1];
			clientName.getChars(0, count, buffer, 0);
		}
		if (COM.CLSIDFromProgID(buffer, guid) != COM.S_OK) {
			int result = COM.CLSIDFromString(buffer, guid);
			if (result != COM.S_OK) {
				return null;
			}
		}
		return guid;
	}

	/** Any verb activates the object in this site: a control of the stand-in server shows itself here. */
	public int doVerb(int verb) {
		if (objIUnknown == null) {
			return COM.E_NOINTERFACE;
		}
		return ComObjects.doVerb(objIUnknown.getAddress(), this);
	}
}
