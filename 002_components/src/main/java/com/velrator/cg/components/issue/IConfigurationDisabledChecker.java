package com.velrator.cg.components.issue;

/**
 * Checks whether a configuration is disabled.
 */
public interface IConfigurationDisabledChecker {
	
	/**
	 * Returns true if the configuration is disabled.
	 */
	public boolean isDisabled();
	
}
