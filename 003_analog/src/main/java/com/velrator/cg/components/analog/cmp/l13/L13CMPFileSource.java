/*
 * Registers the three generated files of the L13 comparator: a header, a C body and a user C file,
 * added in that order. Each code object is bound to the project configuration, gets an output-name
 * calculator for the project, and gets a template read through AnalogUtility.
 */
package com.velrator.cg.components.analog.cmp.l13;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13CMPFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		ConfigurationCode headCode = new CGP4ConfigurationCHeadCode(getConfiguration());

		// This one calculator instance is kept so that the header itself and both C files get the
		// same header name to include.
		IConfigurationFileCalculator fileCalculatorForH = new AP4ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_comp", "COMP/r_cg_comp_h");

		headCode.setFileName(fileCalculatorForH);
		headCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/comp.h"));
		this.addCode(headCode);

		// The body uses the generic CGP4 body class, so it adds no comparator-specific tags of its
		// own.
		ConfigurationCode comp = new CGP4ConfigurationCBodyCode(this.getConfiguration());
		comp.setFileName(new AP4ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_comp", "COMP/r_cg_comp_c"));
		comp.setHeaderFileName(fileCalculatorForH);
		comp.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/comp.c"));
		this.addCode(comp);

		// The user file has its own base name, "r_cg_comp_user", but still points at the shared
		// header.
		ConfigurationCode userCode = new CGP4ConfigurationCUserCode(getConfiguration());
		userCode.setFileName(new AP4ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_comp_user", "COMP/r_cg_comp_user_c"));
		userCode.setHeaderFileName(fileCalculatorForH);
		userCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/comp_user.c"));
		this.addCode(userCode);
	}

}
