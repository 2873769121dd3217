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
 * Adds the main, hdwinit and R_Systeminit function names plus PIOR register values to the system
 * init C body template.
 */
public class CGP4GeneralSysteminitCBodyCode extends CGP4GeneralCBodyCode {
	
	public CGP4GeneralSysteminitCBodyCode(ICGProject project) {
		super(project);
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);
		
		final TagDictionary topTag  = codeTemplate.getSymbolTable().getTopTag();

		final CGP4GeneralFunctionTag mainFunctionTag = new CGP4GeneralFunctionTag(getProject(), true);
		mainFunctionTag.setId("mainFunction");
		mainFunctionTag.setKey("main");
		mainFunctionTag.setValue("main");
		mainFunctionTag.setMappingKey("Common/r_cg_main_c/R_CG_Main");
		// Each function name is added only when its tag reports itself effective.
		if (mainFunctionTag.getEffective()){
			topTag.addTag(mainFunctionTag.getKey(), mainFunctionTag.getValue());
		}
		
		final CGP4GeneralFunctionTag hdwFunctionTag = new CGP4GeneralFunctionTag(getProject(), false);
		hdwFunctionTag.setId("hdwFunction");
		hdwFunctionTag.setKey("hdwinit");
		hdwFunctionTag.setValue("hdwinit");
		hdwFunctionTag.setMappingKey("Common/r_cg_systeminit_c/R_CG_Hdwinit");
		if (hdwFunctionTag.getEffective()){
			topTag.addTag(hdwFunctionTag.getKey(), hdwFunctionTag.getValue());
		}
		
		final CGP4GeneralFunctionTag systeminitFunctionTag = new CGP4GeneralFunctionTag(getProject(), false);
		systeminitFunctionTag.setId("systeminitFunction");
		systeminitFunctionTag.setKey("R_Systeminit");
		systeminitFunctionTag.setValue("R_Systeminit");
		systeminitFunctionTag.setMappingKey("Common/r_cg_systeminit_c/R_CG_Systeminit");
		if (systeminitFunctionTag.getEffective()){
			topTag.addTag(systeminitFunctionTag.getKey(), systeminitFunctionTag.getValue());
		}
		
		generatePIORTag(topTag);
	}
	
	/**
	 * Get PIOR register value
	 * 
	 * @param topTag current symbol table top tag
	 */
	public void generatePIORTag(final TagDictionary topTag) {
		
		// Register 1 is probed first. If any pior1x key exists, PIOR0 and PIOR1 are both emitted,
		// with PIOR0 as 0x00 when it has no keys. Otherwise at most a single PIOR tag is emitted.
		final ServiceWriter<IPIORService> getPior = new ServiceWriter<IPIORService>(IPIORService.class) {

			@Override
			protected void operation(IPIORService service) {
				// get pior provide interface
				final IPIORServiceEntry serviceEntry = 
					service.getServiceEntry(CGP4GeneralSysteminitCBodyCode.this.getProject());
				// means the device have PIOR1 register
				if(CGP4GeneralSysteminitCBodyCode.this.hasPiorReg(serviceEntry, 1)){
					// get PIOR0 value
					topTag.addTag("PIOR0", CGP4GeneralSysteminitCBodyCode.this.getPiorValue(serviceEntry, 0));
					// get PIOR1 value
					topTag.addTag("PIOR1", CGP4GeneralSysteminitCBodyCode.this.getPiorValue(serviceEntry, 1));
				}
				else{
					// Without pior1x or register 0 keys, no PIOR tag is emitted.
					if ((CGP4GeneralSysteminitCBodyCode.this.hasPiorReg(serviceEntry, 0))){
						topTag.addTag("PIOR", CGP4GeneralSysteminitCBodyCode.this.getPiorValue(serviceEntry, 0));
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
			// Register 0 is present if any pior<bit> or pior0<bit> key exists. Other registers are
			// probed only as pior<reg><bit>, for example pior15.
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
		// No key for any of the eight bits means the register is absent.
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
			// A pior<bit> key takes precedence, and the continue skips pior0<bit>, so a bit is
			// never counted twice.
			if(piorRegIndex == 0){
				final String piorBitIndex = "pior"+ bitIndex;
				// having find PIOR Key 
				if (serviceEntry.hasPIORKey(piorBitIndex)){
					// add the bit value at its position
					piorRegValue += Integer.parseInt(serviceEntry.getPIORValue(piorBitIndex))*Math.pow(2, bitIndex);
					continue;
				}
			}
			// Bit values are parsed as decimal and weighted by 2^bit. For example, pior1=1 and
			// pior7=1 give 2 + 128 = 130, returned as 0x82. NumberFormatException escapes for
			// non-numeric values.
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
