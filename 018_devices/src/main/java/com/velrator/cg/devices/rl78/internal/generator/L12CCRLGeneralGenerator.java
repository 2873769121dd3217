/*
 * Builds the general files for the CCRLL12 template set, which comes to four entries: the
 * macrodriver and userdefine headers, then systeminit and main. Each entry is created against the
 * project, given a template from DevicesUtility.getEntry and an AP3ConfigurationFileCalculator
 * built from a name and a Common path, then added to a fresh LinkedList. Unlike the LLVM
 * generators, it adds no interrupt-handler, hardware-setup, start.S or vector-table files.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.code.AbstractGenerator;
import com.velrator.cg.components.code.AbstractSWCFile;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralCHeadCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.devices.utility.DevicesUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Declares no fields, so its only output is the list built in getFiles.
 */
public class L12CCRLGeneralGenerator extends AbstractGenerator{

	/**
	 * Builds new objects on each call and returns them in the order they are added.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ICGProject project) {
		
		/* ================================================ */
		/*            L12C General C file Part                */
		/* ================================================ */

		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		
		// Macrodriver.h
		CGP3GeneralCHeadCode macroHeader = new CGP3GeneralCHeadCode(project);
		// All four templates come from the CCRLL12 folder; changing one without the others would
		// pair files from different template sets.
		macroHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL12/macrodriver.h"));
		IConfigurationFileCalculator macroDriverCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_macrodriver", "Common/r_cg_macrodriver.h");
		macroHeader.setFileName(macroDriverCalculator);
		files.add(macroHeader);
		
		// Userdefine.h
		CGP3GeneralCHeadCode userHeader = new CGP3GeneralCHeadCode(project);
		userHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL12/userdefine.h"));
		IConfigurationFileCalculator userDefineCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_userdefine", "Common/r_cg_userdefine.h");
		userHeader.setFileName(userDefineCalculator);
		files.add(userHeader);
		
		// Systeminit.c
		CGP3GeneralSysteminitCBodyCode initBody = new CGP3GeneralSysteminitCBodyCode(project);
		// Systeminit gets its own body-code class, while both headers above share
		// CGP3GeneralCHeadCode.
		initBody.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL12/systeminit.c"));
		IConfigurationFileCalculator systemInitCalculator = new AP3ConfigurationFileCalculator(project, "r_systeminit", "Common/r_systeminit.c ");
		initBody.setFileName(systemInitCalculator);
		files.add(initBody);
		
		// Main.c
		CGP3GeneralMainCBodyCode main = new CGP3GeneralMainCBodyCode(project);
		main.setTempleate(DevicesUtility.getEntry("resources/template/CCRLL12/main.c"));
		IConfigurationFileCalculator mainCalculator = new AP3ConfigurationFileCalculator(project, "r_main", "Common/r_main.c");
		main.setFileName(mainCalculator);
		files.add(main);
		
		// Returns macrodriver, userdefine, systeminit and main, in that order.
		return files;
	}

}
