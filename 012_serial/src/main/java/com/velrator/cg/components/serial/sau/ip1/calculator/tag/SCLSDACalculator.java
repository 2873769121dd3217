/*
 * getValue passes the allocatable's LEVEL1 channel number to getresult. getresult finds the pin
 * functions named "SCL"+num and "SDA"+num, takes the port-function name of the pin each is
 * allocated to, and compares the two inside a ServiceReader over IPinInformationService.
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

/**
 * Returns "1" when the SCL and SDA pins of the channel are on the same port.
 */
public class SCLSDACalculator extends AbstractTagValueCalculator {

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
				// The getFun, getAllocate and getPortFunction results are used without null
				// checks, so each must be present for the lookup to complete.
				IPinFunction sclFunction = entry.getFun("SCL"+num);
				IPinInformation sclPinInformation = sclFunction.getAllocate();
				IPinFunction sdaFunction = entry.getFun("SDA"+num);
				IPinInformation sdaPinInformation = sdaFunction.getAllocate();
				String scl = sclPinInformation.getPortFunction().getName();
				String sda = sdaPinInformation.getPortFunction().getName();
				// Same port means equal names once the last character is dropped, as with "P61"
				// and "P62"; on a mismatch the uninitialized result field is returned, so the tag
				// value is null rather than "0".
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {
					result =  "1";
				}
				return result;
			}			
		};
		return getToolchain.run();
	}
}
