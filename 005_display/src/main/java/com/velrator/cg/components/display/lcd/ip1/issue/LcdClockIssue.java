/*
 * Builds an error-severity issue whose id and description are both fetched from the message
 * service under the key LCDClockSource.
 */
package com.velrator.cg.components.display.lcd.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class LcdClockIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "LCDClockSource";

	public LcdClockIssue() {
		// Id and description are each resolved once, when the issue is constructed.
		super.setId(this.generateId());
		super.setType(SeverityType.ERROR);
		super.setDescription(this.generateDescription());
	}

	private String generateId() {
		// ServiceReader wraps the service lookup; run returns whatever operation returns for the
		// service.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService s) {
				return s.getErrorId(LcdClockIssue.ISSUE_KEY);
			}
		};

		return getId.run();
	}

	private String generateDescription() {
		// No parameters are supplied for the message body.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService s) {
				return s.getErrorBody(LcdClockIssue.ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}
