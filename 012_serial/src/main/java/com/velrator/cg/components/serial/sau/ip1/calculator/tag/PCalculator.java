/*
 * Produces a two-digit hex bit mask of the port bit numbers used by the SCL and SDA pin functions
 * of an IIC channel. The pins are read from the project's pin information service.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

public class PCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String result = null;
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		// The level-1 channel string is appended to "SCL" and "SDA" to name the pin functions
		// looked up.
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);
		result = getresult(this.getProject(), num);
		return result;
	}

	public static final String getresult(final ICGProject project, final String num) {
		ServiceReader<IPinInformationService, String> reader = new ServiceReader<IPinInformationService, String>(
				IPinInformationService.class) {
			String result;

			@Override
			protected String operation(IPinInformationService service) {
				IPinInformationServiceEntry entry = service
						.getServiceEntry(project);
				IPinFunction sclFunction = entry.getFun("SCL" + num);
				IPinInformation sclPinInformation = sclFunction.getAllocate();

				IPinFunction sdaFunction = entry.getFun("SDA" + num);
				IPinInformation sdaPinInformation = sdaFunction.getAllocate();

				String scl = sclPinInformation.getPortFunction().getName();
				String sda = sdaPinInformation.getPortFunction().getName();

				// A mask is built only when both port names match except for their last character;
				// otherwise result stays null and null is returned.
				if (scl.substring(0, scl.length() - 1).equals(
						sda.substring(0, sda.length() - 1))) {
					// Each string is "1" followed by as many zeros as the name's last digit, which
					// is 2^digit in binary. Digits 3 and 5 give 8 + 32 = 40, written "28".
					String pscl = "1";
					String psda = "1";
					for (int i = 0; i < Integer.parseInt(scl.substring(scl
							.length() - 1)); i++) {
						pscl = pscl + "0";
					}
					for (int i = 0; i < Integer.parseInt(sda.substring(sda
							.length() - 1)); i++) {
						psda = psda + "0";
					}

					this.result = Integer.toHexString(
							Integer.parseInt(psda, 2)
									+ Integer.parseInt(pscl, 2)).toUpperCase();
					// One-digit results are zero-padded: both digits 2 give 4 + 4 = 8, written
					// "08".
					if (this.result.length() < 2) {
						this.result = "0" + this.result;
					}
				}
				return this.result;
			}
		};

		return reader.run();
	}
}
