/*
 * Derives a tag value from the ports allocated to a channel. getValue reads the project and the
 * level-0 channel number from the tag's allocatable and calls getresult. getresult reads the SCLA
 * and SDAA pin functions for that channel from the pin information service. If their allocated
 * port-function names agree except for the final character, it returns that common prefix minus
 * its first character. The tag value is "6" only when that result equals "6", and null in every
 * other case.
 */
package com.velrator.cg.components.serial.iica.l13.caculater.tag;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

public class P6Caculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		ICGProject project = this.getTag().getPeers().getAllocatalbe().getProject();
		String num = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String result = null;
		if ("6".equals(getresult(project,num))){
			result = "6";
		}
		return result;
	}
	
	public static final String getresult(final ICGProject project,final String num) {
		ServiceReader<IPinInformationService, String> getToolchain = new ServiceReader<IPinInformationService, String>(IPinInformationService.class) {
			String number = null;
			@Override
			protected String operation(IPinInformationService service) {

				IPinInformationServiceEntry entry = service.getServiceEntry(project);

				IPinFunction SCLAFunction = entry.getFun("SCLA"+num);
				IPinInformation SCLAPinInformation = SCLAFunction.getAllocate();
				IPinFunction SDAAFunction = entry.getFun("SDAA"+num);
				IPinInformation SDAAPinInformation = SDAAFunction.getAllocate();

				String SCLA = SCLAPinInformation.getPortFunction().getName();
				String SDAA = SDAAPinInformation.getPortFunction().getName();

				// Trace: "P60" and "P61" agree on "P6", so number becomes "6" and getValue returns
				// "6". "P60" and "P71" disagree, so number stays null.
				if(SCLA.substring(0, SCLA.length()-1).equals(SDAA.substring(0, SDAA.length()-1))){
					number = SCLA.substring(1, SCLA.length()-1);
				}
				return number;
			}

		};

		return getToolchain.run();
	}
}
