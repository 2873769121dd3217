/*
 * Lists the three generated C files for the CGC component and the globals their templates see.
 * initializeFile registers a header file, a body file and a user file, each named by an
 * AP4ConfigurationFileCalculator and filled from an RL78L13 template in the bundle. getGlobals
 * extends the superclass globals through a ToolChainUtility built on the first allocatable.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

/**
 * CGP4 file source for L13
 * 
 */
public class L13SystemFileSource extends AbstractConfigurationFileSource {

	/** {@inheritDoc} */
	protected void initializeFile() {
		// add .h file
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(
				getConfiguration());
		// Kept in a variable so that the body and user files can name this same header as their
		// header file.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_cgc", "CGC/r_cg_cgc_h");
		code.setFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry(
				"resource/template/RL78L13/system.h"));
		addCode(code);

		// add .c file
		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_cgc", "CGC/r_cg_cgc_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry(
				"resource/template/RL78L13/system.c"));
		addCode(code);

		// add user define file
		code = new CGP4ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_cgc_user", "CGC/r_cg_cgc_user_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry(
				"resource/template/RL78L13/system_user.c"));
		addCode(code);
	}

	/** {@inheritDoc} */
	@Override
	public Collection<Global> getGlobals() {
		Collection<Global> globals = super.getGlobals();

		// Only the first allocatable of the configuration is used; an empty list makes get(0)
		// throw.
		ToolChainUtility tu = new ToolChainUtility((Allocatable) getConfiguration()
				.getAllocatables().get(0));

		// Each of the nine calls adds to or updates the same collection that super.getGlobals()
		// returned, and that collection is returned afterwards.
		tu.addOrUpdateSecurityId(globals);
		tu.addOcdbgUse(globals);
		tu.addOrUpdateOcdbgValue(globals);
		tu.addDebugMonitorUse(globals);
		tu.addUserOptByteUse(globals);
		tu.addOccupiedRAM(globals);
		tu.addDataFlashAccess(globals);

		tu.addCgIawctlValue(globals);
		tu.addDfWaitTime(globals);

		return globals;
	}

}
