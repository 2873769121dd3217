// Stand-in for org.eclipse.swt.ole.win32.OleAutomation of the Windows SWT fragment. Creating one
// from a ProgID or class ID fails as it does when the class is not registered (SWTException);
// there is no COM runtime on this machine to call through an IDispatch.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IDispatch;

public final class OleAutomation {
	static final String NO_COM = "COM is not available on this platform";

	private IDispatch objIDispatch;

	OleAutomation(IDispatch idispatch) {
		if (idispatch == null) {
			OLE.error(OLE.ERROR_CANNOT_CREATE_OBJECT);
		}
		objIDispatch = idispatch;
		objIDispatch.AddRef();
	}

	public OleAutomation(String progId) {
		GUID appClsid = getClassID(progId);
		if (appClsid == null) {
			OLE.error(OLE.ERROR_INVALID_CLASSID);
		}
		long[] ppv = new long[1];
		int result = COM.CoCreateInstance(appClsid, 0, COM.CLSCTX_INPROC_SERVER, COM.IIDIDispatch, ppv);
		if (result != COM.S_OK) {
			OLE.error(OLE.ERROR_CANNOT_CREATE_OBJECT, result);
		}
		objIDispatch = new IDispatch(ppv[0]);
	}

	private GUID getClassID(String clientName) {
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

	public void dispose() {
		if (objIDispatch != null) {
			objIDispatch.Release();
		}
		objIDispatch = null;
	}

	public int[] getIDsOfNames(String[] names) {
		throw new UnsupportedOperationException(NO_COM);
	}

	public Variant getProperty(int dispIdMember) {
		throw new UnsupportedOperationException(NO_COM);
	}

	public boolean setProperty(int dispIdMember, Variant rgvarg) {
		throw new UnsupportedOperationException(NO_COM);
	}

	public Variant invoke(int dispIdMember) {
		throw new UnsupportedOperationException(NO_COM);
	}

	public Variant invoke(int dispIdMember, Variant[] rgvarg) {
		throw new UnsupportedOperationException(NO_COM);
	}
}
