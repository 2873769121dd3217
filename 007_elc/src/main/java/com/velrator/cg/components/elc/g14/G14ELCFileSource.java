/*
 * Registers the three generated C files of the G14 ELC, each with a template from this bundle: the
 * r_cg_elc.h header, the r_cg_elc.c body and the r_cg_elc_user.c user file. The header's file-name
 * calculator is shared, so both .c files are tied to that same header.
 */
package com.velrator.cg.components.elc.g14;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.elc.ELCUtility;

public class G14ELCFileSource extends AbstractConfigurationFileSource {


	@Override
	protected void initializeFile() {
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(
				getConfiguration());
		// Kept in a variable because the body and user code below set it as their header file
		// name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_elc", //$NON-NLS-1$
				"ELC/r_cg_elc.h"); //$NON-NLS-1$
		code.setFileName(headerCalculator);
		// getEntry returns null if this template path is absent from the bundle.
		code.setTempleate(ELCUtility.getEntry("resource/template/RL78G14/elc.h")); //$NON-NLS-1$
		addCode(code);

		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_elc", //$NON-NLS-1$
				"ELC/r_cg_elc.c")); //$NON-NLS-1$
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ELCUtility.getEntry("resource/template/RL78G14/elc.c")); //$NON-NLS-1$
	
	
		addCode(code);

		// The variable code is reused here; the earlier units were already passed to addCode.
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_elc_user", //$NON-NLS-1$
				"ELC/r_cg_elc_user.c")); //$NON-NLS-1$
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(ELCUtility.getEntry("resource/template/RL78G14/elc_user.c")); //$NON-NLS-1$
		addCode(code);
	}
}
