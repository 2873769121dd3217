package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.code.CGP4GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralFunctionTag;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * Adds hardware setup function names and PIOR register values to the top tag of the C body
 * template.
 */
public class CGP4GeneralHardwaresetupCBodyCode extends CGP4GeneralCBodyCode {

	public CGP4GeneralHardwaresetupCBodyCode(ICGProject project) {
		super(project);
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);

		final TagDictionary topTag  = codeTemplate.getSymbolTable().getTopTag();
		
		final CGP4GeneralFunctionTag systemInitFunctionTag = new CGP4GeneralFunctionTag(getProject(), false);
		systemInitFunctionTag.setId("systemInitFunction");
		systemInitFunctionTag.setKey("R_Systeminit");
		systemInitFunctionTag.setValue("R_Systeminit");
		systemInitFunctionTag.setMappingKey("Common/r_cg_hardware_setup_c/R_Systeminit");
		// The name is added only when the tag reports itself effective; otherwise the template
		// gets no R_Systeminit key.
		if (systemInitFunctionTag.getEffective()){
			topTag.addTag(systemInitFunctionTag.getKey(), systemInitFunctionTag.getValue());
		}
		
		final CGP4GeneralFunctionTag hardwareSetupFunctionTag = new CGP4GeneralFunctionTag(getProject(), false);
		hardwareSetupFunctionTag.setId("hardwareSetupFunction");
		hardwareSetupFunctionTag.setKey("HardwareSetup");
		hardwareSetupFunctionTag.setValue("HardwareSetup");
		hardwareSetupFunctionTag.setMappingKey("Common/r_cg_hardware_setup_c/R_HardwareSetup");
		if (hardwareSetupFunctionTag.getEffective()){
			topTag.addTag(hardwareSetupFunctionTag.getKey(), hardwareSetupFunctionTag.getValue());
		}
		generatePIORTag(topTag);
	}
	
	/**
	 * Get PIOR register value
	 * 
	 * @param topTag current symbol table top tag
	 */
	public void generatePIORTag(final TagDictionary topTag) {
		
		// A pior1x key selects the layout. With one, both PIOR0 and PIOR1 are emitted, and PIOR0
		// is 0x00 when it has no keys. Without one, a single PIOR tag is emitted.
		final ServiceWriter<IPIORService> getPior = new ServiceWriter<IPIORService>(IPIORService.class) {

			@Override
			protected void operation(IPIORService service) {
				// get pior provide interface
				final IPIORServiceEntry serviceEntry = 
					service.getServiceEntry(CGP4GeneralHardwaresetupCBodyCode.this.getProject());
				// means the device have PIOR1 register
				if(CGP4GeneralHardwaresetupCBodyCode.this.hasPiorReg(serviceEntry, 1)){
					// get PIOR0 value
					topTag.addTag("PIOR0", CGP4GeneralHardwaresetupCBodyCode.this.getPiorValue(serviceEntry, 0));
					// get PIOR1 value
					topTag.addTag("PIOR1", CGP4GeneralHardwaresetupCBodyCode.this.getPiorValue(serviceEntry, 1));
				}
				// the device has no PIOR1, only a single PIOR register
				else{
					// A device with neither pior1x nor register 0 keys gets no PIOR tag at all.
					if ((CGP4GeneralHardwaresetupCBodyCode.this.hasPiorReg(serviceEntry, 0))){
						topTag.addTag("PIOR", CGP4GeneralHardwaresetupCBodyCode.this.getPiorValue(serviceEntry, 0));
					}
				}
			}
			
		};
		getPior.run();
	}
	
	/** 
	 * Check having sub-entity PIOR register
	 * 
	 * @param serviceEntry pior service provide  
	 * @param piorRegIndex current have register number
	 * @return true means current reg is exist
	 */
	private boolean hasPiorReg(IPIORServiceEntry serviceEntry , int piorRegIndex){
		// check each bit of the register for a PIOR key
		for (int bitIndex = 0; bitIndex <= 7; bitIndex++ ){
			// Register 0 is found under two key forms, pior<bit> and pior0<bit>. Register 1 is
			// found only under pior1<bit>, such as pior13.
			if(piorRegIndex == 0){
				final String piorBitIndex = "pior"+ bitIndex;
				// having find PIOR Key 
				if (serviceEntry.hasPIORKey(piorBitIndex)){
					// true need no more loop
					return true;
				}
			}
			final String piorBitIndex = "pior"+ piorRegIndex + bitIndex;
			// having find PIOR Key 
			if (serviceEntry.hasPIORKey(piorBitIndex)){
				// true need no more loop
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Get PIOR register hex value.
	 * 
	 * @param serviceEntry pior service provide  
	 * @param piorRegIndex current have register number
	 * @return current register hex value
	 */
	private String getPiorValue(IPIORServiceEntry serviceEntry , int piorRegIndex){
		// Define reg value output variable
		int piorRegValue = 0;
		// accumulate each bit value into the register value
		for (int bitIndex = 0; bitIndex <= 7; bitIndex++ ){
			// The continue keeps pior<bit> and pior0<bit> from both being added for the same bit.
			if(piorRegIndex == 0){
				final String piorBitIndex = "pior"+ bitIndex;
				// having find PIOR Key 
				if (serviceEntry.hasPIORKey(piorBitIndex)){
					// add the bit value at its position
					piorRegValue += Integer.parseInt(serviceEntry.getPIORValue(piorBitIndex))*Math.pow(2, bitIndex);
					continue;
				}
			}
			// Each value is parsed as a decimal integer and weighted by 2^bit. For example,
			// pior0=1 and pior2=1 give 1 + 4 = 5, returned as 0x05. A non-numeric value throws
			// NumberFormatException.
			final String piorBitIndex = "pior"+ piorRegIndex + bitIndex;
			// having find PIOR Key 
			if (serviceEntry.hasPIORKey(piorBitIndex)){
				// add the bit value at its position
				piorRegValue += Integer.parseInt(serviceEntry.getPIORValue(piorBitIndex))*Math.pow(2, bitIndex);
			}
		}
		// final value also need upper case string
		return "0x" + String.format("%02x", piorRegValue).toUpperCase();
	}
}
