/*
 * Builds the generated-file list for the RL78L12 A/D converter: a header, a body and a user
 * source. Each is a ConfigurationCode with an AP3ConfigurationFileCalculator for its name and an
 * RL78L12 template, handed to addCode in head, body, user order. One header calculator is shared,
 * so the body and user files both point back to the same header name.
 */
package com.velrator.cg.components.analog.ad.source;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L12ADFileSource extends AbstractConfigurationFileSource
{
  @Override
  protected void initializeFile()
  {
    ConfigurationCode configurationCode = new CGP3ConfigurationCHeadCode(getConfiguration());
    // Held in calc rather than inlined because the two .c entries below reuse it as their header
    // file name.
    IConfigurationFileCalculator calc = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        "r_cg_adc",
        "ADC/r_cg_adc.h");
    configurationCode.setFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L12/ad.h"));
    addCode(configurationCode);

    // The variable is reassigned, but each entry is a new object, so the one already passed to
    // addCode is left as it was.
    configurationCode = new CGP3ConfigurationCBodyCode(getConfiguration());
    configurationCode
        .setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_adc",
            "ADC/r_cg_adc.c"));
    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L12/ad.c"));
    addCode(configurationCode);

    configurationCode = new CGP3ConfigurationCUserCode(getConfiguration());
    configurationCode.setFileName(
        new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_adc_user", "ADC/r_cg_adc_user.c"));
    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78L12/ad_user.c"));
    addCode(configurationCode);

  }
}
