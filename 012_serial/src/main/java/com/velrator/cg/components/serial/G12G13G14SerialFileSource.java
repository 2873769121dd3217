/*
 * Registers three generated outputs for the serial configuration: a header, a C body and a user C
 * file. Each is built from a template resource in this bundle under the RL78G12G13G14 folder. The
 * header's file-name calculator is shared, so both C files point at the same r_cg_serial.h.
 */
package com.velrator.cg.components.serial;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;

public class G12G13G14SerialFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {

		CGP3ConfigurationCHeadCode hCode = new CGP3ConfigurationCHeadCode(getConfiguration());
        // Kept in a local so that one calculator instance both names the header and serves as the
        // header file name of the two C files below.
        IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(), 
        		"r_cg_serial", "Serial/r_cg_serial.h");
        hCode.setFileName(headerCalculator);
        hCode.setTempleate(SerialUtility.getEntry("resource/template/RL78G12G13G14/serial.h"));
		addCode(hCode);

		CGP3ConfigurationCBodyCode cCode = new CGP3ConfigurationCBodyCode(getConfiguration());
		cCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_serial",
                "Serial/r_cg_serial.c"));
		cCode.setHeaderFileName(headerCalculator);
		cCode.setTempleate(SerialUtility.getEntry("resource/template/RL78G12G13G14/serial.c"));
		addCode(cCode);

		CGP3ConfigurationCUserCode userCode = new CGP3ConfigurationCUserCode(getConfiguration());
        // The user file gets its own base name, r_cg_serial_user, while the body shares
        // r_cg_serial with the header.
        userCode.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_serial_user",
                "Serial/r_cg_serial_user.c"));
        userCode.setHeaderFileName(headerCalculator);
        userCode.setTempleate(SerialUtility.getEntry("resource/template/RL78G12G13G14/serial_user.c"));
        addCode(userCode);
	}
}
