// Stand-in for org.eclipse.swt.internal.ole.win32.IDispatch of the Windows SWT fragment.
package org.eclipse.swt.internal.ole.win32;

public class IDispatch extends IUnknown {
	public IDispatch(long address) {
		super(address);
	}
}
