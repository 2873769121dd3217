package com.velrator.cg.components.issue;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssueChecker;

public interface IConfigurationIssueChecker extends IIssueChecker {
	
	public IConfiguration getConfiguration();
	
	/**
	 * Process before checking. Issues are checked by {@link #check()}.
	 */
	public void muteCheck();
	
	/**
	 * Runs the issue check; muteCheck is the processing done before it.
	 */
	public void check();
	
}
