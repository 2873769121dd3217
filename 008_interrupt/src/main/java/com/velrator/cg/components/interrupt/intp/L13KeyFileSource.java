/*
 * Registers the key-interrupt header, body and user files for L13, built with the AP4 calculators
 * and CGP4 code types from templates under resource/template/RL78L13. The header calculator is
 * created once and shared with the body and user codes as their header file name. The header and
 * body use the base name r_cg_key, and the user file uses r_cg_key_user. Codes are added in
 * header, body, user order.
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

public class L13KeyFileSource  extends AbstractConfigurationFileSource{
	/**
	 * The constructor.
	 */
	public L13KeyFileSource() {

	}

	/**
	 * Initialize the file.
	 */
	protected void initializeFile() {
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headercalculator =
				new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_key",
						"KEY/r_cg_key_h");
		code.setFileName(headercalculator);
		// A missing key.h template gives a null URL from getEntry, passed on without a check.
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/key.h"));
		addCode(code);

		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_key", "KEY/r_cg_key_c"));
		// The shared calculator keeps the body's header reference equal to the header registered
		// above.
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/key.c"));
		addCode(code);

		code = new CGP4ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_key_user", "KEY/r_cg_key_user_c"));
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L13/key_user.c"));
		addCode(code);

	}
}
