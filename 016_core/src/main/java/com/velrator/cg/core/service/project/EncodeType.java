package com.velrator.cg.core.service.project;

import java.nio.charset.Charset;

/**
 * Encoding of the generated files. Stored by name (toString/valueOf); {@link #getKey()} gives the
 * Java charset name. UTF8BOM has no Java charset: its key "UTF-8-BOM" means UTF-8 with a BOM.
 */
public enum EncodeType {
	ASCII("US-ASCII"), //$NON-NLS-1$
	GB2312("GB2312"), //$NON-NLS-1$
	BIG5("Big5"), //$NON-NLS-1$
	EUC("EUC-JP"), //$NON-NLS-1$
	JIS("ISO-2022-JP"), //$NON-NLS-1$
	SJIS("Shift_JIS"), //$NON-NLS-1$
	ISO("ISO-8859-1"), //$NON-NLS-1$
	/** The default encoding of the JVM. */
	SYSTEM(Charset.defaultCharset().name()),
	UTF16("UTF-16"), //$NON-NLS-1$
	UTF16BE("UTF-16BE"), //$NON-NLS-1$
	UTF16LE("UTF-16LE"), //$NON-NLS-1$
	UTF8("UTF-8"), //$NON-NLS-1$
	/**
	 * Not a Java charset name, so Charset.forName rejects it. Writers must produce UTF-8 plus a
	 * byte order mark themselves.
	 */
	UTF8BOM("UTF-8-BOM"); //$NON-NLS-1$

	private final String key;

	private EncodeType(String key) {
		this.key = key;
	}

	/**
	 * @return the Java charset name
	 */
	public String getKey() {
		return key;
	}
}
