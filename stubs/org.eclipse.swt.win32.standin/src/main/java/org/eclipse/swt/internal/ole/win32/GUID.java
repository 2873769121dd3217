// Stand-in for org.eclipse.swt.internal.ole.win32.GUID of the Windows SWT fragment: the COM GUID structure.
package org.eclipse.swt.internal.ole.win32;

public final class GUID {
	public int Data1;
	public short Data2;
	public short Data3;
	public byte[] Data4 = new byte[8];
}
