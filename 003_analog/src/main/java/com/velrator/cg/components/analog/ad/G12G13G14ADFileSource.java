/*
 * Registers three generated files for the A/D converter: a header, a C body and a user C file.
 * Each one is a ConfigurationCode paired with a target-path calculator and a bundle template. The
 * body and user files reuse the header calculator as their header file name, so both refer to the
 * same header path.
 */
package com.velrator.cg.components.analog.ad;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G12G13G14ADFileSource extends AbstractConfigurationFileSource {
	
	protected void initializeFile(){
		ConfigurationCode code;
		
		code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Kept in a local because the body and user code objects below are given this same
		// calculator as their header file name.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_adc",
				"ADC/r_cg_adc.h");	
		code.setFileName(headerCalculator);
		code.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/ad.h"));
		addCode(code);
	     
		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_adc",
				"ADC/r_cg_adc.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/ad.c"));
		addCode(code);
				
	
		// The user file has its own base name and template but is bound to the header defined
		// above.
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_adc_user",
				"ADC/r_cg_adc_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/ad_user.c"));
		addCode(code);
	}
	
	
}
