// Stand-in for org.eclipse.swt.internal.win32.OS of the Windows SWT fragment. There are no Win32
// message hooks on this machine: installing one fails the way SetWindowsHookEx reports failure (0).
package org.eclipse.swt.internal.win32;

public class OS {
	static final String NO_WIN32 = "Win32 is not available on this platform";

	public static final int WH_GETMESSAGE = 3;
	public static final int WM_RBUTTONUP = 0x205;

	/** Identifier of the calling thread. */
	public static int GetCurrentThreadId() {
		// The Java thread id here, not the Win32 thread id that SWT returns.
		return (int) Thread.currentThread().getId();
	}

	public static long SetWindowsHookEx(int idHook, long lpfn, long hMod, int dwThreadId) {
		return 0;
	}

	public static boolean UnhookWindowsHookEx(long hhk) {
		return false;
	}

	public static long CallNextHookEx(long hhk, int nCode, long wParam, long lParam) {
		throw new UnsupportedOperationException(NO_WIN32);
	}

	public static void MoveMemory(MSG Destination, long Source, int Length) {
		throw new UnsupportedOperationException(NO_WIN32);
	}
}
