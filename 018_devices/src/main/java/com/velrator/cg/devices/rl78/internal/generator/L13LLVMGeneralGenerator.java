/*
 * Builds the eight general source files for the LLVML13 template set using the CGP4 file classes
 * and AP4ConfigurationFileCalculator. Each object is created for the project, given a template
 * from DevicesUtility.getEntry and a calculator built from a name and a Common path, then appended
 * to a fresh LinkedList. The list is returned in insertion order. The entries mirror the L12 LLVM
 * list, but the paths use an underscore suffix such as "_h", "_c" or "_S" instead of a dot
 * extension, and most names carry the r_cg_ prefix.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.code.AbstractGenerator;
import com.velrator.cg.components.code.AbstractSWCFile;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralCHeadCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.devices.utility.DevicesUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Declares no fields, so its only contribution is the file list built in getFiles.
 */
public class L13LLVMGeneralGenerator extends AbstractGenerator {

	/**
	 * Makes a fresh list and fresh objects per call, each bound to the project argument.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ICGProject project) {
		/* ================================================ */
		/*            L13 General C file Part               */
		/* ================================================ */

		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		
		// Macrodriver.h
		CGP4GeneralCHeadCode macroHeader = new CGP4GeneralCHeadCode(project);
		// Every template path here reads from LLVML13, keeping all files from one template set.
		macroHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/macrodriver.h"));
		// Paths follow the AP4 form, e.g. "Common/r_cg_macrodriver_h" rather than
		// "Common/r_cg_macrodriver.h".
		IConfigurationFileCalculator macroDriverCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_macrodriver", "Common/r_cg_macrodriver_h");
		macroHeader.setFileName(macroDriverCalculator);
		files.add(macroHeader);
		
		// Userdefine.h
		CGP4GeneralCHeadCode userHeader = new CGP4GeneralCHeadCode(project);
		userHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/userdefine.h"));
		IConfigurationFileCalculator userDefineCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_userdefine", "Common/r_cg_userdefine_h");
		userHeader.setFileName(userDefineCalculator);
		files.add(userHeader);

		// interruthandlers.h
		CGP4GeneralInterruptHandlersBodyCode interruptHandlerHeader = new CGP4GeneralInterruptHandlersBodyCode(project);
		// This header-named output comes from the interrupt-handlers body-code class rather than
		// CGP4GeneralCHeadCode.
		interruptHandlerHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/interrupthandlers.h"));
		IConfigurationFileCalculator interruptHandlerCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_interrupt_handlers", "Common/r_cg_interrupt_handlers_h");
		interruptHandlerHeader.setFileName(interruptHandlerCalculator);
		files.add(interruptHandlerHeader);
		
		// hardwaresetup.c
		CGP4GeneralHardwaresetupCBodyCode hardwareSetup = new CGP4GeneralHardwaresetupCBodyCode(project);
		hardwareSetup.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/hardwaresetup.c"));
		// Unlike the L12 LLVM generator's "r_hardware_setup", the name here is
		// "r_cg_hardware_setup".
		IConfigurationFileCalculator hardwareSetupCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_hardware_setup", "Common/r_cg_hardware_setup_c");
		hardwareSetup.setFileName(hardwareSetupCalculator);
		files.add(hardwareSetup);
		
		// inthandler.c
		CGP4GeneralCBodyCode intHandler = new CGP4GeneralCBodyCode(project);
		intHandler.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/inthandler.c"));
		IConfigurationFileCalculator intHandlerCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_inthandler", "Common/r_cg_inthandlers_c");
		intHandler.setFileName(intHandlerCalculator);
		files.add(intHandler);
		
		// main.c
		CGP4GeneralMainCBodyCode main = new CGP4GeneralMainCBodyCode(project);
		main.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/main.c"));
		IConfigurationFileCalculator mainCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_main", "Common/r_cg_main_c");
		main.setFileName(mainCalculator);
		files.add(main);
		
		// start.S
		CGP4GeneralAsmBodyCode startS = new CGP4GeneralAsmBodyCode(project);
		startS.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/start.S"));
		// The name stays the bare "start", with the path written as "Common/start_S".
		IConfigurationFileCalculator startSCalculator = new AP4ConfigurationFileCalculator(project, "start", "Common/start_S");
		startS.setFileName(startSCalculator);
		files.add(startS);

		// vectortable.c
		CGP4VectorTableCBodyCode vectorTable = new CGP4VectorTableCBodyCode(project);
		// Added last, so the vector table is the eighth entry.
		vectorTable.setTempleate(DevicesUtility.getEntry("resources/template/LLVML13/vectortable.c"));
		IConfigurationFileCalculator vectorTableCalculator = new AP4ConfigurationFileCalculator(project, "r_cg_vector_table", "Common/r_cg_vector_table_c");
		vectorTable.setFileName(vectorTableCalculator);
		files.add(vectorTable);
		
		// The order is macrodriver, userdefine, interrupt handlers, hardware setup, inthandler,
		// main, start and vector table.
		return files;
	}

}
