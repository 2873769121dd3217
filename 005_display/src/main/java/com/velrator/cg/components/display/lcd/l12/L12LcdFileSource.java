/*
 * Registers three generated C files for the L12 LCD: the r_cg_lcd header, its body and the
 * r_cg_lcd_user file. Each is filled from a template under resource/template/RL78L12. The header's
 * file-name calculator is created once and passed to both .c codes as their header name, so all
 * three share one header path.
 */
package com.velrator.cg.components.display.lcd.l12;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.display.DisplayUtility;

public class L12LcdFileSource extends AbstractConfigurationFileSource {
	@Override
	protected void initializeFile() {
		CGP3ConfigurationCHeadCode hCode = new CGP3ConfigurationCHeadCode(this
				.getConfiguration());
		IConfigurationFileCalculator hfName = new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_lcd", "LCD/r_cg_lcd.h");
		hCode.setFileName(hfName);
		hCode.setTempleate(DisplayUtility
				.getEntry("resource/template/RL78L12/r_cg_lcd.h"));
		this.addCode(hCode);


		CGP3ConfigurationCBodyCode cCode = new CGP3ConfigurationCBodyCode(this
				.getConfiguration());
		cCode
				.setFileName(new AP3ConfigurationFileCalculator(this
						.getConfiguration().getProject(), "r_cg_lcd",
						"LCD/r_cg_lcd.c"));
		// Reusing hfName ties the body's header name to the same calculator the header code uses,
		// rather than a second one that would have to match it.
		cCode.setHeaderFileName(hfName);
		cCode.setTempleate(DisplayUtility
				.getEntry("resource/template/RL78L12/r_cg_lcd.c"));
		this.addCode(cCode);

		CGP3ConfigurationCUserCode userCode = new CGP3ConfigurationCUserCode(
				this.getConfiguration());
		userCode.setFileName(new AP3ConfigurationFileCalculator(this
				.getConfiguration().getProject(), "r_cg_lcd_user",
				"LCD/r_cg_lcd_user.c"));
		// The user file takes the same header calculator for the same reason as the body.
		userCode.setHeaderFileName(hfName);
		userCode.setTempleate(DisplayUtility
				.getEntry("resource/template/RL78L12/r_cg_lcd_user.c"));
		this.addCode(userCode);
	}

}
