// Stand-in for com.sun.jna.platform.win32.Win32Exception of net.java.dev.jna:jna-platform: the
// unchecked error a registry read raises when the key or value does not exist.
package com.sun.jna.platform.win32;

public class Win32Exception extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/** Win32 ERROR_FILE_NOT_FOUND: the key or value is not in the registry. */
	public static final int ERROR_FILE_NOT_FOUND = 2;

	private final int errorCode;

	/**
	 * JNA's public constructors take only an error code or HRESULT and build the message from the
	 * system text; this stub uses the message given.
	 */
	public Win32Exception(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
