/*
 * Registers the three generated C files for the L13 serial unit: a header, a body and a user file,
 * each filled from its own RL78L13 template. One header-name calculator is shared, so the body and
 * user files refer to the same header name. The files are added in the order header, body, user.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.serial.SerialUtility;

public class L13SerialFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {

		CGP4ConfigurationCHeadCode hCode = new CGP4ConfigurationCHeadCode(getConfiguration());

		// The first argument is a file base name and the second a resource key; this calculator is
		// reused below as the header name of the other two files.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_sau", "SAU/r_cg_sau_h");

		hCode.setFileName(headerCalculator);

		hCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L13/serial.h"));
		
		addCode(hCode);
	
		CGP4ConfigurationCBodyCode cCode = new CGP4ConfigurationCBodyCode(getConfiguration());

		// The body file shares the "r_cg_sau" base name with the header but uses a different key,
		// while the user file gets its own "r_cg_sau_user" base.
		cCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_sau", "SAU/r_cg_sau_c"));
		cCode.setHeaderFileName(headerCalculator);

		cCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L13/serial.c"));
		
		addCode(cCode);

		CGP4ConfigurationCUserCode userCode = new CGP4ConfigurationCUserCode(getConfiguration());

		userCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_sau_user", "SAU/r_cg_sau_user_c"));
		userCode.setHeaderFileName(headerCalculator);

		userCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L13/serial_user.c"));
		
		addCode(userCode);
	}

}
