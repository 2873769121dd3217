/*
 * Collects the eight general source files generated for the LLVMG12G13G14 template set and returns
 * them as one list. Each file object is built against the same project and then given a template
 * via DevicesUtility.getEntry. It also gets an AP3ConfigurationFileCalculator made from the
 * project, a name string and a path under Common, and only then is appended. No state survives
 * between calls, because getFiles makes fresh objects and a fresh LinkedList each time and hands
 * the list back to the AbstractGenerator machinery in insertion order.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.code.AbstractGenerator;
import com.velrator.cg.components.code.AbstractSWCFile;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralCHeadCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.devices.utility.DevicesUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Declares no fields, so everything this generator contributes is the list that getFiles builds.
 */
public class G12G13G14LLVMGeneralGenerator extends AbstractGenerator {

	/**
	 * Builds a new list per call, so the returned objects are tied to the project passed in rather
	 * than shared across projects.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ICGProject project) {
		/* ================================================ */
		/*        G12G13G14 General C file Part             */
		/* ================================================ */

		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();

		// Macrodriver.h
		CGP3GeneralCHeadCode macroHeader = new CGP3GeneralCHeadCode(project);
		// Every template path in this method reads from the LLVMG12G13G14 folder; pointing one
		// entry at another folder would mix template sets within a single generated project.
		macroHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/macrodriver.h"));
		// The first string is a bare name and the second a Common-relative path with the real
		// extension, e.g. "r_cg_macrodriver" alongside "Common/r_cg_macrodriver.h".
		IConfigurationFileCalculator macroDriverCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_macrodriver", "Common/r_cg_macrodriver.h");
		// The calculator is attached only after the template is set, and the object is added to
		// the list only once both are in place.
		macroHeader.setFileName(macroDriverCalculator);
		files.add(macroHeader);
		
		// Userdefine.h
		CGP3GeneralCHeadCode userHeader = new CGP3GeneralCHeadCode(project);
		userHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/userdefine.h"));
		IConfigurationFileCalculator userDefineCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_userdefine", "Common/r_cg_userdefine.h");
		userHeader.setFileName(userDefineCalculator);
		files.add(userHeader);

		// interruthandlers.h
		CGP3GeneralInterruptHandlersBodyCode interruptHandlerHeader = new CGP3GeneralInterruptHandlersBodyCode(project);
		// This header is built with the interrupt-handlers body-code class rather than
		// CGP3GeneralCHeadCode as the two headers above are, even though its path ends in .h.
		interruptHandlerHeader.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/interrupthandlers.h"));
		IConfigurationFileCalculator interruptHandlerCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_interrupt_handlers", "Common/r_cg_interrupt_handlers.h");
		interruptHandlerHeader.setFileName(interruptHandlerCalculator);
		files.add(interruptHandlerHeader);
		
		// hardwaresetup.c
		CGP3GeneralHardwaresetupCBodyCode hardwareSetup = new CGP3GeneralHardwaresetupCBodyCode(project);
		// Hardware setup, main, start.S and the vector table each get their own body-code class;
		// inthandler.c alone uses the plain CGP3GeneralCBodyCode.
		hardwareSetup.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/hardwaresetup.c"));
		IConfigurationFileCalculator hardwareSetupCalculator = new AP3ConfigurationFileCalculator(project, "r_hardware_setup", "Common/r_hardware_setup.c");
		hardwareSetup.setFileName(hardwareSetupCalculator);
		files.add(hardwareSetup);
		
		// inthandler.c
		CGP3GeneralCBodyCode intHandler = new CGP3GeneralCBodyCode(project);
		intHandler.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/inthandler.c"));
		IConfigurationFileCalculator intHandlerCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_inthandler", "Common/r_cg_inthandler.c");
		intHandler.setFileName(intHandlerCalculator);
		files.add(intHandler);
		
		// main.c
		CGP3GeneralMainCBodyCode main = new CGP3GeneralMainCBodyCode(project);
		main.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/main.c"));
		IConfigurationFileCalculator mainCalculator = new AP3ConfigurationFileCalculator(project, "r_main", "Common/r_main.c");
		main.setFileName(mainCalculator);
		files.add(main);
		
		// start.S
		CGP3GeneralAsmBodyCode startS = new CGP3GeneralAsmBodyCode(project);
		// The assembly startup file uses an asm body-code class and a .S path, and its name string
		// is "start", without the r_ or r_cg_ prefix the other entries carry.
		startS.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/start.S"));
		IConfigurationFileCalculator startSCalculator = new AP3ConfigurationFileCalculator(project, "start", "Common/start.S");
		startS.setFileName(startSCalculator);
		files.add(startS);

		// vectortable.c
		CGP3VectorTableCBodyCode vectorTable = new CGP3VectorTableCBodyCode(project);
		// The vector table is the last entry added, so it comes eighth in the returned list.
		vectorTable.setTempleate(DevicesUtility.getEntry("resources/template/LLVMG12G13G14/vectortable.c"));
		IConfigurationFileCalculator vectorTableCalculator = new AP3ConfigurationFileCalculator(project, "r_cg_vector_table", "Common/r_cg_vector_table.c");
		vectorTable.setFileName(vectorTableCalculator);
		files.add(vectorTable);
		
		// The returned order follows the add calls: macrodriver, userdefine, interrupt handlers,
		// hardware setup, inthandler, main, start.S, vector table.
		return files;
	}

}
