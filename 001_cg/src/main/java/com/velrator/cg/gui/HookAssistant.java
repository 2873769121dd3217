/*
 * Installs a Windows message hook on the current thread and hands each retrieved message to an
 * IMessageFilter. The constructor installs the hook, and getMsgProc copies each message into an
 * MSG before chaining to the next hook. Disposing the display removes the hook and frees the
 * callback.
 */
package com.velrator.cg.gui;

import com.velrator.cg.core.GUIManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.LONG;
import org.eclipse.swt.internal.win32.MSG;
import org.eclipse.swt.internal.win32.OS;

public class HookAssistant {
	IMessageFilter filter;
	LONG hHook;

	public HookAssistant(IMessageFilter filter) {
		this.filter = filter;
		addHook();
	}

	private void addHook() {
		Callback callback = new Callback(this, "getMsgProc", 3);
		long address = callback.getAddress();
		// An address of 0 means SWT could not allocate a callback, and it raises an error.
		if (address == 0) {
			SWT.error(SWT.ERROR_NO_MORE_CALLBACKS);
		}
		int threadId = OS.GetCurrentThreadId();
		long hHook = OS.SetWindowsHookEx(OS.WH_GETMESSAGE, address, 0, threadId);
		// If Windows refuses the hook, the callback is freed and the hHook field stays null.
		if (hHook == 0) {
			callback.dispose();
			return;
		}
		this.hHook = new LONG(hHook);
		GUIManager.getDisplay().disposeExec(new Runnable() {
			public void run() {
				if (hHook != 0) {
					OS.UnhookWindowsHookEx(hHook);
				}
				if (callback != null) {
					callback.dispose();
				}
			}
		});
	}

	long getMsgProc(long code, long wParam, long lParam) {
		MSG msg = new MSG();
		OS.MoveMemory(msg, lParam, MSG.sizeof);
		filter.filterMessage(msg);
		// The filter's return value does not change anything here; the message always continues to
		// the next hook.
		return OS.CallNextHookEx(hHook.value, (int) code, wParam, lParam);
	}

	/**
	 * Takes the low 16 bits as a signed value, e.g. 0x0005FFFE gives x = -2, and getPointy gives y
	 * = 5 from the high 16 bits.
	 */
	public static int getPointx(int lparam) {
		return (int) (short) (lparam & 0x0000FFFF);
	}

	public static int getPointy(int lparam) {
		return (int) (short) (lparam >> 16 & 0x0000FFFF);
	}

}
