package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Error issue whose description is set by setSelection after construction.
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/**
	 * Option Invalid ID
	 */
	private static final String ISSUE_KEY = "SelectionInvalid";
	/**
	 * Constructor
	 */
	public InvalidSelectionIssue() {		
		setId(generateId());
		setType(SeverityType.ERROR);
	}

	/**
	 * Generate ID for issue
	 * @return Issue Id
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
	 * Set description for issue; only the option name is used in the message
	 * @param optionName option name
	 * @param selectionName selection name
	 */
	public void setSelection(String optionName, String selectionName) {
		// Only one slot is filled; selectionName is accepted but does not appear in the message,
		// so the text cannot tell two selections of one option apart.
		final String[] parameters = new String[1];
		parameters[0] = optionName;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}
