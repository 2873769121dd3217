/*
 * Registers the three generated C files for the DMA controller, all from the RL78G12G13G14
 * template folder in this bundle: a header, a body and a user file. Each code object gets an
 * output file calculator and a template URL before it is added. The body and user codes reuse the
 * header's calculator as their header file name, so both point at the same generated r_cg_dmac.h.
 */
package com.velrator.cg.components.dtc.g12g13;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.dtc.DTCUtility;

public class G12G13DMAFileSource extends AbstractConfigurationFileSource {
    @Override
    protected void initializeFile() {
        //.h file
        ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
        // This calculator is kept in a variable because the .c and _user.c codes below also take
        // it as their header reference.
        IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
                "r_cg_dmac","DMAC/r_cg_dmac.h");
        code.setFileName(headerCalculator);
        // getEntry returns null when the template is not in the bundle, and that value is passed
        // on here unchanged.
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dmac.h"));
        addCode(code);   
        //.c file
        code = new CGP3ConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_dmac","DMAC/r_cg_dmac.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dmac.c"));
        addCode(code);
        //_user.c file
        code = new CGP3ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_dmac_user","DMAC/r_cg_dmac_user.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dmac_user.c"));
        addCode(code);
    }

}
