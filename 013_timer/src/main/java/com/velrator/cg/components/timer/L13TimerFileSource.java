/*
 * Registers the timer component's header, body and user C outputs for RL78L13 devices, using the
 * CGP4 code classes and AP4ConfigurationFileCalculator. Outputs are named r_cg_tau rather than
 * r_cg_timer, and templates come from the RL78L13 folder. Each object is declared by its
 * Configuration base type, built from the current configuration, given a file-name calculator and
 * a template URL, and added in header, body, user order. The header calculator is shared with both
 * .c outputs.
 */
package com.velrator.cg.components.timer;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13TimerFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		// @formatter:off
		ConfigurationCHeadCode hCode = new CGP4ConfigurationCHeadCode(
				getConfiguration());
		// The body and user outputs below receive this same instance as their header name.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_tau", "TAU/r_cg_tau_h");
		hCode.setFileName(headerCalculator);
		hCode.setTempleate(TimerUtility
				.getEntry("resource/template/RL78L13/r_cg_tau.h"));
		addCode(hCode);
		// Declared as the base type, so only base-class setters are used on it.
		ConfigurationCBodyCode cCode = new CGP4ConfigurationCBodyCode(
				getConfiguration());
		cCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_tau", "TAU/r_cg_tau_c"));
		// Links the body to the header built above by sharing its calculator.
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(TimerUtility
				.getEntry("resource/template/RL78L13/r_cg_tau.c"));
		addCode(cCode);
		ConfigurationCUserCode userCode = new CGP4ConfigurationCUserCode(
				getConfiguration());
		userCode.setFileName(new AP4ConfigurationFileCalculator(
				getConfiguration().getProject(), "r_cg_tau_user",
				"TAU/r_cg_tau_user_c"));
		// The user file reuses the header calculator too.
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(TimerUtility
				.getEntry("resource/template/RL78L13/r_cg_tau_user.c"));
		addCode(userCode);
		// @formatter:on
	}
}
