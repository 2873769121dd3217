/*
 * Registers the timer component's header, body and user C outputs for RL78L12 devices, following
 * the same steps as the G12/G13/G14 variant with only the template folder changed. Each code
 * object is built from the current configuration, given a file-name calculator and a bundle
 * template URL, and added with addCode in header, body, user order. One header calculator is
 * reused for the two .c outputs.
 */
package com.velrator.cg.components.timer;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

/**
 * To create source code of Timer component
 *
 */
public class L12TimerFileSource extends AbstractConfigurationFileSource {

  /**
   * This method generate all files for component Timer
   */
  @Override
  protected void initializeFile() {
    // @formatter:off
		CGP3ConfigurationCHeadCode hCode = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in a variable because the body and user outputs reuse it as their header name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_timer", "TAU/r_cg_timer.h"); //$NON-NLS-1$

		hCode.setFileName(headerCalculator);
		// Templates come from the RL78L12 folder, while the generated file names match the
		// G12/G13/G14 ones.
		hCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L12/r_cg_timer.h")); //$NON-NLS-1$
		addCode(hCode);

		CGP3ConfigurationCBodyCode cCode = new CGP3ConfigurationCBodyCode(getConfiguration());
		cCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_timer", "TAU/r_cg_timer.c"));//$NON-NLS-1$
		// Shares the header's calculator instance instead of building a new one.
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L12/r_cg_timer.c")); //$NON-NLS-1$
		addCode(cCode);

		CGP3ConfigurationCUserCode userCode = new CGP3ConfigurationCUserCode(getConfiguration());
		userCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_timer_user", "TAU/r_cg_timer_user.c")); //$NON-NLS-1$
		// The user file points at the same header calculator as the body file.
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L12/r_cg_timer_user.c")); //$NON-NLS-1$
		addCode(userCode);
		// @formatter:on
  }

}
