// Stand-in for com.sun.jna.platform.win32.WinReg of net.java.dev.jna:jna-platform: the predefined
// registry root keys.
package com.sun.jna.platform.win32;

public interface WinReg {
	/** A registry root key, known by its Windows name. */
	public static class HKEY {
		private final String name;

		/**
		 * Here a root key is only a name; in JNA an HKEY is a handle made from a numeric value.
		 */
		public HKEY(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	HKEY HKEY_CURRENT_USER = new HKEY("HKEY_CURRENT_USER");
	HKEY HKEY_LOCAL_MACHINE = new HKEY("HKEY_LOCAL_MACHINE");
}
