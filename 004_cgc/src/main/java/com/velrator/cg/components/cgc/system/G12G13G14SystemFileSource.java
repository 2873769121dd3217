/*
 * Declares the C source and header files generated for the G12/G13/G14 system clock configuration,
 * and the global values their templates draw on. initializeFile registers, in order, the cgc
 * header, body and user files, then the flash library header and body. Every file after the first
 * is given the cgc header calculator as its header file name. The two flash library files are
 * always registered, but their generate flag is set from whether the flashLibUseOpt option has its
 * 'used' item active. getGlobals extends the inherited globals with tool-chain values computed
 * from the configuration's first allocatable.
 */
package com.velrator.cg.components.cgc.system;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.g12g13g14.ToolChainUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

/**
 * File generation information definition for System<br>
 * provide information on files that should generated for System.
 * Inherit from {@link AbstractConfigurationFileSource}.
 * 
 */
public class G12G13G14SystemFileSource extends AbstractConfigurationFileSource {
	/**
	 * configure related files, usually include:
	 * <b>{@code r_cg_cgc.h, r_cg_cgc.c, r_cg_cgc_user.c}</b>.
	 */
	protected void initializeFile() {
		ConfigurationCode code;
		IConfigurationFileCalculator headerCalculator;
		
		// step 1:create the head file of cgc: r_cg_cgc.h
		code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in its own variable because the four later files reuse it as their header file
		// name, so they all refer to the same r_cg_cgc.h.
		headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_cgc","CGC/r_cg_cgc.h");
		code.setFileName(headerCalculator);
		// Each generated file takes its own template from the bundle, under
		// resource/template/RL78G12G13G14.
		code.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78G12G13G14/system.h"));
		addCode(code);
		
		// step 2:create the body file of cgc: r_cg_cgc.c
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_cgc","CGC/r_cg_cgc.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78G12G13G14/system.c"));
		addCode(code);
		
		// step 3:create the user file of cgc: r_cg_cgc_user.c
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_cgc_user","CGC/r_cg_cgc_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78G12G13G14/system_user.c"));
		addCode(code);
		
		// Reads the first allocatable of the configuration, so the configuration must hold at
		// least one; getGlobals relies on the same one.
		Allocatable alloc = getConfiguration().getAllocatables().get(0);
		IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
		boolean isFlashLibUse = false;
		IOption flashLibUseOpt = optionSource.getOption("flashLibUseOpt");
		// True only when the 'used' item of flashLibUseOpt is active; this single value decides
		// both flash library files below.
		isFlashLibUse = flashLibUseOpt.isActive("used");
		
		// step 4:create the header file of flash library: r_cg_pfdl.h
		code = new CGP3ConfigurationCHeadCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_pfdl","CGC/r_cg_pfdl.h"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78G12G13G14/pfdl.h"));
		// The file is added even when the library is unused; this flag records whether it is to be
		// generated.
		code.setGenerate(isFlashLibUse);
		addCode(code);
		
		// step 5:create the body file of flash library: r_cg_pfdl.c
		code = new PfdlConfigurationCBodyCode(getConfiguration());
		// PfdlConfigurationCBodyCode adds a pfdlFile tag holding the r_cg_pfdl.h file name, so the
		// body template can refer to the flash library header.
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_pfdl","CGC/r_cg_pfdl.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78G12G13G14/pfdl.c"));
		code.setGenerate(isFlashLibUse);
		addCode(code);
	}
	
	/**
	 * get global declaration according to given template.
	 * 
	 * @return globals.
	 */
	@Override
	public Collection<Global> getGlobals() {
		// Starts from the inherited globals; each ToolChainUtility call below receives this same
		// collection and its result is not kept, so their entries reach the caller through it.
		Collection<Global> globals = super.getGlobals();
		
		// Built from the first allocatable, the same one initializeFile reads the flash library
		// option from.
		ToolChainUtility tu = new ToolChainUtility(getConfiguration().getAllocatables().get(0));
		tu.addOrUpdateSecurityId(globals);
		tu.addOcdbgUse(globals);
		tu.addOrUpdateOcdbgValue(globals);
		tu.addDebugMonitorUse(globals);
		tu.addUserOptByteUse(globals);
		tu.addOccupiedRAM(globals);
		tu.addDataFlashUse(globals);
		tu.addDataRAddress(globals);
		tu.addDataFlashAccess(globals);
		tu.addCgIawctlValue(globals);
		tu.addDfWaitTime(globals);
		tu.addHasTraceRamAndGTraceUsed(globals);
		tu.addOcdDatas(globals);

		
		return globals;
	}
}
