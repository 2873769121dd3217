/*
 * Registers three generated files for the L12 DMA component: a header, a C body and a user C file,
 * each rendered from its own template under resource/template/RL78L12. The header's file-name
 * calculator is built once and passed as the header name of the other two, so both point at the
 * same r_cg_dmac header. Codes are added header first, then body, then user file.
 */
package com.velrator.cg.components.dtc.l12;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.dtc.DTCUtility;

public class L12DMAFileSource extends AbstractConfigurationFileSource {
	@Override
	protected void initializeFile() {
		// h file
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in a variable because the body and user files reuse it as their header file name,
		// so a change to its name or path reaches all three.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_dmac", "DMAC/r_cg_dmac.h"); //$NON-NLS-1$ //$NON-NLS-2$
		code.setFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78L12/dmac.h")); //$NON-NLS-1$
		addCode(code);

		// c file
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_dmac", "DMAC/r_cg_dmac.c")); //$NON-NLS-1$
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78L12/dmac.c")); //$NON-NLS-1$
		addCode(code);

		// user file
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
				"r_cg_dmac_user", "DMAC/r_cg_dmac_user.c")); //$NON-NLS-1$
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78L12/dmac_user.c")); //$NON-NLS-1$
		addCode(code);
	}

}
