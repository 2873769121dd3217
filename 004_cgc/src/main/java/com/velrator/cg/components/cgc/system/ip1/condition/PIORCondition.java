/*
 * Condition effective when the allocatable's pin count appears in a comma-separated parameter. For
 * example, parameter "48,64" with 64 pins gives true, and 52 pins gives false.
 */
package com.velrator.cg.components.cgc.system.ip1.condition;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;

import java.util.Arrays;

public class PIORCondition extends AbstractComplexCondition {
	/**
	 * Set by parseParameter and dereferenced by calculateEffective, so it must be set first.
	 */
	private String pinCountParam;

	@Override
	protected boolean calculateEffective() {
		int pinCount = CGCUtility.getPincount(this.getAllocatalbe());
		String[] pcs = this.pinCountParam.split(",");
		return Arrays.asList(pcs).contains(String.valueOf(pinCount));
	}
	
	protected void parseParameter(String parameter) {
		this.pinCountParam = parameter;
	}
}
