/*
 * Builds the interval timer's code-generation model from the RL78L13 templates. It uses the P4
 * variants of the file calculator and head, body and user code classes instead of the P3 ones used
 * by the other sources. initializeFile makes three objects from the shared configuration, gives
 * each a file calculator and a bundle template, and adds them in header, body, user order. The
 * header's calculator is shared with the other two.
 */
package com.velrator.cg.components.timer.it;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

/**
* this class is use to create the file-model
* @see AbstractConfigurationFileSource
*/
public class L13ITFileSource extends AbstractConfigurationFileSource {

	/**
	* initialize the file for code generator
	*/
	protected void initializeFile() {
		//===========model header =============================

		//----init ConfigurationCode
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		// Reused below by setHeaderFileName on both the body and user objects, hence the local.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_it",
				"IT/r_cg_it_h");
		code.setFileName(headerCalculator);
		// Looked up with ITUtility.getEntry in the RL78L13 template folder of this plug-in's
		// bundle.
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L13/it.h"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it", "IT/r_cg_it_c"));
		// Needs the header calculator from above, so the header block must stay first.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L13/it.c"));
		addCode(code);

		//===========model file =============================

		//----init ConfigurationCode
		code = new CGP4ConfigurationCUserCode(getConfiguration());
		// The second argument is r_cg_it_user here, while header and body pass r_cg_it.
		code.setFileName(new AP4ConfigurationFileCalculator(this.getConfiguration().getProject(),
				"r_cg_it_user", "IT/r_cg_it_user_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ITUtility.getEntry("resource/template/RL78L13/it_user.c"));
		// Added before code is reassigned, as for the two objects before it.
		addCode(code);

	}

}
