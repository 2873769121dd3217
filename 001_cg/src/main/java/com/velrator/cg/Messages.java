package com.velrator.cg;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Messages path definition
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.messages"; //$NON-NLS-1$

	/**
	 * These fields are filled at class load from the com.velrator.cg.messages bundle, matched by
	 * field name.
	 */
	public static String ProcessFiles_Code_Gen_Registration;
	public static String ProcessFiles_Code_Gen_Registration_Msg;
	public static String ProcessFiles_Code_Gen_Registration_Success_Msg;
	public static String ProcessFiles_Code_Gen_Registration_Fail_Msg;



	/**
	 * Initialize Messages file
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class cannot be created; it only holds static fields.
	 */
	private Messages()
	{
		// Do nothing
	}
}
