/*
 * Registers three generated C outputs, a header, a body file and a user file, each filled from its
 * own RL78L12 template in the bundle, and adds toolchain settings to the globals passed on to
 * generation. initializeFile builds the outputs, and getGlobals hands the inherited globals to a
 * ToolChainUtility bound to the configuration's first allocatable. That utility keeps state
 * between calls, so the order of the calls in getGlobals matters.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

public class L12SystemFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		//for r_cg_cgc.h		
		ConfigurationCode hcode = new CGP3ConfigurationCHeadCode(getConfiguration());
		// The header calculator is kept in a local so the same instance names the header output
		// and is also the header reference of the body and user files.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
			"r_cg_cgc", "CGC/r_cg_cgc.h");//$NON-NLS-1$ //$NON-NLS-2$
		hcode.setFileName(headerCalculator);

		hcode.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78L12/system.h"));//$NON-NLS-1$
		this.addCode(hcode);

		//for r_cg_cgc.c
		ConfigurationCode ccode = new CGP3ConfigurationCBodyCode(getConfiguration());
		ccode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), 
			"r_cg_cgc", "CGC/r_cg_cgc.c"));//$NON-NLS-1$ //$NON-NLS-2$
		// Links the body file to the header computed above, so both use the same header name.
		ccode.setHeaderFileName(headerCalculator);

		ccode.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78L12/system.c"));//$NON-NLS-1$
		this.addCode(ccode);

		//For r_cg_cgc_user.c
		ConfigurationCode ucode = new CGP3ConfigurationCUserCode(getConfiguration());
		ucode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), 
			"r_cg_cgc_user", "CGC/r_cg_cgc_user.c"));//$NON-NLS-1$ //$NON-NLS-2$
		ucode.setHeaderFileName(headerCalculator);

		ucode.setTempleate(CGCUtility.getBundle().getEntry("resource/template/RL78L12/system_user.c"));//$NON-NLS-1$

		this.addCode(ucode);
	}

	/*
	 * @see com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource#getGlobals()
	 */
	@Override
	public Collection<Global> getGlobals() {
		Collection<Global> globals = super.getGlobals();
		// Only the first allocatable is used, so the configuration must hold at least one.
		ToolChainUtility tu = new ToolChainUtility((Allocatable) getConfiguration().getAllocatables().get(0));
		tu.addOrUpdateSecurityId(globals);
		tu.addOcdbgUse(globals);
		// Must come before addDebugMonitorUse, which reads the OCD value stored here; without it
		// that value is null, and contains(null) on a List.of list throws NullPointerException.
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
