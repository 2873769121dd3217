/*
 * Gives the port part shared by the channel's SCL and SDA pin names. getValue passes the LEVEL1
 * channel number to getresult, which reads both pins' port-function names from
 * IPinInformationService inside a ServiceReader.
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

public class PinnumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		String result = null;
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);   	
		result = getresult(this.getProject(),num);		
		return result;

	}
	public static final String getresult(ICGProject project,String num ) {
		ServiceReader<IPinInformationService, String> getToolchain = new ServiceReader<IPinInformationService, String>(IPinInformationService.class) {

			String result;

			@Override
			protected String operation(IPinInformationService service) {				
				IPinInformationServiceEntry entry= service.getServiceEntry(project);
				IPinFunction sclFunction = entry.getFun("SCL"+num);
				IPinInformation sclPinInformation = sclFunction.getAllocate();
				IPinFunction sdaFunction = entry.getFun("SDA"+num);
				IPinInformation sdaPinInformation = sdaFunction.getAllocate();
				String scl = sclPinInformation.getPortFunction().getName();
				String sda = sdaPinInformation.getPortFunction().getName();
				// Only when the names agree in all but the last character; otherwise the tag value
				// is null.
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {
					// Drops the first and last characters of the SCL name, so a name such as "P63"
					// yields "6"; longer names yield several characters.
					result =  scl.substring(1, scl.length()-1);
				}
				return result;
			}			
		};
		return getToolchain.run();
	}

}
