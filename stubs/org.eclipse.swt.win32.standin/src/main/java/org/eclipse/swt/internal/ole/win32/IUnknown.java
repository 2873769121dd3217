// Stand-in for org.eclipse.swt.internal.ole.win32.IUnknown of the Windows SWT fragment. It holds the
// interface address; there is no COM runtime on this machine to call through its vtable.
package org.eclipse.swt.internal.ole.win32;

public class IUnknown {
	static final String NO_COM = "COM is not available on this platform";

	long address;

	public IUnknown(long address) {
		this.address = address;
	}

	public long getAddress() {
		return address;
	}

	public int AddRef() {
		throw new UnsupportedOperationException(NO_COM);
	}

	public int QueryInterface(GUID riid, long[] ppvObject) {
		throw new UnsupportedOperationException(NO_COM);
	}

	public int Release() {
		throw new UnsupportedOperationException(NO_COM);
	}
}
