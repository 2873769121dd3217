/*
 * Defines an error issue whose id is resolved from its message key at construction, while its
 * description is built later from three values the caller supplies. Until setSelection runs, the
 * instance has an id and ERROR severity but no description.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class OutRangeSelectionIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "OutRangeSelection";

	/**
	 * Constructor
	 */
	public OutRangeSelectionIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}

	/**
	 * Generate an issue ID
	 * @return issue ID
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
	 * Set selection for description of issue
	 * @param selectionName Selection Name
	 * @param optionName Option Name
	 * @param maxRange max range
	 */
	public void setSelection(String selectionName, String optionName, String maxRange) {
		// The message receives the values by position: selection name at 0, option name at 1 and
		// max range at 2. For example, setSelection("A", "B", "8") passes {"A", "B", "8"} to
		// getErrorBody.
		final String[] parameters = new String[3];
		parameters[0] = selectionName;
		parameters[1] = optionName;
		parameters[2] = maxRange;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override 
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}
