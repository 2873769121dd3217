// Stand-in for org.eclipse.swt.ole.win32.OleAutomation of the Windows SWT fragment. Creating one
// from a ProgID or class ID fails as it does when the class is not registered (SWTException).
// There is no COM runtime on this machine: the only objects with an IDispatch are those of the
// stand-in server (ComObjects), whose members are called by name with the variants converted to
// and from Java values.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IDispatch;
import org.eclipse.swt.win32.standin.server.ComObjects;

public final class OleAutomation {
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

	/** Null when the object has no member of that name, as GetIDsOfNames failing gives. */
	public int[] getIDsOfNames(String[] names) {
		// Only names[0] is looked up, giving one id; SWT returns one id per name, the member first
		// and then its named arguments.
		int id = ComObjects.dispId(objIDispatch.getAddress(), names[0]);
		return id == 0 ? null : new int[] { id };
	}

	public Variant getProperty(int dispIdMember) {
		return invoke(dispIdMember, new Variant[0]);
	}

	/** The server's objects have no writable properties (their values are set by Set... methods). */
	public boolean setProperty(int dispIdMember, Variant rgvarg) {
		return false;
	}

	public Variant invoke(int dispIdMember) {
		return invoke(dispIdMember, new Variant[0]);
	}

	/** Null when the call fails, as the real one gives when IDispatch.Invoke fails. */
	public Variant invoke(int dispIdMember, Variant[] rgvarg) {
		Object[] args = new Object[rgvarg.length];
		for (int i = 0; i < args.length; i++) {
			args[i] = value(rgvarg[i]);
		}
		try {
			return variant(ComObjects.invoke(objIDispatch.getAddress(), dispIdMember, args));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Object value(Variant variant) {
		switch (variant.getType()) {
		case COM.VT_BSTR:
			return variant.getString();
		case COM.VT_I4:
			return variant.getInt();
		case COM.VT_I8:
			return variant.getLong();
		case COM.VT_BOOL:
			return variant.getBoolean();
		case COM.VT_DISPATCH:
			return ComObjects.get(variant.getDispatch().getAddress());
		default:
			return null;
		}
	}

	/** A result object is handed out with the reference the variant holds. */
	private static Variant variant(Object value) {
		if (value == null) {
			return new Variant();
		} else if (value instanceof String) {
			return new Variant((String) value);
		} else if (value instanceof Boolean) {
			return new Variant((Boolean) value);
		} else if (value instanceof Integer) {
			return new Variant((Integer) value);
		} else if (value instanceof Long) {
			return new Variant((Long) value);
		}
		return new Variant(new IDispatch(ComObjects.add(value)));
	}
}
