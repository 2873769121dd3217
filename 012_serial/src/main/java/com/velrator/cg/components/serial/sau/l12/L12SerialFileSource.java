/*
 * Registers the three generated code files of the serial component: a header, a C body and a user
 * C file. Each is filled from a template resource under resource/template/RL78L12. A single header
 * file-name calculator is shared, so both C files set the same header as their header file name.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.serial.SerialUtility;

public class L12SerialFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		CGP3ConfigurationCHeadCode hCode = new CGP3ConfigurationCHeadCode(getConfiguration());
		// The base name r_cg_serial and the relative path Serial/r_cg_serial.h are resolved
		// against the configuration's project.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_serial", "Serial/r_cg_serial.h");
		hCode.setFileName(headerCalculator);
		hCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L12/serial.h"));
		addCode(hCode);

		CGP3ConfigurationCBodyCode cCode = new CGP3ConfigurationCBodyCode(getConfiguration());
		cCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_serial",
				"Serial/r_cg_serial.c"));
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L12/serial.c"));
		addCode(cCode);

		CGP3ConfigurationCUserCode userCode = new CGP3ConfigurationCUserCode(getConfiguration());
		userCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_serial_user", "Serial/r_cg_serial_user.c"));
		// The user file has its own base name, r_cg_serial_user, but is still tied to the
		// r_cg_serial header through the shared calculator.
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(SerialUtility.getEntry("resource/template/RL78L12/serial_user.c"));
		addCode(userCode);
		

	}

}
