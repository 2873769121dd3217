/*
 * Listens for configuration setting and input events for a project and runs the configuration's
 * issue checker when one can be adapted.
 */
package com.velrator.cg.components.internal.issue;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.SynConfigurationInputEvent;
import com.velrator.cg.components.component.event.SynConfigurationSettingEvent;
import com.velrator.cg.components.issue.IConfigurationIssueChecker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class SynConfigurationIssueHandler extends AbstractEventHandler {

	public SynConfigurationIssueHandler(ICGProject project, String[] topics) {
		super(project, topics);
	}

	/**
	 * Only SynConfigurationSettingEvent and SynConfigurationInputEvent lead to a check, and other
	 * events return at once. Any exception from the check is logged with the same setting-event
	 * message, whatever the event type, and is not rethrown.
	 */
	@Override
	public void handleEvent(Event event) {
		try {
			if (event instanceof SynConfigurationSettingEvent) {
				SynConfigurationSettingEvent settingEvent = (SynConfigurationSettingEvent) event;
				handleIssue(settingEvent.getConfiguration());
			} else if (event instanceof SynConfigurationInputEvent) {
				SynConfigurationInputEvent inputEvent = (SynConfigurationInputEvent) event;
				handleIssue(inputEvent.getConfiguration());
			} else {
				return;
			}
		} catch (Exception e) {
			SWUtility.logException("Fail to handle setting event", e);
		}
	}

	private void handleIssue(IConfiguration cfg) {
		// Configurations that are not the concrete Configuration class are skipped, as is one with
		// no IConfigurationIssueChecker adapter.
		if (!(cfg instanceof Configuration))
			return;

		IConfigurationIssueChecker issueChecker = cfg
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.check();
		}
	}

}
