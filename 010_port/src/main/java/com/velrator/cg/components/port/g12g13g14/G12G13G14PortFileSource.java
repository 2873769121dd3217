/*
 * Registers the three generated files of the port driver: a header, a body and a user file. Each
 * is a configuration code object with a file name calculator for the project and a template entry
 * from this plug-in's resource/template/RL78G12G13G14 folder.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.port.PortUtility;

public class G12G13G14PortFileSource extends AbstractConfigurationFileSource {
	@Override
	protected void initializeFile() {
		// head
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(this.getConfiguration());
		// The header calculator is kept in its own variable because the body and user files reuse
		// it as their header file name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(), "r_cg_port", "PORT/r_cg_port.h");
		code.setFileName(headerCalculator);
		// getEntry yields null when the bundle has no such template, and that null is passed on to
		// the code object unchanged.
		code.setTempleate(PortUtility.getEntry("resource/template/RL78G12G13G14/port.h"));
		this.addCode(code);

		// body
		code = new CGP3ConfigurationCBodyCode(this.getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(), "r_cg_port", "PORT/r_cg_port.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78G12G13G14/port.c"));
		this.addCode(code);

		// user
		code = new CGP3ConfigurationCUserCode(this.getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(), "r_cg_port_user", "PORT/r_cg_port_user.c"));
		// The user file has its own base name "r_cg_port_user", but it still names the shared
		// r_cg_port header.
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78G12G13G14/port_user.c"));
		this.addCode(code);
	}
}
