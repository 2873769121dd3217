/*
 * Builds the interval timer's code-generation model from the RL78L12 templates, using the same P3
 * calculator and code classes as the G12G13G14 variant. initializeFile makes a header, a body and
 * a user code object from the shared configuration. Each gets a file calculator and a bundle
 * template and is added in that order. The header's calculator is shared with the other two.
 */
package com.velrator.cg.components.timer.it;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

/**
* this class is use to create the file-model
* @see AbstractConfigurationFileSource
*/
public class L12ITFileSource extends AbstractConfigurationFileSource {

	/**
	* initialize the file for code generator
	*/
	protected void initializeFile() {
		//===========model header =============================

		//----init ConfigurationCode
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Held in a local so the body and user objects below can reference this exact calculator
		// as their header.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_it",
				"IT/r_cg_it.h");
		code.setFileName(headerCalculator);
		// Only the template folder, RL78L12, differs from the G12G13G14 source; output names are
		// identical.
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L12/it.h"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it", "IT/r_cg_it.c"));
		// Ties the body to the header, so the header calculator must exist before this call.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L12/it.c"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		// The user file passes r_cg_it_user where the header and body pass r_cg_it.
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it_user", "IT/r_cg_it_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L12/it_user.c"));
		// Each object is added before code is reassigned to the next one.
		addCode(code);

	}

}
