/*
 * Registers three generated outputs for the IICA configuration, a header, a C body and a user C
 * file, in that order; each is filled from a template in this bundle and named through a
 * calculator built on the project.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13IICAFileSource extends AbstractConfigurationFileSource {
	@Override
	protected void initializeFile() {
		/**Generate H source*/
		CGP4ConfigurationCHeadCode hCode = new CGP4ConfigurationCHeadCode(getConfiguration());
		// This one header calculator is reused below so the body and user files refer to the same
		// header name that this header code is written to.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_iica", "IICA/"+"r_cg_iica_h");
		hCode.setFileName(headerCalculator);
		// getEntry returns null if the template path is absent from the bundle, so the path must
		// match the bundle layout.
		hCode.setTempleate(L13IICAUtility.getEntry("resource/template/RL78L13/iica.h"));
		addCode(hCode);
		
		/**Generate C source*/
		CGP4ConfigurationCBodyCode cCode = new CGP4ConfigurationCBodyCode(getConfiguration());
		cCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_iica", "IICA/"+"r_cg_iica_c"));
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(L13IICAUtility.getEntry("resource/template/RL78L13/iica.c"));
		addCode(cCode);
		/**Generate UserCode source*/
		CGP4ConfigurationCUserCode userCode = new CGP4ConfigurationCUserCode(getConfiguration());
		// The user file has its own base name, r_cg_iica_user, apart from the r_cg_iica name
		// shared by header and body.
		userCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_iica_user", "IICA/"+"r_cg_iica_user_c"));
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(L13IICAUtility.getEntry("resource/template/RL78L13/iica_user.c"));
		addCode(userCode);
	}
}
