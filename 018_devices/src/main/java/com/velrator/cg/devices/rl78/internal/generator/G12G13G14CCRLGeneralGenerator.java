/*
 * Assembles the list of common files to generate for CC-RL G12/G13/G14 projects: two headers and
 * two C sources. Each entry pairs a generator object with a template resource and a file-name
 * calculator. Files are returned in insertion order, from the macro driver header first to the
 * main source last. The C sources use the CGP3 body-code classes, not the CGP4 ones in this
 * package.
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
 * Generates the common source files for CC-RL G12/G13/G14 projects.
 * 
 */
public class G12G13G14CCRLGeneralGenerator  extends AbstractGenerator {
	
	/**
	 * A new list is built on every call, so nothing is shared between projects or between runs.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ICGProject project) {
		// create a filename list
		final Collection<AbstractSWCFile> files = new LinkedList<>();
		// create a header file r_cg_macrodriver.h
		final CGP3GeneralCHeadCode macroHeader = new CGP3GeneralCHeadCode(project);
		// Templates are read from the CCRLG12G13G14 resource folder through
		// DevicesUtility.getEntry.
		macroHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLG12G13G14/macrodriver.h"));
		// The calculator gets the project, a base name and a mapping path under Common, and
		// setFileName hands the calculator itself to the file object.
		final IConfigurationFileCalculator macroDriverCalculator =  new  AP3ConfigurationFileCalculator
		(project,"r_cg_macrodriver","Common/r_cg_macrodriver.h");
		macroHeader.setFileName(macroDriverCalculator);
		files.add(macroHeader);
		// create a header file r_cg_userdefine.h
		final CGP3GeneralCHeadCode userHeader = new CGP3GeneralCHeadCode(project);
		userHeader.setTempleate(DevicesUtility.getEntry("resources/template/CCRLG12G13G14/userdefine.h"));
		final IConfigurationFileCalculator userDefineCalculator = new AP3ConfigurationFileCalculator
			(project,"r_cg_userdefine", "Common/r_cg_userdefine.h");
		userHeader.setFileName(userDefineCalculator);
		files.add(userHeader);
		// create a source file for system init
		final CGP3GeneralSysteminitCBodyCode initBody = new CGP3GeneralSysteminitCBodyCode(project);
		initBody.setTempleate(DevicesUtility.getEntry("resources/template/CCRLG12G13G14/systeminit.c"));
		final IConfigurationFileCalculator systemInitCalculator =  new  AP3ConfigurationFileCalculator
			(project,"r_systeminit", "Common/r_systeminit.c ");
		initBody.setFileName(systemInitCalculator);
		files.add(initBody);
		// create a source file for system main
		final CGP3GeneralMainCBodyCode main = new CGP3GeneralMainCBodyCode(project);
		main.setTempleate(DevicesUtility.getEntry("resources/template/CCRLG12G13G14/main.c"));
		final IConfigurationFileCalculator mainCalculator =  new  AP3ConfigurationFileCalculator
			(project,"r_main", "Common/r_main.c");
		main.setFileName(mainCalculator);
		files.add(main);
		return files;
	}
}
