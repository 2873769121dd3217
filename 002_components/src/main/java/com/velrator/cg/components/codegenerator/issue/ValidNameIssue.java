package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Error issue for a name that is not valid; its message is fixed and takes no parameters.
 */
public final class ValidNameIssue extends AbstractIssue {

	/**
	 * Valid name ID
	 */
	private static final String ISSUE_KEY = "Valid_VariableName";

	/**
	 * Constructor
	 */
	public ValidNameIssue() {
		setId(generateId());		  
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}

	/**
	 * Generate ID for Valid name issue
	 * @return Valid name issue ID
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
	 * Generate description for Valid name issue
	 * @return Valid name issue description
	 */
	private String generateDescription(){
		
		// A null parameter array is passed, so the message is not tied to any particular name.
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
