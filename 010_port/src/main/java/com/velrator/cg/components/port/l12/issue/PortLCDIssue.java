/*
 * Builds an error-severity issue whose id and description both come from the message service under
 * the fixed key "PortLCDIssue". The given message strings are the parameters of the description
 * text.
 */
package com.velrator.cg.components.port.l12.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.List;

public final class PortLCDIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "PortLCDIssue";

	private List<String> msg;

	/**
	 * The list must be stored before generateDescription runs, because that method reads its size
	 * and contents; a null list fails there.
	 */
	public PortLCDIssue(List<String> msgs) {
		this.msg = msgs;
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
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

	private String generateDescription() {
		// The parameters are passed to the message service as an array, in list order.
		String[] arr = new String[msg.size()];
		String[] parameters = msg.toArray(arr);
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}
