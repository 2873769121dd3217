/*
 * Lists the three generated comparator files for the RL78G12G13G14 template set: header and body
 * named r_cg_comp, and a user source named r_cg_comp_user. Each is a CGP3 code object given an
 * AP3ConfigurationFileCalculator and a template, then passed to addCode in head, body, user order.
 * The header's calculator is reused as the header name of both .c entries.
 */
package com.velrator.cg.components.analog.cmp.g14;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G14CMPFileSource extends AbstractConfigurationFileSource
{
  @Override
  protected void initializeFile()
  {
    ConfigurationCode configurationCode = new CGP3ConfigurationCHeadCode(getConfiguration());
    // Created once so the header entry and both .c entries refer to the same calculator instance.
    IConfigurationFileCalculator calc = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        "r_cg_comp",
        "COMP/r_cg_comp.h");
    configurationCode.setFileName(calc);
    // All three templates come from the shared RL78G12G13G14 folder, not a folder of their own.
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/comp.h"));
    addCode(configurationCode);

    configurationCode = new CGP3ConfigurationCBodyCode(getConfiguration());
    configurationCode
        .setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
            "r_cg_comp",
            "COMP/r_cg_comp.c"));
    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/comp.c"));
    addCode(configurationCode);

    configurationCode = new CGP3ConfigurationCUserCode(getConfiguration());
    configurationCode
        .setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
            "r_cg_comp_user",
            "COMP/r_cg_comp_user.c"));
    configurationCode.setHeaderFileName(calc);
    configurationCode.setTempleate(AnalogUtility.getEntry("resource/template/RL78G12G13G14/comp_user.c"));
    addCode(configurationCode);
  }
}
