/*
 * Chooses between the PIROR6_1 and PIROR6_0 strings from a project setting read through
 * SAUUtility.getPIOR. The key "pior6" is tried first, and "pior06" only if that gives null.
 * PIROR6_1 is returned only for the exact string "1"; a missing value or any other value gives
 * PIROR6_0.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Objects;

public class SauPior6TagValueCalculator extends AbstractTagValueCalculator {

	private static final String PIROR6_1 = "PIROR6_1";
	private static final String PIROR6_0 = "PIROR6_0";

	@Override
	public String getValue() {
		
		String pior6Val;
		ICGProject proj = this.getTag().getPeers().getAllocatalbe().getProject();
		
		pior6Val = SAUUtility.getPIOR("pior6", proj);
		
		if(Objects.isNull(pior6Val)){
			pior6Val = SAUUtility.getPIOR("pior06", proj);	
		}
		
		if(Objects.nonNull(pior6Val) && pior6Val.equals("1")){
			return PIROR6_1;
		}
		return PIROR6_0;
	}
	

}
