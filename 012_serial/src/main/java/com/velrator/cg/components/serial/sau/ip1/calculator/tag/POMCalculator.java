/*
 * Produces a two-digit hex value with a single bit set, at the position given by the SDA pin's
 * port-function name for the channel's LEVEL1 number. getValue calls getpomnumber on the
 * AbstractIIC allocatable with channel, pin count, device id and the getPIOR values named by
 * getpiorname05 and getpiorname01. It computes the value through getresult only when that answer
 * is not "1".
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

public class POMCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		String result = null;
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);   
		AbstractIIC iic = (AbstractIIC) this.getTag().getPeers().getAllocatalbe();
		IPlatform platform = PlatformUtility.getPlatform(allocatable.getProject());
		String pincount = String.valueOf(platform.getPinCount());
		String name05 = iic.getpiorname05();
		String name01 = iic.getpiorname01();
		String pior5Value = iic.getPIOR(name05);
		String pior1Value = iic.getPIOR(name01);
		String chipname = PlatformUtility.getDeviceId(this.getProject());
		String pomnumber = iic.getpomnumber(num, pincount, chipname, pior5Value, pior1Value);
		// A pomnumber of "1" leaves the tag null; any other string, null included, goes on to the
		// pin lookup.
		if (!"1".equals(pomnumber)) {
			result = getresult(this.getProject(),num);
		}

		return result;

	}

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
				// Only the SDA digit is used, but the pins must still share a port name apart from
				// the last character, or null is returned.
				if (scl.substring(0, scl.length()-1).equals(sda.substring(0, sda.length()-1))) {					
					// "1" followed by n zeros is 2 to the power n in binary: an SDA name ending in
					// 5 gives "100000", which is 32, hex "20".
					String pomsda = "1";
					for(int i = 0; i< Integer.parseInt(sda.substring(sda.length()-1)); i++) {
						pomsda += "0";
					}
					result = Integer.toHexString(Integer.parseInt(pomsda,2)).toUpperCase();
					// Single-digit hex results get a leading zero, so n = 0 to 3 give "01", "02",
					// "04" and "08".
					if (result.length()<2) {
						result= "0"+result;
					}
				}
				return result;
			}			
		};
		return getToolchain.run();
	}	
}
