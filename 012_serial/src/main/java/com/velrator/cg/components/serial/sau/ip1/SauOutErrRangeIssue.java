/*
 * Builds an error-severity issue whose id and body text come from the message service under the
 * "SauOutErrRange" key. The constructor sets only the id and severity. setRanges must be called to
 * fill in the description.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class SauOutErrRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "SauOutErrRange";

	public SauOutErrRangeIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	public void setRanges(String currentErr, String minErr,String maxErr) {
		// The message takes three parameters in this order: current value, minimum, maximum.
		String[] parameters = { currentErr , minErr,maxErr};
		
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY,parameters);
			}
		};
		setDescription(getId.run());
	}
}
