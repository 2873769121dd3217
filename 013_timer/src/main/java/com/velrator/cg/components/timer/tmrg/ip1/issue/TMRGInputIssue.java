/*
 * Error-severity issue whose id and description are both fetched from the message service under
 * the fixed key "CycleInputValueIssue". Each value comes from a ServiceReader that runs one lookup
 * against IMessageService. The constructor sets the id, then the type, then the description.
 */
package com.velrator.cg.components.timer.tmrg.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class TMRGInputIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "CycleInputValueIssue";

	public TMRGInputIssue() {
		this.setId(generateId());
		this.setType(SeverityType.ERROR);
		this.setDescription(generateDescription());
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}

		};
		return getId.run();
	}

	private String generateDescription() {
		// The description is requested with a null parameter array, so no parameters are passed
		// into the message body.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}

		};
		return getId.run();
	}

}
