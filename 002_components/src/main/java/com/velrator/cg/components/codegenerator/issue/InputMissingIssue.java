/*
 * Defines an error issue whose id is resolved from its message key at construction, while its
 * description is left to the caller. Until setSource is called, the instance has an id and ERROR
 * severity but no description.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class InputMissingIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "InputMissing";
    
	/**
	 * Constructor
	 */
	public InputMissingIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}
	
	/**
	 * Generate issue ID.
	 * @return Issue ID. 
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	/**
	 * Builds the description from the message key with the source as its single parameter at index
	 * 0; calling it again sets the description again.
	 */
	public void setSource(String source) {
		final String[] parameters = new String[1];
		parameters[0] = source;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}
