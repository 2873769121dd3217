/*
 * Registers three generated-code units for the RL78L13 DMAC: a header, a C body and a user C file,
 * each filled from its own template under resource/template/RL78L13. The header's file-name
 * calculator is created once and passed to the body and user units as their header file name. That
 * way both units refer to the same generated header. The units are added in the order header,
 * body, user.
 */
package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.dtc.DTCUtility;

/**
 * The class provide specific implementation of L13 device.
 * 
 */
public class L13DMAFileSource extends AbstractConfigurationFileSource {

    /**
     * @see com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource#initializeFile()
     * 
     */
    @Override
    protected void initializeFile() {
        ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
        // Kept in a variable because the body and user units below reuse it as their header file
        // name.
        IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration()
                .getProject(),
                "r_cg_dmac", "DMAC/r_cg_dmac_h");
        code.setFileName(headerCalculator);
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78L13/dmac.h"));
        addCode(code);

        code = new CGP4ConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
                "r_cg_dmac", "DMAC/r_cg_dmac_c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78L13/dmac.c"));
        addCode(code);

        // The user file has its own base name, "r_cg_dmac_user", but still points at the shared
        // DMAC header.
        code = new CGP4ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
                "r_cg_dmac_user", "DMAC/r_cg_dmac_user_c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(DTCUtility.getEntry("resource/template/RL78L13/dmac_user.c"));
        addCode(code);
    }

}
