/*
 * Turns the channel's SCL and SDA pin assignment into a two-digit hex mask for a tag. getValue
 * reads the LEVEL1 channel number and hands it to getresult, which queries IPinInformationService
 * inside a ServiceReader and returns null when the two pins are not on the same port.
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

public class PMCalculator extends AbstractTagValueCalculator {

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
				// Compares the names without their last character; if SCL and SDA differ there,
				// result stays null and the tag gets no value.
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {
					String pmscl = "0";
					String pmsda = "0";
					for(int i = 0; i< Integer.parseInt(scl.substring(scl.length()-1)); i++) {
						pmscl += "1";
					}
					// Each mask is "0" plus n ones, left-padded with ones to 8 bits, which clears
					// bit n: SCL ending in 1 gives "11111101" (0xFD), SDA ending in 4 gives
					// "11101111" (0xEF).
					if (pmscl.length() < 8) {
						int reduce = 8-pmscl.length();
						for(int i = 0; i<reduce; i++) {
							pmscl = "1"+pmscl;
						}
					}
					for(int i = 0; i< Integer.parseInt(sda.substring(sda.length()-1)); i++) {
						pmsda += "1";
					}
					if (pmsda.length() < 8) {
						int reduce = 8-pmsda.length();
						for(int i = 0; i<reduce; i++) {
							pmsda = "1"+pmsda;
						}
					}					

					// The AND clears both bits, 0xFD & 0xEF = 0xED, and the substring keeps the
					// last two hex characters, so the tag value is "ED".
					int number = Integer.parseInt(pmsda,2) & Integer.parseInt(pmscl,2);
					result = Integer.toHexString(number).toUpperCase().substring(Integer.toHexString(number).length()-2);
				}
				return result;
			}			
		};
		return getToolchain.run();
	}
}
