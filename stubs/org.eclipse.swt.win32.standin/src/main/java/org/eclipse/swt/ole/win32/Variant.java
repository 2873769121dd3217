// Stand-in for org.eclipse.swt.ole.win32.Variant of the Windows SWT fragment: a typed value holder.
// Conversions between the scalar types are done in Java; other conversions fail as the real one
// does when VariantChangeType fails.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.IDispatch;

public final class Variant {
	private short type;
	private boolean booleanData;
	private int intData;
	private long longData;
	private String stringData;
	private IDispatch dispatchData;

	/** An empty variant (VT_EMPTY), as a method without a result gives. */
	public Variant() {
		type = COM.VT_EMPTY;
	}

	public Variant(int val) {
		type = COM.VT_I4;
		intData = val;
	}

	public Variant(long val) {
		type = COM.VT_I8;
		longData = val;
	}

	public Variant(String string) {
		type = COM.VT_BSTR;
		stringData = string;
	}

	public Variant(boolean val) {
		type = COM.VT_BOOL;
		booleanData = val;
	}

	public Variant(IDispatch idispatch) {
		type = COM.VT_DISPATCH;
		dispatchData = idispatch;
	}

	public short getType() {
		return type;
	}

	public OleAutomation getAutomation() {
		if (type == COM.VT_DISPATCH) {
			return new OleAutomation(dispatchData);
		}
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return null;
	}

	public IDispatch getDispatch() {
		if (type == COM.VT_DISPATCH) {
			return dispatchData;
		}
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return null;
	}

	public boolean getBoolean() {
		switch (type) {
		case COM.VT_BOOL:
			return booleanData;
		case COM.VT_I4:
			return intData != 0;
		case COM.VT_I8:
			return longData != 0;
		case COM.VT_BSTR:
			if ("true".equalsIgnoreCase(stringData) || "false".equalsIgnoreCase(stringData)) {
				return Boolean.parseBoolean(stringData);
			}
			break;
		default:
		}
		// An empty variant (VT_EMPTY) gets this error in this stub, while the real Variant's
		// VariantChangeType turns it into false.
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return false;
	}

	public int getInt() {
		try {
			switch (type) {
			case COM.VT_I4:
				return intData;
			case COM.VT_I8:
				return Math.toIntExact(longData);
			case COM.VT_BOOL:
				return booleanData ? -1 : 0;
			case COM.VT_BSTR:
				return Integer.parseInt(stringData.trim());
			default:
			}
		} catch (ArithmeticException | NumberFormatException | NullPointerException e) {
			// falls through to the conversion error below
		}
		// An empty variant gets this error here, while the real Variant converts VT_EMPTY to 0
		// through VariantChangeType.
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return 0;
	}

	public long getLong() {
		try {
			switch (type) {
			case COM.VT_I8:
				return longData;
			case COM.VT_I4:
				return intData;
			case COM.VT_BOOL:
				return booleanData ? -1 : 0;
			case COM.VT_BSTR:
				return Long.parseLong(stringData.trim());
			default:
			}
		} catch (NumberFormatException | NullPointerException e) {
			// falls through to the conversion error below
		}
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return 0;
	}

	public String getString() {
		switch (type) {
		case COM.VT_BSTR:
			return stringData;
		case COM.VT_I4:
			return Integer.toString(intData);
		case COM.VT_I8:
			return Long.toString(longData);
		case COM.VT_BOOL:
			return booleanData ? "True" : "False";
		default:
		}
		// An empty variant gets this error here, while the real Variant converts it to an empty
		// string.
		OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
		return null;
	}

	public void dispose() {
		if (type == COM.VT_DISPATCH && dispatchData != null) {
			dispatchData.Release();
		}
	}
}
