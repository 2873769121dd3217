/*
 * Base issue checker bound to one configuration. The configuration given at construction is stored
 * and returned by getConfiguration, and subclasses do the checking itself.
 */
package com.velrator.cg.components.issue;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.AbstractIssueChecker;

public abstract class AbstractConfigurationIssueChecker extends AbstractIssueChecker implements IConfigurationIssueChecker {
	
	private IConfiguration configuraiton;
	
	public AbstractConfigurationIssueChecker(IConfiguration configuraiton) {
		this.configuraiton = configuraiton;
	}
	
	@Override
	public IConfiguration getConfiguration() {
		return configuraiton;
	}
	
}
