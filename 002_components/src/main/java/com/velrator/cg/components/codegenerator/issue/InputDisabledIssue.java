/*
 * Error-severity issue keyed InputDisabled. Its id is looked up from IMessageService at
 * construction, but the constructor sets no description. The description is set only when setInput
 * asks for the error body with the input and source values.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class InputDisabledIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "InputDisabled";
	
	public InputDisabledIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}
	
	private String generateId(){
		@SuppressWarnings("unchecked")
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	public void setInput(final String input, final String source){
		// Order matters here: input fills the first parameter and source the second. Each call to
		// setInput replaces the description.
		final String[] parameters = {
			input, source	
		};
		@SuppressWarnings("unchecked")
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}
