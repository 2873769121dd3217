/*
 * Loads the group title and the width-measuring sample text from the named bundle into the static
 * fields when the class is first used.
 */
package com.velrator.cg.components.interrupt.intp.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.cg.components.interrupt.intp.ip1.ui.messages";

	public static String grpINTPSetting;
    public static String lengthUnit;



	

	private Messages()
	{
	}

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
