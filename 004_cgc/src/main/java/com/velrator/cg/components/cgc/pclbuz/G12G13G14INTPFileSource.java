/*
 * Registers the three C sources generated from the G12G13G14 pclbuz templates: header
 * r_cg_pclbuz.h, body r_cg_pclbuz.c and user file r_cg_pclbuz_user.c. initializeFile builds one
 * ConfigurationCode for each file. Each one gets an output-name calculator and a template URL from
 * CGCUtility.getEntry, and the codes are added in the order header, body, user.
 */
package com.velrator.cg.components.cgc.pclbuz;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G12G13G14INTPFileSource extends AbstractConfigurationFileSource {
	/**
	 * publicデフォルトコンストラクタです。
	 */
	public G12G13G14INTPFileSource() {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource
	 * #initializeFile()
	 */
	@Override
	protected void initializeFile() {
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// This one calculator is reused by the body and user codes as their header name, so both
		// refer to the same generated header.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
                "r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz.h");
        code.setFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78G12G13G14/pclbuz.h"));
        addCode(code);

        // The body shares the r_cg_pclbuz base name with the header but gets its own calculator
        // for the .c path.
        code = new CGP3ConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78G12G13G14/pclbuz.c"));
        addCode(code);

        // The user file has its own base name, r_cg_pclbuz_user, but still points at the shared
        // header.
        code = new CGP3ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz_user", "PCLBUZ/r_cg_pclbuz_user.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78G12G13G14/pclbuz_user.c"));
        addCode(code);
	}
}
