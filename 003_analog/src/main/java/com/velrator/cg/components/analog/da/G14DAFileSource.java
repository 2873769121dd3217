/*
 * Registers the three generated files of the G14 D/A converter: a header, a C body and a user C
 * file, each with an AP3 name calculator and an RL78G14 template. The body uses
 * G14DACConfigCBodyCode rather than a generic body class, so its template receives the DAM tag
 * computed there.
 */
package com.velrator.cg.components.analog.da;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.analog.da.g14.G14DACConfigCBodyCode;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G14DAFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		ConfigurationCode headCode = new CGP3ConfigurationCHeadCode(getConfiguration());

		// One calculator is shared by the header and both C files so they all refer to the same
		// header name.
		IConfigurationFileCalculator fileCalculatorForH = new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_dac", "DAC/r_cg_dac.h");

		headCode.setFileName(fileCalculatorForH);
		headCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78G14/da.h"));
		this.addCode(headCode);

		ConfigurationCode da = new G14DACConfigCBodyCode(this.getConfiguration());
		da.setFileName(new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_dac", "DAC/r_cg_dac.c"));
		da.setHeaderFileName(fileCalculatorForH);
		da.setTempleate(AnalogUtility.getEntry("resource/template/RL78G14/da.c"));
		this.addCode(da);

		ConfigurationCode userCode = new CGP3ConfigurationCUserCode(getConfiguration());
		// The user file gets its own base name, "r_cg_dac_user", but includes the same header as
		// the body.
		userCode.setFileName(new AP3ConfigurationFileCalculator(
				this.getConfiguration().getProject(), "r_cg_dac_user", "DAC/r_cg_dac_user.c"));
		userCode.setHeaderFileName(fileCalculatorForH);
		userCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78G14/da_user.c"));
		this.addCode(userCode);
	}

}
