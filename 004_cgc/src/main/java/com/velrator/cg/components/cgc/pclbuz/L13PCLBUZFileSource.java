/*
 * Registers the header, body and user sources for the L13 pclbuz templates. It uses the CGP4 code
 * classes and AP4 file-name calculators. One header calculator is created first and passed to the
 * body and user codes so they name the same header. The codes are added in the order header, body,
 * user, each with a template URL from CGCUtility.getEntry.
 */
package com.velrator.cg.components.cgc.pclbuz;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L13PCLBUZFileSource extends AbstractConfigurationFileSource {
	/**
	 * publicデフォルトコンストラクタです。
	 */
	public L13PCLBUZFileSource() {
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
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		// Shared with the body and user codes below through setHeaderFileName.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
                "r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz_h");
        code.setFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L13/pclbuz.h"));
        addCode(code);

        // The body keeps the r_cg_pclbuz base name of the header but gets a separate calculator
        // for its own output.
        code = new CGP4ConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz_c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L13/pclbuz.c"));
        addCode(code);

        // The user file has the r_cg_pclbuz_user base name and the L13 user template, and is still
        // linked to the shared header.
        code = new CGP4ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz_user", "PCLBUZ/r_cg_pclbuz_user_c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L13/pclbuz_user.c"));
        addCode(code);
	}
}
