/*
 * Registers the three generated outputs for one configuration: a header, a C body and a user C
 * file. Each is built from a template entry and a file-name calculator, then passed to addCode in
 * that order. One header calculator is created and reused, so the body and user files are given
 * the same header name to include.
 */
package com.velrator.cg.components.timer.tmkb.l13.source;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.timer.TimerUtility;

public class L13FileSource extends AbstractConfigurationFileSource
{
	@Override
	protected void initializeFile() 
	{
		// Create head file
		CGP4ConfigurationCHeadCode hCode = new CGP4ConfigurationCHeadCode(getConfiguration());
		// Kept in a local because the body and user codes below are given this same calculator as
		// their header file name.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
																"r_cg_kb20", "KB20/r_cg_kb20_h");
		hCode.setFileName(headerCalculator);
		hCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L13/r_cg_kb20.h"));		
		addCode(hCode);
		
		// Create the c file
		CGP4ConfigurationCBodyCode cCode = new CGP4ConfigurationCBodyCode(getConfiguration());
		cCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
																"r_cg_kb20", "KB20/r_cg_kb20_c"));
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L13/r_cg_kb20.c"));
		addCode(cCode);
				
		// Create the user code file
		CGP4ConfigurationCUserCode userCode = new CGP4ConfigurationCUserCode(getConfiguration());
		// The user file gets its own base name with a _user suffix, so it is a separate output
		// from the body file even though both share one header.
		userCode.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
																"r_cg_kb20_user", "KB20/r_cg_kb20_user_c"));
		userCode.setHeaderFileName(headerCalculator);
		userCode.setTempleate(TimerUtility.getEntry("resource/template/RL78L13/r_cg_kb20_user.c"));
		addCode(userCode);
	}
}
