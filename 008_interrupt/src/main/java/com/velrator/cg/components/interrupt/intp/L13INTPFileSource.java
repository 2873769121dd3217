/*
 * Registers the INTP header, body and user files for L13, using the AP4 file calculators and CGP4
 * code types and templates under resource/template/RL78L13. One header calculator is created and
 * given to the body and user codes as their header file name, so all three point at the same
 * header. The header and body share the base name r_cg_intp, and the user file uses
 * r_cg_intp_user. Codes are added in header, body, user order.
 */
package com.velrator.cg.components.interrupt.intp;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.interrupt.IntUtility;

/**
 * INTP file source for L13.
 */
public class L13INTPFileSource extends AbstractConfigurationFileSource {

	/**
	 * The constructor.
	 */
	public L13INTPFileSource() {

	}

	/**
	 * Initialize the file.
	 */
	protected void initializeFile() {
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headercalculator =
				new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_intp",
						"INTP/r_cg_intp_h");
		// The header code and the later body and user codes take their header name from this one
		// calculator instance.
		code.setFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/intp.h"));
		addCode(code);

		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intp", "INTP/r_cg_intp_c"));
		code.setHeaderFileName(headercalculator);
		// If intp.c is absent from the bundle, getEntry returns null and that is what the code
		// receives.
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/intp.c"));
		addCode(code);

		code = new CGP4ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intp_user", "INTP/r_cg_intp_user_c"));
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/intp_user.c"));
		addCode(code);

	}
}
