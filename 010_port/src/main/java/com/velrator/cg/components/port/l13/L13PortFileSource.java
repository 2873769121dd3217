/*
 * Registers three generated files for the port, a header, a C body and a user C file, each
 * rendered from its own port template. The body and user files get the same header calculator, so
 * both refer to the header registered first.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.port.PortUtility;

public class L13PortFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		// Kept in a variable because the two later files need it as their header file name.
		IConfigurationFileCalculator headerCalculator =
				new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
						"r_cg_port",
						"Port/r_cg_port_h");
		code.setFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L13/port.h"));
		addCode(code);

		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_port", "Port/r_cg_port_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L13/port.c"));
		addCode(code);

		code = new CGP4ConfigurationCUserCode(getConfiguration());
		// The r_cg_port_user base name keeps the user file separate from the body file, which is
		// named r_cg_port.
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_port_user", "Port/r_cg_port_user_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L13/port_user.c"));
		addCode(code);
	}
}
