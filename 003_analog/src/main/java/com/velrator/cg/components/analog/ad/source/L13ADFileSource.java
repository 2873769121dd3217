/*
 * Builds the same three A/D converter outputs for RL78L13: header and body named r_cg_adc, and a
 * user file named r_cg_adc_user. It uses the CGP4 code types, AP4ConfigurationFileCalculator and
 * the RL78L13 templates instead. Entries go to addCode in head, body, user order, and the header
 * calculator is shared as the header file name of both .c entries.
 */
package com.velrator.cg.components.analog.ad.source;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13ADFileSource extends AbstractConfigurationFileSource
{

  @Override
  protected void initializeFile()
  {
    ConfigurationCode configurationCode = new CGP4ConfigurationCHeadCode(getConfiguration());
    // The second argument is written ADC/r_cg_adc_h, with an underscore where the AP3 source for
    // RL78L12 uses a dot; the other two calculators in this method follow the same underscore form
    // and are passed as given.
    IConfigurationFileCalculator calc = new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
        "r_cg_adc",
        "ADC/r_cg_adc_h");

    configurationCode.setFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/ad.h"));
    addCode(configurationCode);

    configurationCode = new CGP4ConfigurationCBodyCode(getConfiguration());
    configurationCode
        .setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
            "r_cg_adc",
            "ADC/r_cg_adc_c"));

    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/ad.c"));

    addCode(configurationCode);
    configurationCode = new CGP4ConfigurationCUserCode(getConfiguration());
    configurationCode
        .setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
            "r_cg_adc_user",
            "ADC/r_cg_adc_user_c"));
    // Same calc object as the head entry, so the user file and the body name one and the same
    // header.
    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L13/ad_user.c"));
    addCode(configurationCode);
  }
}
