/*
 * Defines an error-severity issue whose id and description both come from the message service
 * under the key "BgrvrefVddMin". The constructor sets the id, the severity and then the
 * description, using the two private lookups.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * The issue class for the bgrvref configuration.
 */
public class BgrvrefVddMinIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "BgrvrefVddMin";

	/**
	 * Constructor of the issue.
	 */
	public BgrvrefVddMinIssue() {
		super();
		setId(this.generateId());
		setType(SeverityType.ERROR);
		this.setDescription(this.generateDescription());
	}

	/**
	 * @return the id of the issue.
	 */
	private String generateId() {
		// Each lookup wraps one message-service call in an anonymous ServiceReader, and the result
		// of run() is returned.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * @return the description of the issue.
	 */
	private String generateDescription() {
		// Declared final so the anonymous ServiceReader can capture it. Because it is null,
		// getErrorBody is called with a null parameter array.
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
