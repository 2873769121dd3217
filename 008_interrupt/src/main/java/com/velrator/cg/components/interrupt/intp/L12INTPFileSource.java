/*
 * Registers the header, body and user C files for the L12 interrupt controller with the base file
 * source, each built from a template under resource/template/RL78L12. The header calculator is
 * created first and shared with the body and user codes as their header file name. The body and
 * header share the base name r_cg_intc, and the user file uses r_cg_intc_user. Codes are added in
 * header, body, user order.
 */
package com.velrator.cg.components.interrupt.intp;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.interrupt.IntUtility;

/**
 * INTP file source for L12.
 */
public class L12INTPFileSource extends AbstractConfigurationFileSource {

	/**
	 * The constructor.
	 */
	public L12INTPFileSource() {

	}

	/**
	 * Initialize the file.
	 */
	protected void initializeFile() {
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headercalculator =
				new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_intc",
						"INTC/r_cg_intc.h");
		code.setFileName(headercalculator);
		// A template missing from the bundle yields a null URL, which is stored as is.
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L12/intc.h"));
		addCode(code);

		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intc", "INTC/r_cg_intc.c"));
		// Reusing headercalculator keeps the body's header reference tied to the header file
		// registered above.
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L12/intc.c"));
		addCode(code);

		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intc_user", "INTC/r_cg_intc_user.c"));
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78L12/intc_user.c"));
		addCode(code);

	}
}
