// Stand-in for org.eclipse.swt.internal.ole.win32.COM of the Windows SWT fragment. There is no COM
// runtime and no class registry on this machine: the only registered classes are those of the
// stand-in server when it is switched on (Server); for any other class ProgID lookups and object
// creation fail with the HRESULTs Windows gives for a class that is not registered. GUID strings
// are parsed in Java.
package org.eclipse.swt.internal.ole.win32;

import org.eclipse.swt.win32.standin.server.ComObjects;
import org.eclipse.swt.win32.standin.server.Server;

public class COM {
	public static final int S_OK = 0;
	public static final int E_NOINTERFACE = 0x80004002;
	public static final int REGDB_E_CLASSNOTREG = 0x80040154;
	public static final int CO_E_CLASSSTRING = 0x800401F3;

	public static final int CLSCTX_INPROC_SERVER = 1;

	public static final short VT_EMPTY = 0;
	public static final short VT_I4 = 3;
	public static final short VT_BSTR = 8;
	public static final short VT_DISPATCH = 9;
	public static final short VT_BOOL = 11;
	public static final short VT_UNKNOWN = 13;
	public static final short VT_I8 = 20;

	public static final GUID IIDIUnknown = IIDFromString("{00000000-0000-0000-C000-000000000046}");
	public static final GUID IIDIDispatch = IIDFromString("{00020400-0000-0000-C000-000000000046}");

	/** Only the stand-in server's ProgIDs are registered on this machine. */
	public static int CLSIDFromProgID(char[] lpszProgID, GUID lpclsid) {
		String clsid = Server.classId(terminated(lpszProgID));
		return clsid != null && parse(clsid, lpclsid) ? S_OK : CO_E_CLASSSTRING;
	}

	/** Accepts the "{xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}" form; anything else is CO_E_CLASSSTRING. */
	public static int CLSIDFromString(char[] lpsz, GUID pclsid) {
		String text = terminated(lpsz);
		return parse(text, pclsid) ? S_OK : CO_E_CLASSSTRING;
	}

	/** Only the stand-in server's classes can be created; the object comes with one reference. */
	public static int CoCreateInstance(GUID rclsid, long pUnkOuter, int dwClsContext, GUID riid, long[] ppv) {
		// pUnkOuter, dwClsContext and riid are ignored in this stub; Windows honours all three.
		Object object = Server.create(String.format("{%08X-%04X-%04X-%02X%02X-%02X%02X%02X%02X%02X%02X}", //$NON-NLS-1$
				rclsid.Data1, rclsid.Data2, rclsid.Data3, rclsid.Data4[0], rclsid.Data4[1], rclsid.Data4[2],
				rclsid.Data4[3], rclsid.Data4[4], rclsid.Data4[5], rclsid.Data4[6], rclsid.Data4[7]));
		if (object == null) {
			ppv[0] = 0;
			return REGDB_E_CLASSNOTREG;
		}
		ppv[0] = ComObjects.add(object);
		return S_OK;
	}

	static GUID IIDFromString(String text) {
		GUID guid = new GUID();
		parse(text, guid);
		return guid;
	}

	private static String terminated(char[] chars) {
		if (chars == null) {
			return "";
		}
		int length = 0;
		while (length < chars.length && chars[length] != 0) {
			length++;
		}
		return new String(chars, 0, length);
	}

	private static boolean parse(String text, GUID guid) {
		if (text.length() != 38 || text.charAt(0) != '{' || text.charAt(37) != '}') {
			return false;
		}
		String hex = text.substring(1, 37);
		String[] parts = hex.split("-");
		if (parts.length != 5 || parts[0].length() != 8 || parts[1].length() != 4 || parts[2].length() != 4
				|| parts[3].length() != 4 || parts[4].length() != 12) {
			return false;
		}
		try {
			guid.Data1 = (int) Long.parseLong(parts[0], 16);
			guid.Data2 = (short) Integer.parseInt(parts[1], 16);
			guid.Data3 = (short) Integer.parseInt(parts[2], 16);
			String tail = parts[3] + parts[4];
			for (int i = 0; i < 8; i++) {
				guid.Data4[i] = (byte) Integer.parseInt(tail.substring(i * 2, i * 2 + 2), 16);
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
}
