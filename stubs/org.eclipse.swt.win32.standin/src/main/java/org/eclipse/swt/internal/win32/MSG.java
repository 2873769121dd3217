// Stand-in for org.eclipse.swt.internal.win32.MSG of the Windows SWT fragment: the Win32 MSG structure.
package org.eclipse.swt.internal.win32;

public class MSG {
	public int message;
	/** Size of the native MSG structure on 64-bit Windows. */
	public static final int sizeof = 48;
}
