/*
 * Registers the three timer source files generated for RL78/G14: a header, a C body and a user
 * code file, each built from its own template under resource/template/RL78G14.
 */
package com.velrator.cg.components.timer;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

/**
 * Source code of the RL78/G14 timer component: timers RJ, RG and RD
 *
 */
public class G14TimerFileSource extends AbstractConfigurationFileSource {

  /**
   * r_cg_timer.h, r_cg_timer.c and r_cg_timer_user.c from the RL78G14 templates
   */
  @Override
  protected void initializeFile() {
    // @formatter:off
		CGP3ConfigurationCHeadCode hCode = new CGP3ConfigurationCHeadCode(getConfiguration());
		// One calculator for the header name is shared: the header code uses it as its file name,
		// and the body and user code get the same instance as their header file name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_timer", "TAU/r_cg_timer.h"); //$NON-NLS-1$

		hCode.setFileName(headerCalculator);
		hCode.setTempleate(TimerUtility.getEntry("resource/template/RL78G14/r_cg_timer.h")); //$NON-NLS-1$
		addCode(hCode);

		CGP3ConfigurationCBodyCode cCode = new CGP3ConfigurationCBodyCode(getConfiguration());
		// The body's calculator is created inline, since nothing else refers to it.
		cCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_timer", "TAU/r_cg_timer.c"));//$NON-NLS-1$
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(TimerUtility.getEntry("resource/template/RL78G14/r_cg_timer.c")); //$NON-NLS-1$
		addCode(cCode);

		CGP3ConfigurationCUserCode userCode = new CGP3ConfigurationCUserCode(getConfiguration());
		// The user file gets its own base name r_cg_timer_user, while header and body share
		// r_cg_timer.
		userCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_timer_user", "TAU/r_cg_timer_user.c")); //$NON-NLS-1$
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(TimerUtility.getEntry("resource/template/RL78G14/r_cg_timer_user.c")); //$NON-NLS-1$
		addCode(userCode);
		// @formatter:on
  }

}
