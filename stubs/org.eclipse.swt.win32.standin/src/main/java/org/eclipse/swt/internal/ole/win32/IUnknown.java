// Stand-in for org.eclipse.swt.internal.ole.win32.IUnknown of the Windows SWT fragment. It holds the
// interface address; there is no COM runtime on this machine, so the reference counts and
// QueryInterface are those of the stand-in server's objects (ComObjects), and an address it did not
// hand out has no interface.
package org.eclipse.swt.internal.ole.win32;

import org.eclipse.swt.win32.standin.server.ComObjects;

public class IUnknown {
	long address;

	public IUnknown(long address) {
		this.address = address;
	}

	public long getAddress() {
		return address;
	}

	public int AddRef() {
		return ComObjects.addRef(address);
	}

	/** Every object of the stand-in server is its own IUnknown and IDispatch: one address, one more reference. */
	public int QueryInterface(GUID riid, long[] ppvObject) {
		if (ComObjects.addRef(address) == 0) {
			ppvObject[0] = 0;
			return COM.E_NOINTERFACE;
		}
		ppvObject[0] = address;
		return COM.S_OK;
	}

	public int Release() {
		return ComObjects.release(address);
	}
}
