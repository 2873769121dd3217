/*
 * Registers the three generated C files of the port configuration: the header r_cg_port.h, the
 * body r_cg_port.c and the user file r_cg_port_user.c. Each is built from its own RL78L12 template
 * and added through addCode in that order. The body and user files reuse the header's file-name
 * calculator as their header file name, so both refer to the same generated header.
 */
package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.port.PortUtility;

/**
 * L12 port configuration file data source class
 * 
 */
public class L12PortFileSource extends AbstractConfigurationFileSource {
	/**
	 * file initialize operation
	 */
	protected void initializeFile() {
		
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in a variable because the body and user code below pass it to setHeaderFileName, so
		// it must be created before them.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_port", "PORT/r_cg_port.h");
		code.setFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L12/port.h"));
		addCode(code);
		
		// The code variable is reused; each object is registered by addCode before being replaced.
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_port", "PORT/r_cg_port.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L12/port.c"));
		addCode(code);
		
		// User Part 
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_port_user", "PORT/r_cg_port_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(PortUtility.getEntry("resource/template/RL78L12/port_user.c"));
		addCode(code);
		
	}

}
