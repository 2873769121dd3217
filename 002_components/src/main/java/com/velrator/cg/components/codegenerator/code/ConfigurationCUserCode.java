/*
 * Generates the C user-code file for one configuration, writing ".c" files.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class ConfigurationCUserCode extends ConfigurationCode {
	public ConfigurationCUserCode(Configuration configuration) {
		super(configuration);
		setFileExtend("c");
	}
	
	public boolean getGenerate(){
			// In init API mode nothing is generated, whatever the parent decides.
			if(getInitAPIMode())
				return false;
			return super.getGenerate();
		}
}
