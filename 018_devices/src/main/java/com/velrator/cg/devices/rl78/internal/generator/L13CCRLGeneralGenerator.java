/*
 * Builds the four general files for the CCRLL13 template set: the macrodriver and userdefine
 * headers, then systeminit and main. This generator uses the CGP4 file classes and
 * AP4ConfigurationFileCalculator where the L12 generators use the CGP3 and AP3 types. Each Common
 * path ends in an underscore suffix such as "_h" or "_c" rather than a dot extension. Each object
 * is created for the project, given its template from DevicesUtility.getEntry and its calculator,
 * then added to a new LinkedList that is returned in insertion order.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.code.AbstractGenerator;
import com.velrator.cg.components.code.AbstractSWCFile;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralCHeadCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.devices.utility.DevicesUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Declares no fields, so its only output is the list that getFiles returns.
 */
public class L13CCRLGeneralGenerator extends AbstractGenerator{

	/**
	 * Returns newly built objects on each call, so none are shared across projects.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ICGProject project) {
		/* ================================================ */
		/*            L13C General C file Part               */
		/* ================================================ */
		
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		
		// Macrodriver.h
		CGP4GeneralCHeadCode macroHeader = new CGP4GeneralCHeadCode(project);
		// All templates in this method come from the CCRLL13 folder, so they stay one consistent
		// set.
		macroHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL13/macrodriver.h"));
		// The path is written "Common/r_cg_macrodriver_h", with an underscore where the P3
		// generators put ".h"; new entries here follow that form.
		IConfigurationFileCalculator macroDriverCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_macrodriver", "Common/r_cg_macrodriver_h");
		macroHeader.setFileName(macroDriverCalculator);
		files.add(macroHeader);
		
		// Userdefine.h
		CGP4GeneralCHeadCode userHeader = new CGP4GeneralCHeadCode(project);
		userHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL13/userdefine.h"));
		IConfigurationFileCalculator userDefineCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_userdefine", "Common/r_cg_userdefine_h");
		userHeader.setFileName(userDefineCalculator);
		files.add(userHeader);
		
		// Systeminit.c
		CGP4GeneralSysteminitCBodyCode initBody = new CGP4GeneralSysteminitCBodyCode(project);
		initBody.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL13/systeminit.c"));
		IConfigurationFileCalculator systemInitCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_systeminit", "Common/r_cg_systeminit_c ");
		initBody.setFileName(systemInitCalculator);
		files.add(initBody);
		
		// Main.c
		CGP4GeneralMainCBodyCode main = new CGP4GeneralMainCBodyCode(project);
		main.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL13/main.c"));
		// Main is named "r_cg_main" here, whereas the L12 generators use "r_main".
		IConfigurationFileCalculator mainCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_main", "Common/r_cg_main_c");
		main.setFileName(mainCalculator);
		files.add(main);
		
		// Returns macrodriver, userdefine, systeminit and main, in that order.
		return files;
	}

}
