/*
 * Builds the code-generation model for the interval timer from the RL78G12G13G14 templates.
 * initializeFile creates three code objects from the shared configuration: a header, a body and a
 * user source. Each gets an output file calculator and a template URL looked up in this plug-in's
 * bundle, and is handed to addCode in header, body, user order.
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
public class G12G13G14ITFileSource extends AbstractConfigurationFileSource {

	/**
	* initialize the file for code generator
	*/
	protected void initializeFile() {
		//===========model header =============================

		//----init ConfigurationCode
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in a local, not inlined, because the body and user codes below reuse this same
		// calculator instance as their header file name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_it",
				"IT/r_cg_it.h");
		code.setFileName(headerCalculator);
		// ITUtility.getEntry resolves the path against this class's own bundle, so the template
		// file must ship inside it; OSGi returns null when there is no such entry.
		code.setTempleate(ITUtility.getEntry("resource/template/RL78G12G13G14/it.h"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		// Same first argument as the header, r_cg_it, with the .c path instead of the .h path.
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it", "IT/r_cg_it.c"));
		// Links the body to the header built above, which is why the header had to be created
		// first.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78G12G13G14/it.c"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		// Unlike the header and body, the user file passes r_cg_it_user as its second argument.
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it_user", "IT/r_cg_it_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78G12G13G14/it_user.c"));
		// The code variable is reassigned for each object, so each addCode call must run before
		// the next reassignment.
		addCode(code);

	}

}
