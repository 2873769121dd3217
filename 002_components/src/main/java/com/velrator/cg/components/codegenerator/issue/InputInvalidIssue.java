/*
 * Defines an error issue whose id and description are both resolved from one message key through
 * the message service while it is constructed. The constructor fetches the id, sets ERROR severity
 * and then fetches the description, so each instance is complete once built and needs no further
 * calls.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class InputInvalidIssue extends AbstractIssue {

	/**
	 * Issue Key for InputInvalidIssue
	 */
	private static final String ISSUE_KEY = "textE_Inputinvalid";

	/**
	 * Constructor 
	 */
	public InputInvalidIssue() {

		setId(generateId());		  
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}

	/**
	 * Generate id from issue key
	 * @return issue id
	 */
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Generate description from issue key
	 * @return issue description
	 */
	private String generateDescription(){
		// This message body takes no arguments, so null rather than a parameter array is passed to
		// getErrorBody.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}
