/*
 * Computes a two-digit hex byte for a tag from the SCL and SDA pins assigned to the channel's
 * LEVEL1 number. getValue first asks the AbstractIIC allocatable, through getpmcnumber with pin
 * count, device id and two getPIOR values, whether this tag applies. It then picks one of the two
 * static helpers by the value of getsclsdapmc. Both helpers look up the pins through
 * IPinInformationService inside a ServiceReader and give null when SCL and SDA do not share a
 * port-name prefix.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

public class PMCCalculator extends AbstractTagValueCalculator {

	/**
	 * Returns null unless getpmcnumber yields "1" and getsclsdapmc yields either "1314" or "12";
	 * any other combination leaves result unset.
	 */
	@Override
	public String getValue() {

		String result = null;
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);   
		AbstractIIC iic = (AbstractIIC) this.getTag().getPeers().getAllocatalbe();
		IPlatform platform = PlatformUtility.getPlatform(allocatable.getProject());
		String pincount = String.valueOf(platform.getPinCount()); 
		String chipname = PlatformUtility.getDeviceId(this.getProject());
		String name05 = iic.getpiorname05();
		String name03 = iic.getpiorname03();
		String pior5Value = iic.getPIOR(name05);
		String pior3Value= iic.getPIOR(name03);
		String pmcnumber = iic.getpmcnumber(num, pincount, chipname, pior5Value, pior3Value);
		if (!"".equals(pmcnumber) && ("1".equals(pmcnumber) )) {
			// "1314" selects the mask built from the SDA pin alone, "12" the mask built from both
			// pins.
			if ("1314".equals(iic.getsclsdapmc()) ) {				
				result = getresult(this.getProject(),num);
			}
			else {			
				if ("12".equals(iic.getsclsdapmc())) {			
				result = getsclsdaresult(this.getProject(),num);
				}
			}
		}		
		return result;

	}

	/**
	 * Builds for each pin an 8-bit mask with a 0 at the bit given by the last digit of its
	 * port-function name and 1 elsewhere, ANDs the two masks and returns the low two hex digits in
	 * upper case; PMCalculator.getresult does the same computation.
	 */
	public static final String getsclsdaresult(ICGProject project,String num ) {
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
				// Both names must match in every character but the last, meaning SCL and SDA sit
				// on one port; otherwise the uninitialized result field is returned as null.
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {
					String pmscl = "0";
					String pmsda = "0";
					for(int i = 0; i< Integer.parseInt(scl.substring(scl.length()-1)); i++) {
						pmscl += "1";
					}
					// Left-padding with ones to 8 bits puts the 0 at bit n: for n = 3, "0111"
					// becomes "11110111", which is 0xF7. A non-digit last character makes parseInt
					// throw NumberFormatException.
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

					// SCL digit 3 gives 0xF7 and SDA digit 2 gives 0xFB, so the AND is 0xF3 and
					// the last two hex characters give "F3".
					int number = Integer.parseInt(pmsda,2) & Integer.parseInt(pmscl,2);
					result = Integer.toHexString(number).toUpperCase().substring(Integer.toHexString(number).length()-2);
				}
				return result;
			}			
		};
		return getToolchain.run();
	}
	/**
	 * Works like getsclsdaresult but uses only the SDA pin's digit: an SDA name ending in 2 gives
	 * "11111011", returned as "FB"; null if the port prefixes differ.
	 */
	public static final String getresult(ICGProject project,String num ) {
		ServiceReader<IPinInformationService, String> getToolchain = new ServiceReader<IPinInformationService, String>(IPinInformationService.class) {

			String result = null;

			@Override
			protected String operation(IPinInformationService service) {
				IPinInformationServiceEntry entry= service.getServiceEntry(project);
				IPinFunction sclFunction = entry.getFun("SCL"+num);
				IPinInformation sclPinInformation = sclFunction.getAllocate();
				IPinFunction sdaFunction = entry.getFun("SDA"+num);
				IPinInformation sdaPinInformation = sdaFunction.getAllocate();
				String scl = sclPinInformation.getPortFunction().getName();
				String sda = sdaPinInformation.getPortFunction().getName();
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {
					String pmcsda = "0";
					for(int i = 0; i< Integer.parseInt(sda.substring(sda.length()-1)); i++) {
						pmcsda += "1";
					}
					if (pmcsda.length() < 8) {
						int reduce = 8-pmcsda.length();
						for(int i = 0; i<reduce; i++) {
							pmcsda = "1"+pmcsda;
						}
					}					
					result = Integer.toHexString(Integer.parseInt(pmcsda,2)).toUpperCase().substring(Integer.toHexString(Integer.parseInt(pmcsda, 2)).length()-2);
				}
				return result;
			}			
		};
		return getToolchain.run();
	}
}
