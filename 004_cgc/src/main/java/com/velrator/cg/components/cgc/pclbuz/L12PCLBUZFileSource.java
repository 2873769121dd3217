/*
 * Registers the header, body and user C sources built from the L12 pclbuz templates. The header
 * and body use this package's PCLBUZ code classes, which add a ChannelInUse tag on top of the
 * inherited tags. The user file uses the base user-code class. All three share one header-name
 * calculator and are added in the order header, body, user.
 */
package com.velrator.cg.components.cgc.pclbuz;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class L12PCLBUZFileSource extends AbstractConfigurationFileSource {
	/**
	 * publicデフォルトコンストラクタです。
	 */
	public L12PCLBUZFileSource() {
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
		// The header code is the PCLBUZ subclass, so its template receives the ChannelInUse tag
		// along with the base tags.
		ConfigurationCode code = new PCLBUZConfigurationCHeadCode(getConfiguration());
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz.h");
        code.setFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L12/pclbuz.h"));
        addCode(code);

        // The body also uses the PCLBUZ subclass and refers to the header through the shared
        // headerCalculator.
        code = new PCLBUZConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz", "PCLBUZ/r_cg_pclbuz.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L12/pclbuz.c"));
        addCode(code);

        // The user file is built with the base CGP3 user-code class rather than a PCLBUZ subclass.
        code = new CGP3ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(),
        		"r_cg_pclbuz_user", "PCLBUZ/r_cg_pclbuz_user.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(CGCUtility.getEntry("resource/template/RL78L12/pclbuz_user.c"));
        addCode(code);
	}
}
