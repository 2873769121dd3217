/*
 * Holds a register name and the value meant for it as a pair of strings that are set only in the
 * constructor. isSupport reports false for every project.
 */
package com.velrator.cg.devices.rl78.internal.pinset;

import com.velrator.cg.components.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.cg.core.service.project.ICGProject;

public class PinsetValue implements IPinSetValue
{
	private String regName = ""; //$NON-NLS-1$
	private String value = ""; //$NON-NLS-1$
	
	
	public PinsetValue(String regName, String value)
	{
		this.regName = regName;
		this.value = value;
	}

	public boolean isSupport(ICGProject targetProject)
	{
		return false;
	}

	public String getRegister()
	{
		return this.regName;
	}

	public String getValue()
	{
		return this.value;
	}

}
