// Stand-in for org.eclipse.swt.ole.win32.OleControlSite of the Windows SWT fragment. Only the
// controls of the stand-in server are registered on this machine; for any other ProgID construction
// fails as it does for an unregistered one: the site is disposed and an SWTException is thrown.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.widgets.Composite;

public class OleControlSite extends OleClientSite {
	public OleControlSite(Composite parent, int style, String progId) {
		super(parent, style);
		try {
			GUID appClsid = getClassID(progId);
			if (appClsid == null) {
				OLE.error(OLE.ERROR_INVALID_CLASSID);
			}
			long[] ppv = new long[1];
			int result = COM.CoCreateInstance(appClsid, 0, COM.CLSCTX_INPROC_SERVER, COM.IIDIUnknown, ppv);
			if (result != COM.S_OK) {
				OLE.error(OLE.ERROR_CANNOT_CREATE_OBJECT, result);
			}
			objIUnknown = new IUnknown(ppv[0]);
		} catch (SWTException e) {
			dispose();
			throw e;
		}
	}
}
