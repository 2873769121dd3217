/*
 * Registers the three generated C files of this interrupt-controller configuration with the base
 * file source: a header, a body and a user file, each filled from a template under
 * resource/template/RL78G12G13G14 in this bundle. One header calculator is built once and handed
 * to the body and user codes as their header file name, so all three refer to the same header.
 * Codes are added in header, body, user order.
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
 * INTP file source for G12G13G14.
 */
public class G12G13G14INTPFileSource extends AbstractConfigurationFileSource {

	/**
	 * The constructor.
	 */
	public G12G13G14INTPFileSource() {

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
		// getEntry gives null when the template is not in the bundle, and that null is passed to
		// the code unchanged.
		code.setTempleate(IntUtility.getEntry("resource/template/RL78G12G13G14/intc.h"));
		addCode(code);

		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intc", "INTC/r_cg_intc.c"));
		// The same calculator object as the header's own file name, not a new one, so the body
		// names exactly that header.
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78G12G13G14/intc.c"));
		addCode(code);

		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_intc_user", "INTC/r_cg_intc_user.c"));
		code.setHeaderFileName(headercalculator);
		code.setTempleate(IntUtility.getEntry("resource/template/RL78G12G13G14/intc_user.c"));
		addCode(code);

	}
}
