/*
 * Defines an error issue whose id and description are both resolved from one message key when it
 * is constructed. The id is fetched first, the severity is set to ERROR, and then the
 * parameterless description is fetched, so callers need nothing further.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class IntegerFormatIssue extends AbstractIssue {

	/**
	 * Issue Key
	 */
	private static final String ISSUE_KEY = "textE_InputnotInt";

	/**
	 * Constructor 
	 */
	public IntegerFormatIssue(){

		setId(generateId());		  
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}

	/**
	 * Generate Id
	 * @return ID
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
	 * Generate description
	 * @return The description of the issue
	 */
	private String generateDescription(){
		// The message for this key is filled without arguments, so null is passed as the parameter
		// array.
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
